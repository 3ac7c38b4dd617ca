// Stand-in for Cling ControlPoint: a search adds the renderers present on the (stand-in) network to the
// registry, and removes those gone; actions and subscriptions go to the device's service.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.mock.MockMediaRenderer;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.Registry;

import java.util.List;

public class ControlPoint {
    private final Registry registry;

    public ControlPoint(Registry registry) {
        this.registry = registry;
    }

    public Registry getRegistry() {
        return registry;
    }

    public void search() {
        List<Device> present = MockMediaRenderer.devicesOnNetwork();
        for (Device device : registry.getDevices()) {
            if (!present.contains(device)) {
                registry.removeDevice(device);
            }
        }
        for (Device device : present) {
            registry.addDevice(device);
        }
    }

    public void execute(ActionCallback callback) {
        callback.run();
    }

    public void execute(SubscriptionCallback callback) {
        callback.run();
    }
}
