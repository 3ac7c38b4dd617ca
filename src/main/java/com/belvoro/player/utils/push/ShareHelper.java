/*
 * Sets up analytics and social login. initShareSdk switches page tracking to manual mode, turns on
 * crash catching, and registers the WeChat, QQ and Weibo keys from string resources.
 * fetchPlatformInfo applies a freshly built share config before asking a platform for the user's
 * profile through the given listener.
 */
package com.belvoro.player.utils.push;

import android.app.Activity;
import android.content.Context;

import com.belvoro.player.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareHelper {

    public static void initShareSdk(Context context) {
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        MobclickAgent.setCatchUncaughtExceptions(true);

        //微信登录
        PlatformConfig.setWeixin(context.getString(R.string.wechat_appId), context.getString(R.string.wechat_appsecret));
        //qq登录
        PlatformConfig.setQQZone(context.getString(R.string.qq_appId), context.getString(R.string.qq_APPKEY));
        //微博登录
        PlatformConfig.setSinaWeibo(context.getString(R.string.sina_app_key), context.getString(R.string.sina_appsecret), "http://m.videoapp.example");
    }

    /**
     * Returns a new config on every call, so callers never share one instance.
     */
    public static UMShareConfig createShareConfig() {
        UMShareConfig config = new UMShareConfig();
        //是否在授权时请求用户个人信息（用户性别，地址，头像等）
        config.isNeedAuthOnGetUserInfo(true);
        // No share edit screen is shown before sending.
        config.isOpenShareEditActivity(false);
        //微博授权模式
        config.setSinaAuthType(1);
        config.setFacebookAuthType(1);
        config.setShareToLinkedInFriendScope(0);
        return config;
    }

    public static void fetchPlatformInfo(Activity activity, SHARE_MEDIA shareMedia, UMAuthListener authListener) {
        // The config is set on each call, before getPlatformInfo, so its request for user details
        // during authorization applies to this fetch.
        UMShareAPI.get(activity).setShareConfig(createShareConfig());
        UMShareAPI.get(activity).getPlatformInfo(activity, shareMedia, authListener);
    }
}
