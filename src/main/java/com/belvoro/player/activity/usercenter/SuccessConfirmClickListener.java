/*
 * Closes the gift card success page when the confirm button is tapped.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * The confirm button closes the success page.
 */
class SuccessConfirmClickListener implements View.OnClickListener {
    final GiftCardExchangeSuccAvtivity activity;

    SuccessConfirmClickListener(GiftCardExchangeSuccAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
