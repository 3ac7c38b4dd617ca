/*
 * Handles a successful about-us configuration response by passing the config to AboutUsActivity
 * for display and then keeping a copy in memory.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.AboutUsConfig;

class AboutUsCallback extends BaseObserver<AboutUsConfig> {

    private final AboutUsActivity activity;

    AboutUsCallback(AboutUsActivity activity, LoadingListener loadingListener, boolean showLoading, boolean showError) {
        super(loadingListener, showLoading, showError);
        this.activity = activity;
    }

    @Override
    protected void handleResult(AboutUsConfig config) {
        activity.showAboutUsConfig(config);
        // The config goes into the process-wide CacheMemoryUtils instance under this fixed key, so
        // code that reads that key later can reuse the last response.
        com.blankj.utilcode.util.CacheMemoryUtils.getInstance().put("m=belvoro&c=account&a=aboutUs", config);
    }
}
