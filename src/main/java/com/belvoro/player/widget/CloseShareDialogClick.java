/*
 * Click handler that dismisses the owner's dialog field first and then calls the owner's
 * dismissDialog method.
 */
package com.belvoro.player.widget;

import android.view.View;

class CloseShareDialogClick implements View.OnClickListener {
    final ShareDialog owner;

    CloseShareDialogClick(ShareDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
        owner.dismissDialog();
    }
}
