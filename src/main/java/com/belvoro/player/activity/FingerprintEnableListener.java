/*
 * Handles the positive button of the fingerprint prompt. It stores that fingerprint login is on,
 * then runs the same exit sequence as the cancel button and the direct login path: start home if
 * absent, refresh config, post event 10, and close the welcome and login screens.
 */
package com.belvoro.player.activity;

import android.content.DialogInterface;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.push.ActivityStack;

import org.greenrobot.eventbus.EventBus;

class FingerprintEnableListener implements DialogInterface.OnClickListener {

    final LoginRequestCallback loginCallback;
    final Preferences settings;

    FingerprintEnableListener(final LoginRequestCallback loginCallback, final Preferences settings) {
        this.loginCallback = loginCallback;
        this.settings = settings;
    }

    @Override  // android.content.DialogInterface$OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        // Written to the same preferences object the login observer checked before showing the
        // prompt, so the choice persists for later logins.
        this.settings.putBoolean("SETTING_FINGERPRINT_SWITCH_v1", true);
        if(!ActivityStack.getInstance().contains(HomeActivity.class)) {
            HomeActivity.start(this.loginCallback.activity.activity);
        }

        ApiRequests.fetchAppConfig(null);
        EventBus.getDefault().post(EventFactory.create(10));
        ActivityStack.getInstance().finishActivity(WelcomeActivity.class);
        this.loginCallback.activity.finish();
    }
}
