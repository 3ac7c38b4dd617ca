/*
 * Mirrors the Cling registry into ClingDeviceList. Each added device is wrapped in a new
 * ClingDevice and appended. Each removed device is looked up by its Cling device and dropped.
 * After either change, the optional DeviceListChangedListener is told, and it receives the
 * wrapper.
 */
package com.belvoro.link.listener;

import com.belvoro.link.entity.ClingDevice;
import com.belvoro.link.entity.ClingDeviceList;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

/**
 * Keeps ClingDeviceList in step with the registry and passes each change on.
 */
public class BrowseRegistryListener extends DefaultRegistryListener {
    /**
     * Holds a single listener: setting another replaces it, and null turns notification off.
     */
    private DeviceListChangedListener onDeviceListChangedListener;

    @Override
    public void deviceAdded(Registry registry, Device device) {
        ClingDevice clingDevice = new ClingDevice(device);
        ClingDeviceList.getInstance().addDevice(clingDevice);
        if (onDeviceListChangedListener != null) {
            onDeviceListChangedListener.onDeviceAdded(clingDevice);
        }
    }

    @Override
    public void deviceRemoved(Registry registry, Device device) {
        // Removing a device that was never added finds null. That case is ignored, and the
        // listener is not called.
        ClingDevice clingDevice = ClingDeviceList.getInstance().getClingDevice(device);
        if (clingDevice != null) {
            ClingDeviceList.getInstance().removeDevice(clingDevice);
            if (onDeviceListChangedListener != null) {
                onDeviceListChangedListener.onDeviceRemoved(clingDevice);
            }
        }
    }

    public void setOnDeviceListChangedListener(DeviceListChangedListener listener) {
        onDeviceListChangedListener = listener;
    }
}
