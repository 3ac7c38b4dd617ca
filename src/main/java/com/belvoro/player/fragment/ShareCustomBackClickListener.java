/*
 * Handles the back button of ShareCustomFragment by delegating to the host activity's
 * onBackPressed, the same path the system back key takes.
 */
package com.belvoro.player.fragment;

import android.view.View;

/**
 * 返回
 */

class ShareCustomBackClickListener implements View.OnClickListener {
    final ShareCustomFragment shareCustomFragment;

    ShareCustomBackClickListener(ShareCustomFragment shareCustomFragment) {
        this.shareCustomFragment = shareCustomFragment;
    }

    @Override
    public void onClick(View v) {
        shareCustomFragment.getActivity().onBackPressed();
    }
}
