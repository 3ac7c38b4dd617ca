/*
 * Click handler that sends a back press to the activity hosting the code-entry fragment, so an
 * on-screen back button acts like the system back key.
 */
package com.belvoro.player.fragment;

import android.view.View;

class AuthBackClickListener implements View.OnClickListener {
    final AuthPhoneCodeFragment authFragment;

    AuthBackClickListener(AuthPhoneCodeFragment fragment) {
        authFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        authFragment.getActivity().onBackPressed();
    }
}
