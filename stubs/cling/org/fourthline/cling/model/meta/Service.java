// Stand-in for Cling Service: one service of a device, carrying out its actions and sending its events
// to subscribers.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.controlpoint.SubscriptionCallback;
import org.fourthline.cling.model.action.ActionExecutor;
import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.state.StateVariableValue;
import org.fourthline.cling.model.types.ServiceType;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Service {
    private final ServiceType serviceType;
    private final ActionExecutor executor;
    private final CopyOnWriteArrayList<SubscriptionCallback> subscriptions = new CopyOnWriteArrayList<>();
    private Device device;

    public Service(ServiceType serviceType, ActionExecutor executor) {
        this.serviceType = serviceType;
        this.executor = executor;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public ActionExecutor getExecutor() {
        return executor;
    }

    public Device getDevice() {
        return device;
    }

    void setDevice(Device device) {
        this.device = device;
    }

    public void subscribe(SubscriptionCallback callback) {
        subscriptions.addIfAbsent(callback);
    }

    /**
     * Sends changed state variables to every subscriber.
     */
    public void sendEvent(Map<String, StateVariableValue> values) {
        // Cling delivers events over the network from its own threads; here each subscriber runs
        // in the sender's thread before sendEvent returns.
        for (SubscriptionCallback callback : subscriptions) {
            callback.eventReceived(new GENASubscription(this, values));
        }
    }
}
