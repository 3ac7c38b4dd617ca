package com.belvoro.link.entity;

import org.fourthline.cling.model.meta.Device;

/**
 * A renderer found by the device search; selected marks the one casting.
 */
public class ClingDevice implements IDevice<Device> {
    private Device device;
    private boolean isSelected;

    public ClingDevice(Device device) {
        this.device = device;
    }

    @Override
    public Device getDevice() {
        return device;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
