/*
 * Starts QQ account binding for the logged-in user through UMShareAPI, using the auth listener
 * held by UserInfoActivity.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.utils.push.ShareHelper;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

class QqBindClickListener implements View.OnClickListener {

    private final UserInfoActivity activity;

    QqBindClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A bind flag of 1 means already bound, as ThirdPartyBindCallback sets it, and then the
        // tap does nothing.
        if (DaoManager.getLoginUser().getBindQq().intValue() != 1) {
            // The share config is applied before getPlatformInfo so the auth request uses it.
            UMShareAPI.get(activity.activity).setShareConfig(ShareHelper.createShareConfig());
            UMShareAPI.get(activity.activity).getPlatformInfo(activity.activity, SHARE_MEDIA.QQ, activity.authListener);
        }
    }
}
