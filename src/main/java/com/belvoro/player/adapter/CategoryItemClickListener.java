/*
 * Starts MovieCategoryListActivity with the category id and name captured when the row was bound,
 * using the adapter's context as read at tap time.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.activity.MovieCategoryListActivity;
import com.belvoro.player.model.MovieTagModel;

/**
 * Opens the movie list of the tapped category.
 */
class CategoryItemClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    final MovieTagModel model;

    CategoryItemClickListener(CategoryAdapter adapter, MovieTagModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        MovieCategoryListActivity.start(adapter.context, model.getTid(), model.getTname());
    }
}
