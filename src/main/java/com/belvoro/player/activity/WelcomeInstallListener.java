package com.belvoro.player.activity;

import com.blankj.utilcode.util.W;
import com.belvoro.player.config.AppConfig;

/**
 * Holds the welcome activity but never uses it; only the install data is kept.
 */
class WelcomeInstallListener implements com.sh.sdk.shareinstall.f.c_2 {
    final WelcomeActivity activity;

    //sdk安装数据获取完成回调
    @Override
    public void a(String data) {
        W.b(new Object[]{"onGetInstallFinish", data});
        // Overwrites any earlier installData with this value, null included.
        AppConfig.getInstance().installData = data;
        com.sh.sdk.shareinstall.f_2.f().a();
    }

    WelcomeInstallListener(WelcomeActivity activity) {
        this.activity = activity;
    }

}
