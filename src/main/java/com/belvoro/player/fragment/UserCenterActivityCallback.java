/*
 * Observer for the user center activity list. It stores the list on the fragment and picks a
 * banner layout by item count. With no items both views are hidden. With one item a single image
 * is shown and the carousel is kept invisible. With two or more the carousel auto-plays. If a
 * pending uuid was set, every item with that uuid is opened in a web view, and the uuid is then
 * cleared.
 */
package com.belvoro.player.fragment;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.UserCenterActivityModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

class UserCenterActivityCallback extends BaseObserver<List<UserCenterActivityModel>> {
    final UserCenterFragment fragment;

    UserCenterActivityCallback(UserCenterFragment fragment, LoadingListener loadingListener) {
        super(loadingListener);
        this.fragment = fragment;
    }

    @Override
    protected void onStart() {
        // The base onStart is not called here; loading stays off for this background request.
        showLoading = false;
    }

    @Override
    protected void handleResult(List<UserCenterActivityModel> list) {
        fragment.activityModels = list;
        // Image URLs are collected in list order, so urls.get(0) matches the first item.
        List<String> urls = new ArrayList<>();
        for (UserCenterActivityModel activityModel : list) {
            urls.add(activityModel.getImage());
        }
        if (ListUtils.isEmpty(list)){
            fragment.bannerView.setVisibility(View.GONE);
            fragment.imgSingleBanner.setVisibility(View.GONE);
        }else if (list.size() == 1){
            // INVISIBLE rather than GONE keeps the carousel's space in the layout while the single
            // image is shown.
            fragment.bannerView.setVisibility(View.INVISIBLE);
            fragment.imgSingleBanner.setVisibility(View.VISIBLE);
            ImageLoader2.display(urls.get(0),fragment.imgSingleBanner,fragment.context);
        }else {
            fragment.bannerView.setVisibility(View.VISIBLE);
            fragment.imgSingleBanner.setVisibility(View.GONE);
            fragment.bannerView.setAutoPlay(true);
            fragment.bannerView.setViewUrls(urls);
        }
        // The uuid is cleared whether or not any item matched, so it is acted on at most once.
        if (!TextUtils.isEmpty(fragment.pendingUuid) && ListUtils.isNotEmpty(fragment.activityModels)) {
            for (int i = 0; i < fragment.activityModels.size(); i++) {
                if (fragment.pendingUuid.equals(fragment.activityModels.get(i).getUuid())) {
                    UserCenterActivityModel activityModel = fragment.activityModels.get(i);
                    WebViewActivity.start(fragment.context, activityModel.getH5Url(), 1, activityModel);
                }
            }
            fragment.pendingUuid = "";
        }
    }
}
