/*
 * A singleton that holds the ClingUpnpService given to setUpnpService, plus a DeviceManager for
 * the selected renderer. While no service is set, the accessors return null and searchDevices does
 * nothing. This lets ClingPlayControl report "UPnP service not bound" instead of throwing. destroy
 * drops the service, clears the selection and discards the singleton, so the next getInstance
 * starts fresh.
 */
package com.belvoro.link.service.manager;

import android.content.Context;

import com.belvoro.link.entity.IDevice;
import com.belvoro.link.service.ClingUpnpService;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/**
 * Process-wide access to the bound UPnP service and to the selected renderer.
 */
public class ClingManager {
    /**
     * Created lazily under the class lock in getInstance; destroy resets it to null.
     */
    private static ClingManager instance;
    /**
     * Set only by setUpnpService; null means the service is not bound.
     */
    private ClingUpnpService upnpService;
    private DeviceManager deviceManager = new DeviceManager();

    private ClingManager() {
    }

    public static synchronized ClingManager getInstance() {
        if (instance == null) {
            instance = new ClingManager();
        }
        return instance;
    }

    public void setUpnpService(ClingUpnpService upnpService) {
        this.upnpService = upnpService;
    }

    public void setDeviceManager(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    /**
     * Asks the network for renderers; the registry's listeners hear of each one found.
     */
    public void searchDevices() {
        if (upnpService != null) {
            // Results arrive asynchronously, to registry listeners such as BrowseRegistryListener,
            // and not as a return value.
            upnpService.getControlPoint().search();
        }
    }

    public Registry getRegistry() {
        return upnpService != null ? upnpService.getRegistry() : null;
    }

    public ControlPoint getControlPoint() {
        return upnpService != null ? upnpService.getControlPoint() : null;
    }

    public IDevice getSelectedDevice() {
        return deviceManager.getSelectedDevice();
    }

    public void setSelectedDevice(IDevice device) {
        deviceManager.setSelectedDevice(device);
    }

    public void cleanSelectedDevice() {
        deviceManager.cleanSelectedDevice();
    }

    /**
     * Subscribes to the selected renderer's transport state (playing, paused...).
     */
    public void registerAVTransport(Context context) {
        // Does nothing when nothing is selected or no control point is set. A renderer without
        // this service is skipped silently.
        deviceManager.subscribe(getControlPoint(), "AVTransport", context);
    }

    /**
     * Subscribes to the selected renderer's volume.
     */
    public void registerRenderingControl(Context context) {
        deviceManager.subscribe(getControlPoint(), "RenderingControl", context);
    }

    public void destroy() {
        upnpService = null;
        // Clearing also resets the isSelected flag on the previous ClingDevice before the manager
        // is dropped.
        deviceManager.cleanSelectedDevice();
        instance = null;
    }
}
