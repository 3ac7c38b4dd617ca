/*
 * Binds the group's density options into a list with one row layout. Each row shows the option's
 * name, and the row whose position equals the group's densityIndex is marked selected.
 */
package com.belvoro.player.widget.media;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.DensityListModel;

import java.util.List;

class DensityListAdapter extends BaseRecyclerAdapter<DensityListModel> {
    final PlayerWithCastGroup group;

    DensityListAdapter(PlayerWithCastGroup group, Context context, List arrayList) {
        super(context, arrayList);
        this.group = group;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_pop_movie_cache_density;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder viewHolder, int position) {
        TextView textView = viewHolder.getView(R.id.txt_name);
        textView.setText(this.data.get(position).getName());
        // The selection is read at bind time, so a changed densityIndex shows only after the rows
        // are bound again.
        textView.setSelected(this.group.densityIndex == position);
    }
}
