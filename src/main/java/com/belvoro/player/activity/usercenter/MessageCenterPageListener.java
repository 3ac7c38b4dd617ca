/*
 * Sets the right title button of MessageCenterActivity when the pager changes page. Page 0 checks
 * the recommend fragment and page 1 the system-message fragment. An empty list hides the button,
 * otherwise the clear button is shown.
 */
package com.belvoro.player.activity.usercenter;

import androidx.viewpager.widget.ViewPager;

class MessageCenterPageListener extends ViewPager.SimpleOnPageChangeListener {
    final MessageCenterActivity activity;

    MessageCenterPageListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Any other position, or a fragment that is still null, leaves the button in its current
        // state.
        switch (position) {
            case 1:
                if (activity.systemMsgFragment != null) {
                    if (activity.systemMsgFragment.isListEmpty()) {
                        activity.hideRightButton();
                    } else {
                        activity.showClearButton();
                    }
                }
                break;
            case 0:
                if (activity.recommendFragment != null) {
                    if (activity.recommendFragment.isListEmpty()) {
                        activity.hideRightButton();
                    } else {
                        activity.showClearButton();
                    }
                }
                break;
        }
    }
}
