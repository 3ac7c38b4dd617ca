// Stand-in for Cling SubscriptionCallback: receives the events (changed state variables) a service sends.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.meta.Service;

public abstract class SubscriptionCallback implements Runnable {
    protected final Service service;

    protected SubscriptionCallback(Service service) {
        this.service = service;
    }

    public Service getService() {
        return service;
    }

    @Override
    public void run() {
        service.subscribe(this);
    }

    public abstract void eventReceived(GENASubscription subscription);
}
