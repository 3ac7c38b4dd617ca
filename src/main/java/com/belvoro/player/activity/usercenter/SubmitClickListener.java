/*
 * Click handler for the gift-card next button. It sends the exchange request only after the
 * activity's validateInputs check passes.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final GiftCardExchangeUserActivity activity;

    SubmitClickListener(GiftCardExchangeUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInputs()) {
            activity.submitExchange();
        }
    }
}
