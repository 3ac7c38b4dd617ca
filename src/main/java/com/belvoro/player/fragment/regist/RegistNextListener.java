/*
 * Next button on the registration form: submitRegist runs only when checkInput returns true, so
 * this click sends nothing when the input check fails.
 */
package com.belvoro.player.fragment.regist;

import android.view.View;

class RegistNextListener implements View.OnClickListener {

    final RegistFragment fragment;

    RegistNextListener(RegistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.checkInput()) {
            fragment.submitRegist();
        }
    }
}
