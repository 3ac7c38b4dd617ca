/*
 * Routes a debounced tap to the account activity's delete-account handler.
 * DebouncingOnClickListener drops taps that arrive during its debounce window, so quick repeats
 * cause at most one call.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSafeDeleteClick extends DebouncingOnClickListener {
    final AccountSafeActivity_ViewBinding binding;
    final AccountSafeActivity activity;

    AccountSafeDeleteClick(AccountSafeActivity_ViewBinding accountSafeActivity_ViewBinding, AccountSafeActivity accountSafeActivity) {
        this.binding = accountSafeActivity_ViewBinding;
        this.activity = accountSafeActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.onLlDeleteAccountClicked();
    }
}
