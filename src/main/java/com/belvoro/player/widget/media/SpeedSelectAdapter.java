/*
 * Handles a tap in the playback speed popup. It closes the popup and applies the chosen speed to
 * the player, and tells the player's callback when that callback is a PlayerControlCallback. It
 * then shows a toast naming the speed and updates the speed label.
 */
package com.belvoro.player.widget.media;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.SwitchSpeedModel;
import com.belvoro.player.utils.ListUtils;

class SpeedSelectAdapter extends RecyclerItemClickListener {
    final DetailVideoPlayer player;

    SpeedSelectAdapter(DetailVideoPlayer tv) {
        this.player = tv;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
        this.player.speedPopup.dismiss();
        // The popup closes even for an empty list or an out-of-range position; in that case
        // nothing else changes.
        if (ListUtils.isNotEmpty(this.player.speedModels) && position >= 0 && position < this.player.speedModels.size()) {
            DetailVideoPlayer videoPlayer = this.player;
            videoPlayer.setSpeedPlaying(videoPlayer.speedModels.get(position).getSpeed(), true);
            if (this.player.mVideoAllCallBack instanceof PlayerControlCallback) {
                ((PlayerControlCallback) this.player.mVideoAllCallBack).onSpeedSelected(this.player.speedModels.get(position).getSpeed());
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("已为您切换至 ");
            // The offset is taken before the description is appended. The colour span therefore
            // runs from this offset to the builder's length at that moment and covers only the
            // description.
            int length = spannableStringBuilder.length();
            spannableStringBuilder.append(this.player.speedModels.get(position).getDes());
            spannableStringBuilder.setSpan(new ForegroundColorSpan(-14228289), length, spannableStringBuilder.length(), 33);
            spannableStringBuilder.append(" 播放");
            this.player.showToast(spannableStringBuilder, null);
            // A speed of exactly 1.0 shows the generic label instead of the item's title; any
            // other speed shows its title.
            if (this.player.speedModels.get(position).getSpeed() == 1.0f) {
                this.player.speedText.setText("倍速");
            } else {
                this.player.speedText.setText(this.player.speedModels.get(position).getTitle());
            }
        }
    }
}
