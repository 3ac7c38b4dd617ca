/*
 * Applies the speed picked from the speed list. It closes the popup, and for a valid position it
 * sets the playing speed, tells a PlayerControlCallback if that is the callback, shows a toast
 * with the speed description in color, and updates the speed button text.
 */
package com.belvoro.player.widget.media;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.utils.ListUtils;

class SpeedSelectListener extends RecyclerItemClickListener {
    SpeedSelectListener(final DefaultVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        player.speedPopup.dismiss();
        // An out-of-range position or an empty list only closes the popup.
        if (ListUtils.isNotEmpty(player.speedList) && position >= 0 && position < player.speedList.size()) {
            player.setSpeedPlaying(player.speedList.get(position).getSpeed(), true);
            if (player.mVideoAllCallBack instanceof PlayerControlCallback) {
                ((PlayerControlCallback) player.mVideoAllCallBack).onSpeedSelected(
                        player.speedList.get(position).getSpeed()
                );
            }
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("已为您切换至 ");
            int startIndex = builder.length();
            builder.append(player.speedList.get(position).getDes());
            // The span covers only the description. After the 7-character prefix, a 4-character
            // description spans indices 7 to 11.
            builder.setSpan(new ForegroundColorSpan(0xFF26E4BF), startIndex, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" 播放");
            player.showToast(builder, null);
            // Normal speed 1f restores the default label. Any other speed shows its title.
            if (player.speedList.get(position).getSpeed() == 1f) {
                player.switchSpeedText.setText("倍速");
            } else {
                player.switchSpeedText.setText(player.speedList.get(position).getTitle());
            }
        }
    }

    final DefaultVideoPlayer player;
}
