/*
 * Opens the movie detail info screen for a trailer item on click. It passes the item's mid, cover
 * and vid, the fixed value 28 and null as the last argument.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.model.PrevueModel;

class PrevueDetailClickListener implements View.OnClickListener {

    final InsightAdapter adapter;
    final PrevueModel model;

    PrevueDetailClickListener(InsightAdapter adapter, PrevueModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        MovieDetailInfoActivity.start5(adapter.context, model.getMid(), model.getCover(), 28, model.getVid(), null);
    }
}
