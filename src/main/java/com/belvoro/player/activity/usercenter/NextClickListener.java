package com.belvoro.player.activity.usercenter;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.R;

/**
 * Exchanges the card only when a card number was typed; otherwise the error tip asks for one.
 */
class NextClickListener implements View.OnClickListener {
    final GiftCardExchangeActivity activity;

    NextClickListener(GiftCardExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(activity.editInput.getText())) {
            activity.txtErrorTip.setText(R.string.gift_card_input_tip);
            activity.txtErrorTip.setVisibility(View.VISIBLE);
            return;
        }
        activity.txtErrorTip.setVisibility(View.INVISIBLE);
        activity.submitExchange();
    }
}
