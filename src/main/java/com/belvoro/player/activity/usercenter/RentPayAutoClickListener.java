/*
 * Forwards a click to the rent payment screen's auto-button handler. ButterKnife's debouncing base
 * ignores repeat clicks that arrive before the first one is handled.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RentPayAutoClickListener extends DebouncingOnClickListener {
    final RentPayActivity_ViewBinding binding;
    final RentPayActivity activity;

    RentPayAutoClickListener(RentPayActivity_ViewBinding binding, RentPayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.onBtnAutoClicked();
    }
}
