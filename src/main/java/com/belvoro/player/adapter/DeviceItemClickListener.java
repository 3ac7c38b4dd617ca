/*
 * Forwards a device row click to the adapter's OnDeviceClickListener, when one is set, with the
 * model and its current index in the adapter's list.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.model.DeviceInfoModel;

class DeviceItemClickListener implements View.OnClickListener {
    final DeviceManagerAdapter adapter;
    final DeviceInfoModel model;

    DeviceItemClickListener(DeviceManagerAdapter adapter, DeviceInfoModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            // indexOf gives -1 if the model is no longer in the list.
            adapter.itemClickListener.onDeviceClick(adapter.data.indexOf(model), model);
        }
    }
}
