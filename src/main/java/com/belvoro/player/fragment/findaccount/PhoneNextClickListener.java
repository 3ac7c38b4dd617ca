/*
 * Handles the next click on the phone and email screen: if validateInput passes, both texts are
 * copied into bindData and the fragment's checkAccount runs.
 */
package com.belvoro.player.fragment.findaccount;

import android.view.View;

class PhoneNextClickListener implements View.OnClickListener {
    final InputPhoneAndEmailFragment fragment;

    PhoneNextClickListener(InputPhoneAndEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.validateInput()) {
            fragment.bindData.phone = fragment.editPhone.getText().toString();
            fragment.bindData.email = fragment.editEmail.getText().toString();
            // checkAccount comes last, after the phone and email have been stored in bindData.
            fragment.checkAccount();
        }
    }
}
