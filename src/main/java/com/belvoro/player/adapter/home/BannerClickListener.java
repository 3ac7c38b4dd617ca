/*
 * Click handler that passes its banner and the adapter's context to BannerNavigator.openBanner.
 */
package com.belvoro.player.adapter.home;

import android.view.View;

import com.belvoro.player.model.BannerModel;
import com.belvoro.player.utils.BannerNavigator;

class BannerClickListener implements View.OnClickListener {

    final BannerAdapter adapter;
    final BannerModel banner;

    BannerClickListener(BannerAdapter adapter, BannerModel banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        BannerNavigator.openBanner(adapter.context, banner);
    }
}
