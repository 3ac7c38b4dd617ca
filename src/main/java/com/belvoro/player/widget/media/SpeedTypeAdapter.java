/*
 * Binds speed options into rows with the shared item layout. Each row shows its title, and the row
 * whose speed equals the player's mSpeed is marked selected.
 */
package com.belvoro.player.widget.media;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.SwitchSpeedModel;

import java.util.List;

class SpeedTypeAdapter extends BaseRecyclerAdapter<SwitchSpeedModel> {
    SpeedTypeAdapter(final DefaultVideoPlayer player, Context context, List<SwitchSpeedModel> data) {
        super(context, data);
        this.player = player;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder viewHolder, int position) {
        TextView txtType = viewHolder.getView(R.id.txt_type);
        txtType.setText(this.data.get(position).getTitle());
        // This is an exact float comparison, so a row is selected only when its speed is identical
        // to the value last set, such as 1f.
        txtType.setSelected(this.data.get(position).getSpeed() == player.mSpeed);
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_video_type_change;
    }

    final DefaultVideoPlayer player;
}
