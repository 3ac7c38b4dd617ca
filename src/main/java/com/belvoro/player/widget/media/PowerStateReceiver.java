/*
 * Listens for charger and battery broadcasts and refreshes the player's battery icon for any of
 * the four handled actions. An empty action returns before logging. Other actions are logged but
 * change nothing.
 */
package com.belvoro.player.widget.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import com.blankj.utilcode.util.LogUtils;

class PowerStateReceiver extends BroadcastReceiver {
    PowerStateReceiver(final DetailVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        LogUtils.d(action);
        // -1 marks an unhandled action. The codes 0 to 3 only decide whether the icon update runs,
        // since all four lead to the same call.
        int state = -1;
        switch (action) {
            case Intent.ACTION_POWER_CONNECTED:
                state = 0;
                break;
            case Intent.ACTION_POWER_DISCONNECTED:
                state = 1;
                break;
            case Intent.ACTION_BATTERY_LOW:
                state = 2;
                break;
            case Intent.ACTION_BATTERY_OKAY:
                state = 3;
                break;
        }
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                player.updateBatteryIcon(context);
                break;
        }
    }

    final DetailVideoPlayer player;
}
