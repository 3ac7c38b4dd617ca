/*
 * Reacts to cast devices appearing and disappearing for a CastControlView. A new device is either
 * cast to automatically, added to the fullscreen adapter, or added to the visible device dialog.
 * It may also become the selected device while noDeviceSelected is set. All UI and selection
 * changes are deferred with castView.post.
 */
package com.belvoro.player.widget.media;

import android.text.TextUtils;

import com.belvoro.link.entity.ClingDevice;
import com.belvoro.link.entity.IDevice;
import com.belvoro.link.listener.DeviceListChangedListener;
import com.belvoro.link.service.manager.ClingManager;
import com.belvoro.player.utils.Preferences;

class DeviceListListener implements DeviceListChangedListener {
    final CastControlView castView;

    DeviceListListener(CastControlView view) {
        castView = view;
    }

    /**
     * 当有新设备加入网络时将会被调用
     */
    @Override
    public void onDeviceAdded(IDevice device) {
        String recordCastDevice;
        //2s内发现的设备若为上次投屏的设备，则自动投屏
        boolean autoCast = !castView.castActive && System.currentTimeMillis() - castView.lastCastTime < 2 * 1000 && !TextUtils.isEmpty(recordCastDevice = new Preferences(castView.context).openDefaultPrefs("appConfigStore").getString("cast_record_device")) && device instanceof ClingDevice && recordCastDevice.equals(((ClingDevice) device).getDevice().getDetails().getFriendlyName());
        if (autoCast) {
            // After selecting and playing the device, both the popup and the dialog are closed so
            // no picker stays open.
            castView.post(() -> {
                ClingManager.getInstance().setSelectedDevice(device);
                castView.playSelected();
                if (castView.devicePopup != null) {
                    castView.devicePopup.dismiss();
                }
                if (castView.mDeviceDialog != null && castView.mDeviceDialog.isVisible()) {
                    castView.mDeviceDialog.dismiss();
                }
            });
        } else if (castView.fullscreenMode && castView.deviceAdapter != null) {
            castView.post(() -> {
                // Checked again because the adapter can be cleared between posting and running.
                if (castView.deviceAdapter != null) {
                    castView.deviceAdapter.addItem((ClingDevice) device);
                }
            });
        } else if (!castView.fullscreenMode && castView.mDeviceDialog != null && castView.mDeviceDialog.isVisible()) {
            castView.post(() -> castView.mDeviceDialog.addDevice((ClingDevice) device));
        }
        // Independent of the branches above: the device's friendly name is compared with
        // FloatingLoadingWindow's getPlayUrl value, and a match selects the device and clears the
        // flag.
        if (castView.noDeviceSelected) {
            String selectedDevice = FloatingLoadingWindow.getInstance().getPlayUrl();
            if (device instanceof ClingDevice && selectedDevice != null && selectedDevice.equals(((ClingDevice) device).getDevice().getDetails().getFriendlyName())) {
                castView.post(() -> {
                    ClingManager.getInstance().setSelectedDevice(device);
                    castView.noDeviceSelected = false;
                });
            }
        }
    }

    @Override
    public void onDeviceRemoved(IDevice device) {
        // Removal in fullscreen goes through RemoveDeviceRunnable, which checks the mode and
        // adapter again when it runs.
        if (castView.fullscreenMode && castView.deviceAdapter != null) {
            castView.post(new RemoveDeviceRunnable(this, device));
        } else if (!castView.fullscreenMode && castView.mDeviceDialog != null && castView.mDeviceDialog.isVisible()) {
            castView.post(() -> castView.mDeviceDialog.removeDevice((ClingDevice) device));
        }
    }
}
