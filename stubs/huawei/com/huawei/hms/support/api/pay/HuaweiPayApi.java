// Stand-in for HMS HuaweiPayApi: billing answers unpaid. A withholding plan is accepted only as far
// as asking for the user's confirmation, which the stand-in Status cannot open, so the app reports
// signing failed; every pay result read from an Intent is cancelled.
package com.huawei.hms.support.api.pay;

import android.content.Intent;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.WithholdRequest;

public class HuaweiPayApi {
    public PendingResult<PayResult> addWithholdingPlan(HuaweiApiClient client, WithholdRequest request) {
        return new PendingResult<>(new PayResult(new Status(PayResultInfo.PAY_STATE_SUCCESS)));
    }

    public PayResultInfo getPayResultInfoFromIntent(Intent data) {
        return new PayResultInfo(PayResultInfo.PAY_STATE_CANCEL);
    }
}
