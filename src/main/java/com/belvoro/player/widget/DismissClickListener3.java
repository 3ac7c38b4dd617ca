/*
 * Dismisses the given dialog on click and stores nothing, unlike ExpireDialogDismissClick, so the
 * expire dialog can appear again later.
 */
package com.belvoro.player.widget;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

final class DismissClickListener3 implements View.OnClickListener{

    final AlertDialog dialog;

    DismissClickListener3(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
