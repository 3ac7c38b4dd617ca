/*
 * Toggles whether a trailer's movie is in the collect list. It reads the local collect cache and
 * saves a statistics record with scene 8.1 and kind 2. It then asks the adapter to collect or
 * uncollect the mid for the row at position.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.manager.CollectCacheManager;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.model.PrevueModel;
import com.belvoro.player.utils.statistics.StatisticsParams;

class PrevueFavoriteClickListener implements View.OnClickListener {

    final InsightAdapter adapter;
    final PrevueModel model;
    final int position;

    PrevueFavoriteClickListener(InsightAdapter adapter, PrevueModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Already collected means this click removes it: type 2 in the record and mode 0 in the
        // request.
        if (CollectCacheManager.getInstance().isCollected(model.getMid())) {
            // The record is saved before requestCollect is called, so it is written whatever the
            // request's outcome.
            DaoManager.saveJsonRecord(
                    StatisticsParams.of(
                            "scene_id", "8.1",
                            "mid", model.getMid(),
                            "type", "2",
                            "kind", "2"
                    )
            );
            adapter.requestCollect(0, model.getMid(), position);
        } else {
            // Not yet collected: type 1 in the record and mode 1 in the request.
            DaoManager.saveJsonRecord(
                    StatisticsParams.of(
                            "scene_id", "8.1",
                            "mid", model.getMid(),
                            "type", "1",
                            "kind", "2"
                    )
            );
            adapter.requestCollect(1, model.getMid(), position);
        }
    }
}
