// Stand-in for the HMS Agent kit's PayHandler.
package com.huawei.android.hms.agent.pay.handler;

import com.huawei.hms.support.api.pay.PayResultInfo;

public interface PayHandler {
    void onResult(int code, PayResultInfo payInfo);
}
