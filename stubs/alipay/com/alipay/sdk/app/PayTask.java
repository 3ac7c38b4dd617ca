// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android). The served PayTask, with
// no Alipay app installed, posts the order to Alipay's gateway, opens its own web pay page and waits
// for it, which blocks under Robolectric. Billing can't happen here: every payment answers
// resultStatus 6001 (the user cancelled) at once.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }

    public synchronized String pay(String orderInfo, boolean showLoading) {
        Map<String, String> result = payV2(orderInfo, showLoading);
        return "resultStatus={" + result.get("resultStatus") + "};memo={" + result.get("memo")
                + "};result={" + result.get("result") + "}";
    }

    public String getVersion() {
        return "15.8.12";
    }
}
