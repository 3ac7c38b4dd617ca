/*
 * Sets PushManager.pushEnabled to true when the push SDK confirms enabling; a failure changes
 * nothing and keeps the previous value.
 */
package com.belvoro.player.utils.push;

import com.umeng.message.IUmengCallback;

final class PushEnableCallback implements IUmengCallback {
    @Override
    public void onSuccess() {
        PushManager.pushEnabled = true;
    }

    @Override
    public void onFailure(String s, String s1) {

    }
}
