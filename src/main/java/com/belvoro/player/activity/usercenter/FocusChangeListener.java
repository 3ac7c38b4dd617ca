package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * Hides the error tip while the card number is being edited.
 */
class FocusChangeListener implements View.OnFocusChangeListener {
    final GiftCardExchangeActivity activity;

    FocusChangeListener(GiftCardExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.txtErrorTip.setVisibility(View.INVISIBLE);
        }
    }
}
