// Stand-in for Umeng U-Share UMShareAPI: a platform sign-in answers at once with an account made
// from the platform and the app's package (uid, accessToken, name), as the platform's SDK would.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String uid = UUID.nameUUIDFromBytes((platform + ":" + PlatformConfig.APP_IDS.get(platform) + ":"
                + activity.getPackageName()).getBytes()).toString().replace("-", "");
        Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("openid", uid);
        data.put("accessToken", UUID.nameUUIDFromBytes(uid.getBytes()).toString().replace("-", ""));
        data.put("name", platform.name().toLowerCase() + "_" + uid.substring(0, 6));
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
