/*
 * Lists the detail player's video sources, marking the row at currentSourceIndex as selected and
 * giving each row a VideoTypeClickListener for its position.
 */
package com.belvoro.player.widget.media;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.SwitchVideoModel;

import java.util.List;

class VideoTypeAdapter2 extends BaseRecyclerAdapter<SwitchVideoModel> {
        final DetailVideoPlayer player;

        VideoTypeAdapter2(DetailVideoPlayer player, Context context, List list) {
            super(context, list);
            this.player = player;
        }

        @Override
        public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position) {
            TextView typeText = holder.getView(R.id.txt_type);
            typeText.setText(this.data.get(position).getTitle());
            // Selection is compared by position, so a row's selected state follows
            // currentSourceIndex only when the row is bound again.
            typeText.setSelected(position == this.player.currentSourceIndex);
            holder.itemView.setOnClickListener(new VideoTypeClickListener(this, position));
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_video_type_change;
        }
    }
