/*
 * Handles the no-more choice of the expire dialog: dismisses it and, for a logged-in user, stores
 * true under the user's uid in expireDialogStore, which ExpireDialogHelper checks before showing
 * the dialog.
 */
package com.belvoro.player.widget;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.utils.Preferences;

final class ExpireDialogDismissClick implements View.OnClickListener{

    final AlertDialog dialog;
    ExpireDialogDismissClick(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        UserEntity entity = DaoManager.getLoginUser();
        // With no logged-in user the dialog closes but nothing is stored.
        if( entity != null ) {
            Preferences preferences = new Preferences();
            preferences.openDefaultPrefs("expireDialogStore").putBoolean(entity.getUid(), true);
        }
    }
}
