package com.belvoro.player.activity;

import android.content.DialogInterface;

import permissions.dispatcher.g_2;

class PermissionProceedListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    final g_2 request;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every click calls request.a(), whichever button index arrives in which.
        this.request.a();
    }

    PermissionProceedListener(BaseActivity activity, g_2 request) {
        this.activity = activity;
        this.request = request;
    }
}
