// Stand-in for ShareInstall: no install is attributed here, so there is nothing to set up and the
// install parameters come back empty.
package com.sh.sdk.shareinstall;

import android.content.Context;

import com.sh.sdk.shareinstall.listener.GetInstallParamsListener;

public class ShareInstall {
    private static final ShareInstall INSTANCE = new ShareInstall();

    public static ShareInstall getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void getInstallParams(GetInstallParamsListener listener) {
        listener.onGetInstallFinish("");
    }

    public void reportRegister() {
    }
}
