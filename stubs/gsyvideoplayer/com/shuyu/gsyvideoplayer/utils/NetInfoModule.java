// Stand-in for GSYVideoPlayer NetInfoModule: watches connectivity broadcasts and reports the
// connection type ("WIFI", "MOBILE", "NONE", "UNKNOWN") to a listener when it changes.
package com.shuyu.gsyvideoplayer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

public class NetInfoModule {
    public static final String CONNECTION_TYPE_NONE = "NONE";
    public static final String CONNECTION_TYPE_UNKNOWN = "UNKNOWN";

    public interface NetChangeListener {
        void changed(String state);
    }

    private final Context context;
    private final NetChangeListener listener;
    private final ConnectivityManager connectivityManager;
    private BroadcastReceiver receiver;
    private String connectionType = CONNECTION_TYPE_UNKNOWN;

    public NetInfoModule(Context context, NetChangeListener listener) {
        this.context = context;
        this.listener = listener;
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void onHostResume() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String type = getCurrentConnectionType();
                if (!type.equals(connectionType)) {
                    connectionType = type;
                    if (listener != null) {
                        listener.changed(type);
                    }
                }
            }
        };
        connectionType = getCurrentConnectionType();
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void onHostPause() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public String getCurrentConnectionType() {
        NetworkInfo info = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return CONNECTION_TYPE_NONE;
        }
        String name = info.getTypeName();
        return name != null ? name.toUpperCase(Locale.US) : CONNECTION_TYPE_UNKNOWN;
    }
}
