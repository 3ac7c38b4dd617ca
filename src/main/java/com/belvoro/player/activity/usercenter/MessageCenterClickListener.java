/*
 * Sends a click to whichever message page the pager is showing and asks that page's fragment to
 * show its clear dialog.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class MessageCenterClickListener implements View.OnClickListener {
    final MessageCenterActivity activity;

    MessageCenterClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Page 0 is the recommendation fragment and page 1 the system-message fragment, in the
        // pager adapter's order. If that fragment was never created, the click does nothing.
        switch (this.activity.viewPager.getCurrentItem()) {
            case 0:
                if (this.activity.recommendFragment != null) {
                    this.activity.recommendFragment.showClearDialog();
                    return;
                }
                return;
            case 1:
                if (this.activity.systemMsgFragment != null) {
                    this.activity.systemMsgFragment.showClearDialog();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
