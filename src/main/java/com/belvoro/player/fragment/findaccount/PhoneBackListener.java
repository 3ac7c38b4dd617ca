/*
 * Back control handler for the phone and email screen; each click goes to the host activity's
 * onBackPressed.
 */
package com.belvoro.player.fragment.findaccount;

import android.view.View;

class PhoneBackListener implements View.OnClickListener {
    final InputPhoneAndEmailFragment fragment;

    PhoneBackListener(InputPhoneAndEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
