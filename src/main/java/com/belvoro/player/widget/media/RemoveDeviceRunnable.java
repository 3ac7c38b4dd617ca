/*
 * Removes a departed device from the fullscreen device adapter once the posted runnable runs.
 */
package com.belvoro.player.widget.media;

import com.belvoro.link.entity.ClingDevice;
import com.belvoro.link.entity.IDevice;

class RemoveDeviceRunnable implements Runnable {
    final DeviceListListener owner;
    final IDevice device;

    RemoveDeviceRunnable(DeviceListListener owner, IDevice device) {
        this.owner = owner;
        this.device = device;
    }

    @Override
    public void run() {
        // The mode and adapter are checked again at run time, and the position comes from indexOf
        // on the adapter's data list.
        if (owner.castView.fullscreenMode && owner.castView.deviceAdapter != null) {
            int position = owner.castView.deviceAdapter.getData().indexOf((ClingDevice) device);
            owner.castView.deviceAdapter.removeItem(position);
        }
    }
}
