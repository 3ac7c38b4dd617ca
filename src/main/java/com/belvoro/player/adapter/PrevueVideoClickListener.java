/*
 * Starts the video player for a trailer item on click, passing its mid, MVid, subject, cover and
 * vid together with the fixed value 21.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.activity.VideoPlayerActivity;
import com.belvoro.player.model.PrevueModel;

class PrevueVideoClickListener implements View.OnClickListener {

    final InsightAdapter adapter;
    final PrevueModel model;

    PrevueVideoClickListener(InsightAdapter adapter, PrevueModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        VideoPlayerActivity.start(adapter.context, model.getMid(), model.getMVid(), model.getSubject(), model.getCover(), 21, model.getVid());
    }
}
