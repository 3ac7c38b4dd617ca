/*
 * A Cling subscription that turns a renderer's GENA events into app broadcasts. eventReceived
 * reads the TransportState and Volume values from each event. A state becomes an intent action
 * made of ACTION_PREFIX plus the lowercased state. A volume becomes an intent carrying it as an
 * int extra. One event can send both broadcasts, state first.
 */
package com.belvoro.link.service.subscription;

import android.content.Context;
import android.content.Intent;

import org.fourthline.cling.controlpoint.SubscriptionCallback;
import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.state.StateVariableValue;

import java.util.Locale;
import java.util.Map;

/**
 * Turns the renderer's events into broadcasts: a transport state becomes
 * com.belvoro.link.action.playing / paused_playback / stopped / transitioning, a volume change
 * com.belvoro.link.action.volume with the volume as extra.
 */
public class ClingSubscriptionCallback extends SubscriptionCallback {
    public static final String ACTION_PREFIX = "com.belvoro.link.action.";
    private final Context context;

    public ClingSubscriptionCallback(Service service, Context context) {
        super(service);
        // Keeps the application context, not the one passed in, so the subscription does not hold
        // an activity. The context passed in must not be null.
        this.context = context.getApplicationContext();
    }

    @Override
    public void eventReceived(GENASubscription subscription) {
        Map<String, StateVariableValue> values = subscription.getCurrentValues();
        StateVariableValue state = values.get("TransportState");
        if (state != null) {
            // For example, a PLAYING state gives the action com.belvoro.link.action.playing.
            context.sendBroadcast(new Intent(ACTION_PREFIX + state.toString().toLowerCase(Locale.US)));
        }
        StateVariableValue volume = values.get("Volume");
        if (volume != null) {
            // Integer.parseInt throws NumberFormatException if the value's text is not a plain
            // integer.
            context.sendBroadcast(new Intent(ACTION_PREFIX + "volume").putExtra("volume", Integer.parseInt(volume.toString())));
        }
    }
}
