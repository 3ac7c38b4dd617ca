/*
 * Keeps at most one selected ClingDevice, with its isSelected flag in step, and starts event
 * subscriptions on it. Selecting a device first clears the previous one's flag, so only the
 * current selection is marked.
 */
package com.belvoro.link.service.manager;

import android.content.Context;

import com.belvoro.link.entity.ClingDevice;
import com.belvoro.link.entity.IDevice;
import com.belvoro.link.service.subscription.ClingSubscriptionCallback;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UDAServiceType;

/**
 * The selected renderer and the event subscriptions to it.
 */
public class DeviceManager {
    private ClingDevice selectedDevice;

    public IDevice getSelectedDevice() {
        return selectedDevice;
    }

    public void setSelectedDevice(IDevice device) {
        if (selectedDevice != null) {
            selectedDevice.setSelected(false);
        }
        // The cast requires a ClingDevice, so any other IDevice throws ClassCastException. Null
        // clears the selection.
        selectedDevice = (ClingDevice) device;
        if (selectedDevice != null) {
            selectedDevice.setSelected(true);
        }
    }

    public void cleanSelectedDevice() {
        setSelectedDevice(null);
    }

    /**
     * Reached through ClingManager's register methods. Each call executes a new subscription
     * callback, so calling twice subscribes twice.
     */
    void subscribe(ControlPoint controlPoint, String serviceType, Context context) {
        if (selectedDevice == null || controlPoint == null) {
            return;
        }
        Service service = selectedDevice.getDevice().findService(new UDAServiceType(serviceType));
        if (service != null) {
            controlPoint.execute(new ClingSubscriptionCallback(service, context));
        }
    }
}
