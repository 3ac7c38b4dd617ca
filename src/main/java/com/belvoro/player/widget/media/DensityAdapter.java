/*
 * Binds density choices into rows of a list owned by the cast group. The row whose type matches
 * the current cache task's density is highlighted. Each row gets a click listener that carries its
 * position back to the group.
 */
package com.belvoro.player.widget.media;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.model.DensityListModel;

import java.util.List;

class DensityAdapter extends BaseRecyclerAdapter<DensityListModel> {
    DensityAdapter(final PlayerWithCastGroup group, Context context, List<DensityListModel> data, final CacheTask currentDensity) {
        super(context, data);
        this.group = group;
        this.currentDensity = currentDensity;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder viewHolder, int position) {
        TextView txtType = viewHolder.getView(R.id.txt_type);
        txtType.setText(this.data.get(position).getName());
        // No row is selected when currentDensity is null. Otherwise the model's type is compared
        // with the task's density.
        txtType.setSelected(currentDensity != null && this.data.get(position).getType() == currentDensity.getDensity());
        viewHolder.itemView.setOnClickListener(new DensitySelectListener(this, position));
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_video_type_change;
    }

    final PlayerWithCastGroup group;
    final CacheTask currentDensity;
}
