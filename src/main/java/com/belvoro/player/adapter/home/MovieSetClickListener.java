/*
 * Opens MovieSetWithDataActivity for a category row, passing its tag id, name, mapped category
 * type and loaded movie list, then saves a statistics record for the click. MovieHomeAdapter uses
 * it for view-type-5 rows.
 */
package com.belvoro.player.adapter.home;

import android.view.View;

import com.belvoro.player.activity.MovieSetWithDataActivity;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.model.MovieCategoryModel;
import com.belvoro.player.utils.statistics.StatisticsParams;

class MovieSetClickListener implements View.OnClickListener {
    final MovieHomeAdapter adapter;
    final MovieCategoryModel category;

    MovieSetClickListener(MovieHomeAdapter adapter, MovieCategoryModel category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {

        MovieSetWithDataActivity.start(adapter.context, category.getTagid(), category.getTname(), MovieHomeAdapter.mapCategoryType(category.getType()), category.getMovlist());

        DaoManager.saveJsonRecord(StatisticsParams.buildParams("scene_id", "34", "id", category.getTagid(), "type", "3", "position", "2"));
    }
}
