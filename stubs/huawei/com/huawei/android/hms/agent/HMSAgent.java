// Stand-in for the HMS Agent kit's HMSAgent: Huawei ID sign-in answers at once with an account made
// from the device; pay answers unpaid (the user cancelled); the update check finds nothing.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.os.Build;

import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.hwid.handler.SignInHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.util.UUID;

public final class HMSAgent {
    public static final int AGENT_SUCCESS = 0;

    private HMSAgent() {
    }

    public static void checkUpdate(Activity activity, CheckUpdateHandler handler) {
        if (handler != null) {
            handler.onResult(AGENT_SUCCESS);
        }
    }

    public static final class Hwid {
        private Hwid() {
        }

        /**
         * Ignores forceLogin and answers at once with success on the calling thread, unlike HMS,
         * which signs in through its service; one manufacturer and model always yield one openId.
         */
        public static void signIn(boolean forceLogin, SignInHandler handler) {
            String openId = UUID.nameUUIDFromBytes(("hwid:" + Build.MANUFACTURER + ":" + Build.MODEL).getBytes())
                    .toString().replace("-", "");
            String accessToken = UUID.nameUUIDFromBytes(openId.getBytes()).toString().replace("-", "");
            handler.onResult(AGENT_SUCCESS, new SignInHuaweiId(openId, accessToken,
                    "huawei_" + openId.substring(0, 6), ""));
        }
    }

    public static final class Pay {
        private Pay() {
        }

        public static void pay(PayReq request, PayHandler handler) {
            handler.onResult(PayResultInfo.PAY_STATE_CANCEL, new PayResultInfo(PayResultInfo.PAY_STATE_CANCEL));
        }
    }
}
