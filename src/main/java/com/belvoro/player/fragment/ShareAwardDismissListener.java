/*
 * When the share popup of ShareAwardFragment is dismissed, whatever closed it, its custom layout
 * is switched back into edit mode.
 */
package com.belvoro.player.fragment;

import android.widget.PopupWindow;

/**
 * 弹出框关闭后重置自定义布局
 */

class ShareAwardDismissListener implements PopupWindow.OnDismissListener {
    final ShareAwardFragment shareAwardFragment;

    ShareAwardDismissListener(ShareAwardFragment shareAwardFragment) {
        this.shareAwardFragment = shareAwardFragment;
    }

    @Override
    public void onDismiss() {
        shareAwardFragment.customLayout.showEditMode();
    }
}
