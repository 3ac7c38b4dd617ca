/*
 * Handles item clicks in the calendar share list by first saving a statistics entry. If no image
 * has been saved yet, it calls access$5800 with the position. Once savedImagePath is set, it calls
 * access$6000 with null and shares to the chosen platform.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.utils.statistics.StatisticsParams;

class CalendarShareItemAdapter extends RecyclerItemClickListener {

    final CalendarShareActvity shareActivity;

    CalendarShareItemAdapter(CalendarShareActvity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        // The share value is the 1-based position, so the first item sends "1".
        DaoManager.saveStatistics(StatisticsParams.build("scene_id", "28.3", "mid", shareActivity.model.getMid(),
                "share", String.valueOf(position + 1)));
        if (TextUtils.isEmpty(shareActivity.savedImagePath)) {
            CalendarShareActvity.access$5800(shareActivity, position);
        } else {
            CalendarShareActvity.access$6000(shareActivity, null);
            shareActivity.shareToPlatform(position);
        }
    }
}
