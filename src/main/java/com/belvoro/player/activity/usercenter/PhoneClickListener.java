/*
 * Forwards a tap on the account screen's phone row to onLinearPhoneClicked. The debouncing base
 * drops extra taps until the first click has been handled.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneClickListener extends DebouncingOnClickListener {
    private final AccountSafeActivity_ViewBinding binding;
    private final AccountSafeActivity activity;

    PhoneClickListener(AccountSafeActivity_ViewBinding binding, AccountSafeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLinearPhoneClicked();
    }

}
