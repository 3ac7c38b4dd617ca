/*
 * Dialog button listener that keeps a CacheTaskFragment reference; its click handler takes no
 * action on any button.
 */
package com.belvoro.player.fragment;

import android.content.DialogInterface;

class CacheTaskCancelListener implements DialogInterface.OnClickListener {
    final CacheTaskFragment fragment;
    CacheTaskCancelListener(CacheTaskFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
