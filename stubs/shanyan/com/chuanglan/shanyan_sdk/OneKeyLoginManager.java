// Stand-in for ShanYan one-key login OneKeyLoginManager: init succeeds (code 1022) for the app id
// it is given.
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.InitListener;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        listener.getInitStatus(1022, "{\"appId\":\"" + appId + "\",\"innerDesc\":\"init ok\"}");
    }
}
