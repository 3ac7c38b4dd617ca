/*
 * Listens for power and battery broadcasts and asks the owning DefaultVideoPlayer to refresh its
 * battery display. Each action is first mapped to a code from 0 to 3. Any other action keeps the
 * code -1 and is ignored, so only the connect, disconnect, low and okay events cause a refresh.
 */
package com.belvoro.player.widget.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import com.blankj.utilcode.util.LogUtils;

/**
 * 电池信息
 */
class BatteryStateReceiver extends BroadcastReceiver {
    final DefaultVideoPlayer player;

    BatteryStateReceiver(DefaultVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        // A broadcast with no action is dropped before logging, so the string switch below never
        // receives null.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        LogUtils.d(action);
        int action_code = -1;
        switch (action) {
            case Intent.ACTION_POWER_CONNECTED:
                action_code = 0;
                break;
            case Intent.ACTION_POWER_DISCONNECTED:
                action_code = 1;
                break;
            case Intent.ACTION_BATTERY_LOW:
                action_code = 2;
                break;
            case Intent.ACTION_BATTERY_OKAY:
                action_code = 3;
                break;
        }

        // All four known codes share one branch, so each of them triggers the same battery
        // refresh.
        switch (action_code) {
            case 0:
            case 1:
            case 2:
            case 3:
                player.updateBattery(context);
                break;
        }

    }
}
