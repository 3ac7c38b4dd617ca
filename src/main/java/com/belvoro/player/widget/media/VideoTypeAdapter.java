/*
 * Binds video source options into rows with the shared item layout. The row at the player's
 * sourcePosition is selected, and each row gets a VideoSelectClickListener bound to its position.
 */
package com.belvoro.player.widget.media;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.SwitchVideoModel;

import java.util.List;

class VideoTypeAdapter extends BaseRecyclerAdapter<SwitchVideoModel> {
    VideoTypeAdapter(final DefaultVideoPlayer player, Context context, List<SwitchVideoModel> data) {
        super(context, data);
        this.player = player;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder viewHolder, int position) {
        TextView txtType = viewHolder.getView(R.id.txt_type);
        txtType.setText(this.data.get(position).getTitle());
        txtType.setSelected(position == this.player.sourcePosition);
        // A new listener is made on every bind, so the captured position matches the row shown
        // after recycling.
        viewHolder.itemView.setOnClickListener(new VideoSelectClickListener(this, position));
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_video_type_change;
    }

    final DefaultVideoPlayer player;
}
