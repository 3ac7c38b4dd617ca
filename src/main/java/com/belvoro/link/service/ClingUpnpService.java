/*
 * An Android service that runs Cling's UPnP stack through AndroidUpnpServiceImpl. A client in the
 * same process reaches it through LocalBinder. getRegistry and getControlPoint delegate to the
 * stack held in the inherited upnpService field.
 */
package com.belvoro.link.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/**
 * The UPnP stack, alive while the cast panel is bound to it.
 */
public class ClingUpnpService extends AndroidUpnpServiceImpl {
    private final LocalBinder localBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        // Returns the local binder, so a bound client casts to LocalBinder and calls getService
        // for direct access to this instance.
        return localBinder;
    }

    public Registry getRegistry() {
        return upnpService.getRegistry();
    }

    public ControlPoint getControlPoint() {
        return upnpService.getControlPoint();
    }

    public class LocalBinder extends Binder {
        public ClingUpnpService getService() {
            return ClingUpnpService.this;
        }
    }
}
