/*
 * Receives the result of adding a Huawei withholding plan and, when the status code is 0, opens
 * the SDK's resolution screen so the user can confirm the sign-up. The outcome of that screen
 * comes back through HuaweiPayManager.onActivityResult with REQUEST_CODE_SIGN.
 */
package com.belvoro.player.pay;

import android.app.Activity;
import android.content.IntentSender;

import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.pay.PayResult;

class HuaweiSignResultCallback implements ResultCallback<PayResult> {

    final HuaweiPayManager owner;
    final Activity activity;

    HuaweiSignResultCallback(HuaweiPayManager owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    // 返回页面展示订购页面
    @Override
    public void onResult(PayResult payResult) {
        Status status = payResult.getStatus();
        // Any other status code reports nothing to the callback.
        if (status.getStatusCode() == 0) {
            try {
                status.startResolutionForResult(activity, HuaweiPayManager.REQUEST_CODE_SIGN);
            } catch (IntentSender.SendIntentException exp) {
                // If the screen cannot be launched, the sign-up is reported as error 30006.
                if (owner.callback != null) {
                    owner.callback.onPayError(PayResultCallBack.PayType.HUAWEISIGN, 30006);
                }
            }
        }
    }

}
