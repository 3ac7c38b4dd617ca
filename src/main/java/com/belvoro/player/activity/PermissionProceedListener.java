/*
 * Continues a pending PermissionsDispatcher request when the rationale dialog button holding this
 * listener is pressed. The library then shows the system permission prompt.
 * PermissionCancelListener is the matching listener for the other choice.
 */
package com.belvoro.player.activity;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

class PermissionProceedListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    final PermissionRequest request;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every click calls request.proceed(), whichever button index arrives in which.
        this.request.proceed();
    }

    PermissionProceedListener(BaseActivity activity, PermissionRequest request) {
        this.activity = activity;
        this.request = request;
    }
}
