/*
 * Takes the install parameters returned by the ShareInstall SDK, logs them and stores the string
 * in AppConfig.installData for other code to read. It then reports the registration to the SDK.
 */
package com.belvoro.player.activity;

import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.config.AppConfig;

class WelcomeInstallListener implements com.sh.sdk.shareinstall.listener.GetInstallParamsListener {
    final WelcomeActivity activity;

    //sdk安装数据获取完成回调
    @Override
    public void onGetInstallFinish(String data) {
        LogUtils.d(new Object[]{"onGetInstallFinish", data});
        AppConfig.getInstance().installData = data;
        // The report runs only after installData is set, so the value is stored even if the report
        // fails.
        com.sh.sdk.shareinstall.ShareInstall.getInstance().reportRegister();
    }

    WelcomeInstallListener(WelcomeActivity activity) {
        this.activity = activity;
    }

}
