/*
 * Popup dismiss handler that tells the custom layout to apply its input mode again once the share
 * popup closes.
 */
package com.belvoro.player.fragment;

import android.widget.PopupWindow;

class ShareCustomDismissListener implements PopupWindow.OnDismissListener {
    final ShareCustomFragment shareFragment;

    ShareCustomDismissListener(ShareCustomFragment fragment) {
        shareFragment = fragment;
    }

    @Override
    public void onDismiss() {
        shareFragment.customLayout.applyInputMode();
    }
}
