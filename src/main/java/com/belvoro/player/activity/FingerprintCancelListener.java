/*
 * Handles the negative button of the fingerprint prompt shown after login. It records that
 * fingerprint login is off, then ends the login flow: it starts home if home is not already on the
 * stack, refreshes app config, posts event 10, and closes the welcome and login screens.
 */
package com.belvoro.player.activity;

import android.content.DialogInterface;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.push.ActivityStack;

import org.greenrobot.eventbus.EventBus;

class FingerprintCancelListener implements DialogInterface.OnClickListener {

    final LoginRequestCallback loginCallback;
    final Preferences settings;

    FingerprintCancelListener(final LoginRequestCallback loginCallback, final Preferences settings) {
        this.loginCallback = loginCallback;
        this.settings = settings;
    }

    @Override  // android.content.DialogInterface$OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        // Writing false rather than leaving the key absent means later logins by an already stored
        // user skip the prompt.
        this.settings.putBoolean("SETTING_FINGERPRINT_SWITCH_v1", false);
        // Home is started only when it is not already on the activity stack, so no second copy is
        // opened.
        if(!ActivityStack.getInstance().contains(HomeActivity.class)) {
            HomeActivity.start(this.loginCallback.activity.activity);
        }

        ApiRequests.fetchAppConfig(null);
        EventBus.getDefault().post(EventFactory.create(10));
        // Welcome is closed before login finishes, so neither screen stays behind home.
        ActivityStack.getInstance().finishActivity(WelcomeActivity.class);
        this.loginCallback.activity.finish();
    }
}
