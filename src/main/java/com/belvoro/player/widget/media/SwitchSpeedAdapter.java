/*
 * Lists playback speed choices for the detail player and marks the row whose speed equals
 * player.mSpeed as selected; this adapter attaches no click listener to the rows.
 */
package com.belvoro.player.widget.media;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.SwitchSpeedModel;

import java.util.List;

class SwitchSpeedAdapter extends BaseRecyclerAdapter<SwitchSpeedModel> {
        final DetailVideoPlayer player;

        SwitchSpeedAdapter(DetailVideoPlayer player, Context context, List list) {
            super(context, list);
            this.player = player;
        }

        @Override
        public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position) {
            TextView typeText = holder.getView(R.id.txt_type);
            typeText.setText(this.data.get(position).getTitle());
            // Selection uses exact equality with mSpeed, so the model speeds must hold the same
            // values the player stores.
            typeText.setSelected(this.data.get(position).getSpeed() == this.player.mSpeed);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_video_type_change;
        }
    }
