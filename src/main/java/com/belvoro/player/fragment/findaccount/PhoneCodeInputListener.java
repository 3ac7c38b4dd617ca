/*
 * When the code entry widget reports a complete code, passes it to the fragment's bindNewPhone
 * rather than verifyAuthCode.
 */
package com.belvoro.player.fragment.findaccount;

import com.belvoro.player.widget.editcodeview.CodeCompleteListener;

class PhoneCodeInputListener implements CodeCompleteListener {
    final InputAuthCodeFragment fragment;

    PhoneCodeInputListener(InputAuthCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(String val) {
        fragment.bindNewPhone(val);
    }
}
