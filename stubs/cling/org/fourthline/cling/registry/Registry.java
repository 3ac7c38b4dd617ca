// Stand-in for Cling Registry: the devices known so far, telling its listeners of each one added or removed.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Registry {
    private final List<Device> devices = new CopyOnWriteArrayList<>();
    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(RegistryListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    public Collection<Device> getDevices() {
        return new ArrayList<>(devices);
    }

    public void addDevice(Device device) {
        if (devices.contains(device)) {
            return;
        }
        devices.add(device);
        // Cling notifies listeners from its own threads; here they run in the caller's thread
        // before addDevice returns.
        for (RegistryListener listener : listeners) {
            listener.remoteDeviceAdded(this, device);
        }
    }

    public boolean removeDevice(Device device) {
        if (!devices.remove(device)) {
            return false;
        }
        for (RegistryListener listener : listeners) {
            listener.remoteDeviceRemoved(this, device);
        }
        return true;
    }

    public void shutdown() {
        listeners.clear();
        devices.clear();
    }
}
