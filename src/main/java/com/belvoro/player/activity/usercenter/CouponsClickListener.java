/*
 * Click handler on the gift-card screen's "more" row that opens CouponsActivity from the owning
 * activity.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class CouponsClickListener implements View.OnClickListener {
    final GiftCardExchangeUserActivity activity;

    CouponsClickListener(GiftCardExchangeUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CouponsActivity.start(activity.activity);
    }
}
