/*
 * Click handler that toggles the selection of its holder's row in a CacheListAdapter.
 */
package com.belvoro.player.adapter;

import android.view.View;

class ItemToggleListener implements android.view.View.OnClickListener {

    final CacheListAdapter adapter;
    final BaseRecyclerAdapter.ViewHolder holder;

    ItemToggleListener(CacheListAdapter adapter, BaseRecyclerAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time, so it follows the holder after items move.
        adapter.toggleSelection(holder, holder.getAdapterPosition());
    }

}
