/*
 * Forwards a tap on the account screen's wechat row to onLinearWechatClicked. The debouncing base
 * drops extra taps until the first click has been handled.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WechatClickListener extends DebouncingOnClickListener {
    private final AccountSafeActivity_ViewBinding binding;
    private final AccountSafeActivity activity;

    WechatClickListener(AccountSafeActivity_ViewBinding binding, AccountSafeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLinearWechatClicked();
    }

}
