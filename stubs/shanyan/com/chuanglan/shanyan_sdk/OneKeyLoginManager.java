// Stand-in for ShanYan one-key login OneKeyLoginManager: init succeeds (code 1022) for the app id
// it is given; the carrier's number check is not reachable here, so the authorisation page is not
// shown and a one-key login answers at once (code 1000) with a token made from that app id and
// the device, which the API stand-in server takes as the carrier's answer. Without a ready SIM card
// the authorisation page fails to open (code 1023), as the carrier check would.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import java.util.UUID;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private String appId = "";
    private Context context;
    private ShanYanUIConfig uiConfig;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        this.appId = appId;
        this.context = context.getApplicationContext();
        listener.getInitStatus(1022, "{\"appId\":\"" + appId + "\",\"innerDesc\":\"init ok\"}");
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        listener.getPhoneInfoStatus(1022, "{\"innerDesc\":\"prefetch ok\"}");
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        this.uiConfig = config;
    }

    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        TelephonyManager telephony = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null || telephony.getSimState() != TelephonyManager.SIM_STATE_READY) {
            openListener.getOpenLoginAuthStatus(1023, "{\"innerDesc\":\"no SIM card ready\"}");
            return;
        }
        openListener.getOpenLoginAuthStatus(1000, "{\"innerDesc\":\"auth page opened\"}");
        String token = UUID.nameUUIDFromBytes(("shanyan:" + appId + ":" + Build.MANUFACTURER + ":" + Build.MODEL)
                .getBytes()).toString().replace("-", "");
        loginListener.getOneKeyLoginStatus(1000, "{\"token\":\"" + token + "\"}");
    }

    public void setLoadingVisibility(boolean visible) {
    }

    public void finishAuthActivity() {
        uiConfig = null;
    }
}
