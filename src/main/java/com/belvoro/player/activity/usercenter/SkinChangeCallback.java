/*
 * Reflects a skin switch on the skin detail screen: a loading dialog while it runs, then either a
 * locked button or an error message.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.config.EventFactory;
import org.greenrobot.eventbus.EventBus;

class SkinChangeCallback implements skin.support.SkinCompatManager.SkinLoaderListener {
    final SkinInfoActivity activity;

    SkinChangeCallback(SkinInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        this.activity.hideLoading();
        // On success the button is disabled as in use and the result is set to RESULT_OK (-1) for
        // the caller. An event is then posted on the default EventBus.
        this.activity.btnChange.setText("使用中");
        this.activity.btnChange.setClickable(false);
        this.activity.btnChange.setEnabled(false);
        this.activity.setResult(-1);
        EventBus.getDefault().post(EventFactory.create(14));
    }

    @Override
    public void onFailed(String message) {
        this.activity.hideLoading();
        this.activity.showErrorMessage(message);
    }

    @Override
    public void onStart() {
        this.activity.showLoading("加载中");
    }
}
