/*
 * A process-wide, lazily created list of ClingDevice wrappers for the renderers found so far.
 * BrowseRegistryListener adds and removes entries, and pickers read them. Every method locks the
 * instance. However, getClingDeviceList returns the live list itself, so code that iterates it
 * holds no lock.
 */
package com.belvoro.link.entity;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * The renderers found so far, kept for the device pickers.
 */
public class ClingDeviceList {
    private static ClingDeviceList instance;
    private List<ClingDevice> clingDeviceList = new ArrayList<>();

    private ClingDeviceList() {
    }

    public static synchronized ClingDeviceList getInstance() {
        if (instance == null) {
            instance = new ClingDeviceList();
        }
        return instance;
    }

    public synchronized void addDevice(ClingDevice device) {
        clingDeviceList.add(device);
    }

    public synchronized void removeDevice(ClingDevice device) {
        clingDeviceList.remove(device);
    }

    /**
     * The entry that wraps the given library device, or null.
     */
    public synchronized ClingDevice getClingDevice(Device device) {
        // Compares by the wrapped Cling Device's equals, not by wrapper identity, and returns the
        // first match.
        for (ClingDevice clingDevice : clingDeviceList) {
            if (clingDevice.getDevice().equals(device)) {
                return clingDevice;
            }
        }
        return null;
    }

    public synchronized List<ClingDevice> getClingDeviceList() {
        return clingDeviceList;
    }

    public synchronized void setClingDeviceList(List<ClingDevice> list) {
        clingDeviceList = list;
    }

    /**
     * Both the list and the instance are reset. The next getInstance then builds a new, empty
     * singleton, while old references keep working on their own fresh list.
     */
    public synchronized void destroy() {
        clingDeviceList = new ArrayList<>();
        instance = null;
    }
}
