/*
 * Receives the one-key-login SDK's initialisation result from App.initOneKeyLogin and only writes
 * the code and message to the debug log.
 */
package com.belvoro.player.config;

import com.blankj.utilcode.util.LogUtils;
import com.chuanglan.shanyan_sdk.listener.InitListener;

class InitCallback implements InitListener {
    final App app;

    InitCallback(App app) {
        this.app = app;
    }

    @Override
    public void getInitStatus(int code, String result) {
        LogUtils.d("getInitStatus", code, result);
    }
}
