/*
 * Hands the bound UPnP service to the ClingManager singleton and starts device discovery for a
 * CastControlView. If a device is already selected, its transport and rendering control are
 * registered; otherwise a fresh DeviceManager is installed. Either way the view's device listener
 * joins the registry, a search starts and serviceBound is set; disconnecting clears the service
 * and the flag.
 */
package com.belvoro.player.widget.media;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.belvoro.link.service.ClingUpnpService;
import com.belvoro.link.service.manager.ClingManager;
import com.belvoro.link.service.manager.DeviceManager;

class CastServiceConnection implements ServiceConnection {
    final CastControlView castView;

    CastServiceConnection(CastControlView view) {
        castView = view;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // The binder must be a ClingUpnpService.LocalBinder, which means a service bound in the
        // same process.
        ClingUpnpService localService = ((ClingUpnpService.LocalBinder) service).getService();
        ClingManager clingManager = ClingManager.getInstance();
        clingManager.setUpnpService(localService);

        if (clingManager.getSelectedDevice() != null) {
            clingManager.registerAVTransport(castView.context);
            clingManager.registerRenderingControl(castView.context);
        } else {
            clingManager.setDeviceManager(new DeviceManager());
        }
        clingManager.getRegistry().addListener(castView.deviceListener);
        clingManager.searchDevices();
        castView.serviceBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        ClingManager.getInstance().setUpnpService(null);
        castView.serviceBound = false;
    }
}
