/*
 * Click handler for a horizontal category cover. It starts MovieDetailActivity with the item's
 * mid, the category type mapped by MovieHomeAdapter.mapCategoryType, and the category's tagid, all
 * read when clicked.
 */
package com.belvoro.player.adapter.home;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.model.MovieListItemModel;

class CategoryHorizontalClickListener implements View.OnClickListener {

    final CategoryHorizontalAdapter adapter;
    final MovieListItemModel item;

    CategoryHorizontalClickListener(CategoryHorizontalAdapter adapter, MovieListItemModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        MovieDetailActivity.start(adapter.context,
                item.getMid(),
                MovieHomeAdapter.mapCategoryType(adapter.category.getType()),
                adapter.category.getTagid());
    }
}
