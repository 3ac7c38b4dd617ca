package com.belvoro.link.listener;

import com.belvoro.link.entity.IDevice;

/**
 * Renderers appearing on and leaving the network.
 */
public interface DeviceListChangedListener {
    void onDeviceAdded(IDevice device);

    void onDeviceRemoved(IDevice device);
}
