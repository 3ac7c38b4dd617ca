/*
 * Click handler for an area grid cell that opens MovieAreaActivity with the item's mid and mname
 * and the category type mapped by MovieHomeAdapter.mapCategoryType.
 */
package com.belvoro.player.adapter.home;

import android.view.View;

import com.belvoro.player.activity.MovieAreaActivity;
import com.belvoro.player.model.MovieListItemModel;

class AreaClickListener implements View.OnClickListener {

    final AreaGridAdapter adapter;
    final MovieListItemModel item;

    AreaClickListener(AreaGridAdapter adapter, MovieListItemModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The category is read from the adapter when clicked, not captured at bind time.
        MovieAreaActivity.start(adapter.context,
                item.getMid(), item.getMname(),
                MovieHomeAdapter.mapCategoryType(adapter.category.getType()));
    }
}
