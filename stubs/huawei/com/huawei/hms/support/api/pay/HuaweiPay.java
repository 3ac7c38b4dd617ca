// Stand-in for HMS HuaweiPay: the entry point to the pay API.
package com.huawei.hms.support.api.pay;

public final class HuaweiPay {
    public static final HuaweiPayApi HuaweiPayApi = new HuaweiPayApi();

    private HuaweiPay() {
    }
}
