/*
 * Banner click listener for UserCenterFragment that opens a web view for the clicked activity
 * entry.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.model.UserCenterActivityModel;
import com.belvoro.player.widget.BannerLayout;

class UserCenterBannerClickListener implements BannerLayout.OnBannerClickListener {
    final UserCenterFragment fragment;

    UserCenterBannerClickListener(UserCenterFragment userCenterFragment) {
        this.fragment = userCenterFragment;
    }

    @Override
    public void onBannerClick(int i) {
        // The clicked position indexes activityModels directly, so the list must hold
        // UserCenterActivityModel entries in banner order. Its H5 URL and the model itself are
        // passed on to WebViewActivity.
        UserCenterActivityModel userCenterActivityModel = (UserCenterActivityModel) this.fragment.activityModels.get(i);
        WebViewActivity.start(this.fragment.context, userCenterActivityModel.getH5Url(), 1, userCenterActivityModel);
    }
}
