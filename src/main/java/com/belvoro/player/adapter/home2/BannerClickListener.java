/*
 * Opens the bound banner through BannerNavigator with the owning adapter's context when its row is
 * tapped.
 */
package com.belvoro.player.adapter.home2;

import android.view.View;

import com.belvoro.player.model.BannerModel;
import com.belvoro.player.utils.BannerNavigator;

class BannerClickListener implements View.OnClickListener {
    final BannerAdapter adapter;
    final BannerModel   banner;

    BannerClickListener(BannerAdapter adapter, BannerModel banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    /**
     * The banner is fixed when the listener is built, and a new listener is built on each bind.
     */
    @Override
    public void onClick(View v) {
        BannerNavigator.openBanner(adapter.context, banner);
    }
}
