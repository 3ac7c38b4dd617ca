// Stand-in for HMS PayResultInfo: a pay result code.
package com.huawei.hms.support.api.pay;

public class PayResultInfo {
    public static final int PAY_STATE_SUCCESS = 0;
    public static final int PAY_STATE_CANCEL = 30000;

    private final int returnCode;

    public PayResultInfo(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
