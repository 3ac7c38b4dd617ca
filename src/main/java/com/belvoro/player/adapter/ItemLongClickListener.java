/*
 * Click handler that forwards a click to the CacheListAdapter's onItemClick callback with the
 * holder and its current adapter position.
 */
package com.belvoro.player.adapter;

import android.view.View;

class ItemLongClickListener implements View.OnClickListener {

    final CacheListAdapter adapter;
    final BaseRecyclerAdapter.ViewHolder holder;

    ItemLongClickListener(CacheListAdapter adapter, BaseRecyclerAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // With no listener registered the click is ignored.
        if (adapter.itemActionListener != null) {
            adapter.itemActionListener.onItemClick(holder, holder.getAdapterPosition());
        }
    }

}
