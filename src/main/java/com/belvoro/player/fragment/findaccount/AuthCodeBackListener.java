/*
 * Click handler for the auth code screen's back control; each click is passed to the host
 * activity's onBackPressed.
 */
package com.belvoro.player.fragment.findaccount;

import android.view.View;

class AuthCodeBackListener implements View.OnClickListener {
    final InputAuthCodeFragment fragment;

    AuthCodeBackListener(InputAuthCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
