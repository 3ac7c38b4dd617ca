/*
 * Cancels a pending PermissionsDispatcher request when the rationale dialog button holding this
 * listener is pressed. The library then takes its denied path instead of showing the system
 * permission prompt.
 */
package com.belvoro.player.activity;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

class PermissionCancelListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    final PermissionRequest request;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.request.cancel();
    }

    PermissionCancelListener(BaseActivity activity, PermissionRequest request) {
        this.activity = activity;
        this.request = request;
    }
}
