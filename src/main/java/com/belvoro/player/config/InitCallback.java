package com.belvoro.player.config;

import com.blankj.utilcode.util.W;

class InitCallback implements com.chuanglan.shanyan_sdk.d.e_2 {
    final App app;

    InitCallback(App app) {
        this.app = app;
    }

    @Override
    public void a(int code, String result) {
        W.b("getInitStatus", code, result);
    }
}
