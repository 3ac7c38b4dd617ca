/*
 * Moves the message center pager to page 0 with a smooth scroll, reaching the pager through the
 * tab adapter's activity.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class SelectFirstTabClickListener implements View.OnClickListener {
    final MessageCenterTabAdapter tabs;

    SelectFirstTabClickListener(MessageCenterTabAdapter tabs) {
        this.tabs = tabs;
    }

    @Override
    public void onClick(View view) {
        this.tabs.activity.viewPager.setCurrentItem(0, true);
    }
}
