/*
 * Routes taps on watch records. The adapter gets the first chance at each click; a tap it does not
 * consume opens the movie detail, and a long press enters edit mode.
 */
package com.belvoro.player.activity.usercenter;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.WatchRecordModel;

class WatchRecordItemListener extends RecyclerItemClickListener {

    final WatchRecordActivity activity;

    WatchRecordItemListener(WatchRecordActivity watchRecordActivity) {
        this.activity = watchRecordActivity;
    }

    @Override // com.belvoro.player.adapter.RecyclerItemClickListener
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int i) {
        // A false result means the adapter did not handle the tap. The record at position i then
        // opens with its mid and vid plus the fixed arguments 4 and false.
        if (!this.activity.recordAdapter.onItemClick(viewHolder, i)) {
            WatchRecordModel watchRecordModel = (WatchRecordModel) this.activity.recordAdapter.getData().get(i);
            MovieDetailActivity.start(this.activity.activity, watchRecordModel.getMid(), watchRecordModel.getVid(), 4, false);
        }
    }

    @Override // com.belvoro.player.adapter.RecyclerItemClickListener
    public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int i) {
        // Long presses while already editing are ignored. Otherwise, haptic constant 0
        // (LONG_PRESS) plays before edit mode is toggled on.
        if (!this.activity.recordAdapter.isEditMode()) {
            viewHolder.itemView.performHapticFeedback(0);
            this.activity.toggleEditMode();
        }
    }
}
