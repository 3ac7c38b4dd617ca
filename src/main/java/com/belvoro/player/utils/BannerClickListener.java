/*
 * Click listener that looks up the tapped banner's index in its list of BannerModel entries and
 * passes that model, with the layout's context, to BannerNavigator.openBanner.
 */
package com.belvoro.player.utils;

import com.belvoro.player.model.BannerModel;
import com.belvoro.player.widget.BannerLayout;

import java.util.List;

/**
 * Opens the tapped banner of a BannerLayout through BannerNavigator.
 */
class BannerClickListener implements BannerLayout.OnBannerClickListener {
    final List<BannerModel> data;
    final BannerLayout bannerLayout;

    BannerClickListener(List<BannerModel> data, BannerLayout bannerLayout) {
        this.data = data;
        this.bannerLayout = bannerLayout;
    }

    @Override
    public void onBannerClick(int position) {
        // position indexes data directly, so the list must match the banners the layout shows; an
        // index outside the list throws IndexOutOfBoundsException.
        BannerNavigator.openBanner(bannerLayout.getContext(), data.get(position));
    }
}
