/*
 * Connects an activity to the proxy service through broadcasts limited to this app's package. The
 * activity starts or stops the service by intent. The service reports back through the static send
 * methods, and this receiver turns those reports into ServerCallback calls. The receiver must be
 * registered before the service reports, because plain broadcasts are not kept and a ready message
 * sent earlier is lost. release clears the activity and the callback, so the register, unregister,
 * start and stop methods cannot be used after it.
 */
package com.belvoro.player.videocache.server;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public class ProxyServerManager extends BroadcastReceiver {
    /**
     * The senders and the filter both use this action, so a message only arrives when the two
     * strings match exactly.
     */
    private static final String ACTION_RECEIVER = "com.belvoro.player.videocache.server.proxyservermanager.receiver";
    private static final String KEY_CMD = "CMD_KEY";
    private static final String KEY_MESSAGE = "MESSAGE_KEY";

    /**
     * These command codes travel under KEY_CMD, and their values are only compared with each
     * other.
     */
    private static final int CMD_READY = 1;
    private static final int CMD_ERROR = 2;
    private static final int CMD_STOP = 4;
    private Activity activity;
    private Intent serviceIntent;
    private ServerCallback callback;

    public ProxyServerManager(Activity activity) {
        this.activity = activity;
        //actual video Proxy.
        serviceIntent = new Intent(activity, VideoProxyServer.class);

    }

    public static void sendError(Context packageContext, String message) {
        broadcastCommand(packageContext, CMD_ERROR, message);
    }

    public static void sendReady(Context packageContext, String message) {
        broadcastCommand(packageContext, CMD_READY, message);
    }

    public void startProxy() {
        activity.startService(serviceIntent);
    }

    public void stopProxy() {
        activity.stopService(serviceIntent);
    }

    public void unregisterReceiver() {
        activity.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_RECEIVER.equals(intent.getAction())) {
            if (callback != null) {
                // A broadcast without the command extra reads as 0, which matches no case and is
                // ignored.
                int cmd = intent.getIntExtra(KEY_CMD, 0);
                switch (cmd) {
                    case CMD_READY:
                        // For a ready command the message is the listening port as text, as the
                        // service sends it in onStartCommand.
                        String port = intent.getStringExtra(KEY_MESSAGE);
                        callback.onStarted(port);
                        break;
                    case CMD_ERROR:
                        String error = intent.getStringExtra(KEY_MESSAGE);
                        callback.onError(error);

                        break;
                    // Stop broadcasts are sent with a null message, so onStop takes no argument.
                    case CMD_STOP:
                        callback.onStop();
                        break;
                }
            }
        }
    }

    public static void sendStop(Context packageContext) {
        sendCommand(packageContext, CMD_STOP);
    }

    /**
     * Dropping both references lets the activity be collected; messages that arrive later are
     * ignored because callback is null.
     */
    public void release() {
        activity = null;
        callback = null;
    }

    /**
     * Sends a command that has no message text; the message extra is still set, to null.
     */
    private static void sendCommand(Context packageContext, int cmd) {
        broadcastCommand(packageContext, cmd, null);

    }

    private static void broadcastCommand(Context packageContext, int cmd, String message) {
        Intent commandIntent = new Intent(ACTION_RECEIVER);
        commandIntent.putExtra(KEY_CMD, cmd);
        commandIntent.putExtra(KEY_MESSAGE, message);
        // Setting the package sends the broadcast only to receivers in this app.
        commandIntent.setPackage(packageContext.getPackageName());
        packageContext.sendBroadcast(commandIntent);
    }

    public void registerReceiver() {
        IntentFilter filter = new IntentFilter(ProxyServerManager.ACTION_RECEIVER);
        // From API 33 a receiver registered at runtime must say whether it is exported, and the
        // RECEIVER_NOT_EXPORTED flag exists only from that level.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(this, filter);
        }
    }

    public void setCallback(ServerCallback callback) {
        this.callback = callback;
    }

    public interface ServerCallback {
        void onStop();

        void onError(String message);

        void onStarted(String message);
    }
}
