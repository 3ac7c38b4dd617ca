/*
 * Dismiss listener for the exchange-success dialog. Closing that dialog, by any means, finishes
 * the gift-card activity.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

class ExchangeDismissListener implements DialogInterface.OnDismissListener {
    final GiftCardExchangeUserActivity activity;

    ExchangeDismissListener(GiftCardExchangeUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.finish();
    }
}
