/*
 * Runnable that checks how a cast device connection turned out for a CastControlView. If no device
 * was selected, it clears that flag and shows the failure text as a toast and as the status.
 * Otherwise it shows the selected device's name, hands the device and the current source URL to
 * the player listener, and starts the view's timer.
 */
package com.belvoro.player.widget.media;

import com.belvoro.link.entity.ClingDevice;
import com.belvoro.link.service.manager.ClingManager;
import com.belvoro.player.utils.ToastUtils;
import com.belvoro.player.utils.ViewUtils;

class DeviceConnectCheckTask implements Runnable {
    final CastControlView castView;

    DeviceConnectCheckTask(CastControlView castView) {
        this.castView = castView;
    }

    @Override
    public void run() {
        // This early return skips startTimer, and the flag is reset for the next attempt.
        if (castView.noDeviceSelected) {
            castView.noDeviceSelected = false;
            ToastUtils.show("设备连接失败");
            ViewUtils.setText(castView.statusText, "设备连接失败");
            return;
        }
        if (ClingManager.getInstance().getSelectedDevice() instanceof ClingDevice) {
            ClingDevice device = (ClingDevice) ClingManager.getInstance().getSelectedDevice();
            if (device.getDevice() != null) {
                ViewUtils.setText(castView.deviceNameText, device.getDevice().getDetails().getFriendlyName());
                if (castView.playerListener != null) {
                    // Every "https" in the current source URL becomes "http" before it reaches the
                    // listener. sourceIndex must be a valid index into sourceList.
                    castView.playerListener.onDeviceSelected(device,
                        castView.sourceList.get(castView.sourceIndex).getUrl().replace("https", "http"));
                }
            } else {
                ViewUtils.setText(castView.deviceNameText, "未知设备");
            }
        }
        // Reached after any check that passes the failure branch, even when the selected device is
        // not a ClingDevice.
        castView.startTimer();
    }
}
