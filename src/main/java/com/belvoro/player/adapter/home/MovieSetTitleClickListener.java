/*
 * Does the same as MovieSetClickListener: it opens MovieSetWithDataActivity with the category's
 * tag id, name, mapped type and movie list, and saves an identical statistics record.
 * MovieHomeAdapter attaches it to rows of the default view type 0 instead of type 5.
 */
package com.belvoro.player.adapter.home;

import android.view.View;

import com.belvoro.player.activity.MovieSetWithDataActivity;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.model.MovieCategoryModel;
import com.belvoro.player.utils.statistics.StatisticsParams;

class MovieSetTitleClickListener implements View.OnClickListener {
    final MovieHomeAdapter adapter;
    final MovieCategoryModel category;

    MovieSetTitleClickListener(MovieHomeAdapter adapter, MovieCategoryModel category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        MovieSetWithDataActivity.start(adapter.context, category.getTagid(), category.getTname(), MovieHomeAdapter.mapCategoryType(category.getType()), category.getMovlist());
        DaoManager.saveJsonRecord(StatisticsParams.buildParams("scene_id", "34", "id", category.getTagid(), "type", "3", "position", "2"));
    }
}
