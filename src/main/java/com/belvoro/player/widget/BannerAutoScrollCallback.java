/*
 * Drives banner auto-play: each autoPlayWhat message advances the BannerLayout's pager one page
 * with animation and posts the next message after autoPlayDelay. The loop runs until isAutoPlay is
 * cleared or the pager is null.
 */
package com.belvoro.player.widget;

import android.os.Handler;
import android.os.Message;

class BannerAutoScrollCallback implements Handler.Callback {
    final BannerLayout banner;

    BannerAutoScrollCallback(BannerLayout banner) {
        this.banner = banner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == banner.autoPlayWhat) {
            if ((banner.viewPager != null) && banner.isAutoPlay) {
                banner.viewPager.setCurrentItem(banner.viewPager.getCurrentItem() + 1, true);
                banner.handler.sendEmptyMessageDelayed(banner.autoPlayWhat, banner.autoPlayDelay);
            }
        }
        return false;
    }
}
