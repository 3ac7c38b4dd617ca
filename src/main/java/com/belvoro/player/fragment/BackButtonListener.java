/*
 * Handles a tap by calling the host activity's onBackPressed, so it acts the same as the system
 * back key.
 */
package com.belvoro.player.fragment;

import android.view.View;

class BackButtonListener implements android.view.View.OnClickListener {
    final com.belvoro.player.fragment.SingleEditTextFragment fragment;

    BackButtonListener(final com.belvoro.player.fragment.SingleEditTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.getActivity().onBackPressed();
    }
}
