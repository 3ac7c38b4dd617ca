/*
 * Makes the user-agreement text on the login screen clickable. A tap records statistics scene
 * 27.6, then reads the user_agreement URL from the appConfigStore preferences and opens it in
 * WebViewActivity.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.statistics.StatisticsParams;

class LoginUserAgreementSpan extends ClickableSpan {
    final LoginActivity activity;

    @Override
    public void onClick(@NonNull View view) {
        DaoManager.addStatistics(StatisticsParams.create("scene_id", "27.6"));
        String url = new Preferences().openDefaultPrefs("appConfigStore").getString("user_agreement");
        // A missing or empty stored URL falls back to the built-in terms page, so a tap always
        // opens a page.
        if (TextUtils.isEmpty(url)) {
            url = "https://m.player.example/h5/common/terms.html";
        }
        WebViewActivity.start(activity.activity, url);
    }

    LoginUserAgreementSpan(LoginActivity activity) {
        this.activity = activity;
    }
}
