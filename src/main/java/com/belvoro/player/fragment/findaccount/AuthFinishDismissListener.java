/*
 * Closes the whole host activity, not only the fragment, whenever the dialog it is attached to is
 * dismissed.
 */
package com.belvoro.player.fragment.findaccount;

import android.content.DialogInterface;

class AuthFinishDismissListener implements DialogInterface.OnDismissListener {
    final InputAuthCodeFragment fragment;

    AuthFinishDismissListener(InputAuthCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.getActivity().finish();
    }
}
