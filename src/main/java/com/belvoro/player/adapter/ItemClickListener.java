/*
 * Click handler that forwards a row click to the CacheListAdapter's play callback with the holder
 * and its current adapter position.
 */
package com.belvoro.player.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final CacheListAdapter adapter;
    final BaseRecyclerAdapter.ViewHolder holder;

    ItemClickListener(CacheListAdapter adapter, BaseRecyclerAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // With no listener registered the click is ignored.
        if (adapter.itemActionListener != null) {
            adapter.itemActionListener.onPlayClick(holder, holder.getAdapterPosition());
        }
    }

}
