/*
 * Debounced click listener that calls RentPayActivity.onTxtAgreementClicked and ignores the
 * clicked view. It stores both the RentPayActivity_ViewBinding and the activity it was given.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TxtAgreementClickListener extends DebouncingOnClickListener {
    final RentPayActivity_ViewBinding binding;
    final RentPayActivity activity;

    TxtAgreementClickListener(RentPayActivity_ViewBinding binding, RentPayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onTxtAgreementClicked();
    }
}
