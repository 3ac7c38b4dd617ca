/*
 * Dialog button handler that asks the owning system-message fragment to refresh its messages
 * whichever button was pressed, since which is ignored.
 */
package com.belvoro.player.fragment.message;

import android.content.DialogInterface;

class ClearMessageClickListener implements DialogInterface.OnClickListener {
    final SystemMsgFragment fragment;

    ClearMessageClickListener(SystemMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.refreshMessages();
    }
}
