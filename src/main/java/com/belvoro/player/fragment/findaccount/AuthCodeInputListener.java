/*
 * Receives the finished code from the code entry widget and hands the whole string to the
 * fragment's verifyAuthCode.
 */
package com.belvoro.player.fragment.findaccount;

import com.belvoro.player.widget.editcodeview.CodeCompleteListener;

class AuthCodeInputListener implements CodeCompleteListener {
    final InputAuthCodeFragment fragment;

    AuthCodeInputListener(InputAuthCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(String val) {
        fragment.verifyAuthCode(val);
    }
}
