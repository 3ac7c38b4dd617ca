/*
 * Debounced click listener, created by AccountSafeActivity_ViewBinding for the inviter row, that
 * forwards each accepted click to onLlAddInviterClicked on the activity it was given.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSafeAddInviterClickListener extends DebouncingOnClickListener {
    final AccountSafeActivity_ViewBinding bindingRef;

    final AccountSafeActivity activity;

    AccountSafeAddInviterClickListener(AccountSafeActivity_ViewBinding binding, AccountSafeActivity ac) {
        super();
        this.bindingRef = binding;
        this.activity = ac;
    }

    @Override
    public void doClick(View view) {
        this.activity.onLlAddInviterClicked();
    }
}
