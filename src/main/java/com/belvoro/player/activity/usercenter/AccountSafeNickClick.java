/*
 * Routes a debounced tap to the account activity's nickname handler. DebouncingOnClickListener
 * ignores taps that arrive inside its debounce window, so rapid repeats produce at most one call.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSafeNickClick extends DebouncingOnClickListener {
    final AccountSafeActivity_ViewBinding binding;
    final AccountSafeActivity activity;

    AccountSafeNickClick(AccountSafeActivity_ViewBinding accountSafeActivity_ViewBinding, AccountSafeActivity accountSafeActivity) {
        this.binding = accountSafeActivity_ViewBinding;
        this.activity = accountSafeActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.onLinearNickClicked();
    }
}
