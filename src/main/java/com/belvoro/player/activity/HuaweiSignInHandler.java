/*
 * Receives the Huawei ID sign-in result from the HMS agent. Code 0 passes the signed-in ID to
 * LoginActivity.loginByHuawei. Any other code shows a message asking the user to log in with a
 * phone number instead.
 */
package com.belvoro.player.activity;

import com.blankj.utilcode.util.LogUtils;
import com.huawei.android.hms.agent.hwid.handler.SignInHandler;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;

class HuaweiSignInHandler implements SignInHandler {
    final LoginActivity activity;

    @Override
    public void onResult(int code, SignInHuaweiId signInId) {
        // The result is logged before the code check, so failed sign-ins are logged too.
        LogUtils.d(new Object[]{signInId});
        if (code == 0) {
            activity.loginByHuawei(signInId);
        } else {
            activity.showErrorMessage("登录失败，请使用手机号直接登录");
        }
    }

    HuaweiSignInHandler(LoginActivity activity) {
        this.activity = activity;
    }
}
