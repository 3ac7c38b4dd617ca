/*
 * Handles a tap on the cast device list. When the tapped device is not the one ClingManager has
 * selected, or is not marked selected, it stops the position timer and carries the current
 * position over as the start seek. It then selects the device, starts playback on it and stores
 * the device's friendly name in the app preferences. In every case the device popup closes.
 */
package com.belvoro.player.widget.media;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.link.entity.ClingDevice;
import com.belvoro.link.service.manager.ClingManager;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.utils.Preferences;

class CastDeviceAdapter2 extends RecyclerItemClickListener {
    final CastControlView castControl;

    CastDeviceAdapter2(CastControlView view) {
        this.castControl = view;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        ClingDevice clingDevice = (ClingDevice) this.castControl.deviceAdapter.getData().get(position);
        if (!clingDevice.equals(ClingManager.getInstance().getSelectedDevice()) || !clingDevice.isSelected()) {
            this.castControl.stopTimer();
            this.castControl.setSeekOnStart(this.castControl.currentPosition);
            ClingManager.getInstance().setSelectedDevice(clingDevice);
            this.castControl.playSelected();
            // Remember the chosen device by its friendly name
            new Preferences(this.castControl.context)
                    .openDefaultPrefs("appConfigStore")
                    .putString("cast_record_device", clingDevice.getDevice().getDetails().getFriendlyName());
        }
        this.castControl.devicePopup.dismiss();
    }
}
