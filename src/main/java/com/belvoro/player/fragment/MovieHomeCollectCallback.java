/*
 * Callback for the fetched collect ids. It sets the collect icon of the banner currently shown in
 * the home header to filled or empty. The banner is the one at the fragment's bannerIndex. The
 * onError and onComplete callbacks do nothing.
 */
package com.belvoro.player.fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.belvoro.player.R;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.data.ApiCallback;
import com.belvoro.player.manager.CollectCacheManager;
import com.belvoro.player.model.BannerModel;
import com.belvoro.player.utils.ListUtils;

import java.util.List;

class MovieHomeCollectCallback implements ApiCallback<List<String>> {
    final MovieHomeFragment fragment;

    MovieHomeCollectCallback(MovieHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<String> collectIds) {
        // The header must already be attached to the adapter, or the icon would be set on a view
        // that is not on screen.
        if (fragment.headerView == null || fragment.adapter == null || !fragment.adapter.hasHeaderView(fragment.headerView)) {
            return;
        }
        if (fragment.homeModel == null) {
            return;
        }
        List<BannerModel> banners = fragment.homeModel.getBanner();
        // The index is range-checked because bannerIndex is only assigned once banners exist, and
        // its default is 0. The id list only has to be non-empty; the actual state is read back
        // from CollectCacheManager.
        if (ListUtils.isNotEmpty(banners)
                && fragment.bannerIndex >= 0
                && fragment.bannerIndex < banners.size()
                && ListUtils.isNotEmpty(collectIds)) {
            BannerModel banner = banners.get(fragment.bannerIndex);
            LottieAnimationView imgCollect = fragment.headerView.findViewById(R.id.img_collect);
            // Lottie progress 1 shows the end frame, the collected look; progress 0 shows the
            // start frame.
            imgCollect.setProgress(CollectCacheManager.getInstance().isCollected(banner.getId()) ? 1F : 0F);
        }
    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onComplete() {

    }
}
