// Stand-in for ShareInstall: no install is attributed here, so there is nothing to set up.
package com.sh.sdk.shareinstall;

import android.content.Context;

public class ShareInstall {
    private static final ShareInstall INSTANCE = new ShareInstall();

    public static ShareInstall getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
