package com.belvoro.player.fragment.moviedetail.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.link.entity.ClingDevice;
import com.belvoro.player.adapter.RecyclerItemClickListener;

class CastDeviceClickListener extends RecyclerItemClickListener {
    final CastDeviceListDialog dialog;

    CastDeviceClickListener(CastDeviceListDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The position indexes the adapter's current data. The dialog closes whether or not a listener is set.
     */
    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        if (dialog.listener != null) {
            ClingDevice device = dialog.adapter.getData().get(position);
            dialog.listener.onDeviceSelected(position, device);
        }
        dialog.dismiss();
    }
}
