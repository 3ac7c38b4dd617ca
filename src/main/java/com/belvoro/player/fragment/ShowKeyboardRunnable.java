/*
 * Runnable that focuses the fragment's edit field and opens the soft keyboard for it.
 */
package com.belvoro.player.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {

    final SingleEditTextFragment fragment;

    ShowKeyboardRunnable(SingleEditTextFragment singleedittextfragment) {
        this.fragment = singleedittextfragment;
    }

    @Override
    public void run() {
        // Focus comes first because the input method shows the keyboard for the focused view.
        fragment.editValue.requestFocus();
        InputMethodManager inputmethodmanager = (InputMethodManager) fragment.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; in that case the keyboard is not shown.
        if (inputmethodmanager != null) {
            inputmethodmanager.showSoftInput(fragment.editValue, 0);
        }
    }
}
