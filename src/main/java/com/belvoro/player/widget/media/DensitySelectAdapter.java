/*
 * Handles a pick in the density popup. It always closes the popup; only a position different from
 * the current densityIndex stores the new index and shows that option's name in the given
 * TextView.
 */
package com.belvoro.player.widget.media;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;

class DensitySelectAdapter extends RecyclerItemClickListener {
    final PlayerWithCastGroup group;
    final TextView textView;

    DensitySelectAdapter(PlayerWithCastGroup group, TextView view) {
        this.group = group;
        this.textView = view;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        this.group.densityPopup.dismiss();
        if (this.group.densityIndex != position) {
            this.group.densityIndex = position;
            this.textView.setText(this.group.densityList.get(position).getName());
        }
    }
}
