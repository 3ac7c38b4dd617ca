// Stand-in for the HMS Agent kit's SignInHandler.
package com.huawei.android.hms.agent.hwid.handler;

import com.huawei.hms.support.api.hwid.SignInHuaweiId;

public interface SignInHandler {
    void onResult(int code, SignInHuaweiId signInId);
}
