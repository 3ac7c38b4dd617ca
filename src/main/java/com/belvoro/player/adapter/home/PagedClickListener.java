/*
 * Click handler for a paged movie list item. It opens MovieDetailActivity with the item's mid, the
 * category type mapped by MovieHomeAdapter.mapCategoryType, and the category's tagid.
 */
package com.belvoro.player.adapter.home;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.model.MovieListItemModel;

class PagedClickListener implements View.OnClickListener {

    final MovieListAdapter adapter;
    final MovieListItemModel item;

    PagedClickListener(MovieListAdapter adapter, MovieListItemModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        MovieDetailActivity.start(adapter.context, item.getMid(),
                MovieHomeAdapter.mapCategoryType(adapter.category.getType()),
                adapter.category.getTagid());
    }
}
