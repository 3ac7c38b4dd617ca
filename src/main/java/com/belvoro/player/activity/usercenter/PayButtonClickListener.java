/*
 * Forwards pay button clicks on RentPayHuaweiActivity to onBtnPayClicked, after the ButterKnife
 * base class has dropped rapid repeat clicks.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayButtonClickListener extends DebouncingOnClickListener {

    private final RentPayHuaweiActivity activity;

    private final RentPayHuaweiActivity_ViewBinding binding;

    PayButtonClickListener(RentPayHuaweiActivity_ViewBinding binding, RentPayHuaweiActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnPayClicked();
    }
}
