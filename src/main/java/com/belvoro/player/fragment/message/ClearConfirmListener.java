/*
 * Positive button handler for the clear-all dialog; it calls refreshMessages, which sends the
 * clear request and reloads on success.
 */
package com.belvoro.player.fragment.message;

import android.content.DialogInterface;

class ClearConfirmListener implements DialogInterface.OnClickListener {
    final RecommendMsgFragment fragment;

    ClearConfirmListener(RecommendMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.refreshMessages();
    }
}
