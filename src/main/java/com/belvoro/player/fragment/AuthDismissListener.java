/*
 * Dialog dismiss handler that finishes the activity hosting the code-entry fragment, so closing
 * the dialog in any way also closes that screen.
 */
package com.belvoro.player.fragment;

import android.content.DialogInterface;

class AuthDismissListener implements DialogInterface.OnDismissListener {
    final AuthPhoneCodeFragment authFragment;

    AuthDismissListener(AuthPhoneCodeFragment fragment) {
        authFragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        authFragment.getActivity().finish();
    }
}
