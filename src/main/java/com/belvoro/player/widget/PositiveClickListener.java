package com.belvoro.player.widget;

import android.content.DialogInterface;
import android.view.View;

/**
 * Closes the builder's dialog, then hands the positive click to the caller's listener, if any.
 */
class PositiveClickListener implements View.OnClickListener {

    final CommonDialogBuilder builder;
    final DialogInterface.OnClickListener listener;

    PositiveClickListener(CommonDialogBuilder builder, DialogInterface.OnClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        builder.dismiss();
        if (listener != null)
            listener.onClick(builder.dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
