/*
 * When run, focuses the search box and asks the input method service to show the soft keyboard for
 * it.
 */
package com.belvoro.player.activity;

import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {

    final SearchMovieActivity activity;

    ShowKeyboardRunnable(final SearchMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.editSearch.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager)activity.activity.getSystemService("input_method");
        // If the service lookup returns null, the keyboard request is skipped and only the focus
        // change remains.
        if(inputMethodManager != null) {
            inputMethodManager.showSoftInput(activity.editSearch, 0);
        }
    }
}
