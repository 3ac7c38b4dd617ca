// Stand-in for HMS HuaweiApiClient: a client that is never connected.
package com.huawei.hms.api;

public class HuaweiApiClient {
    public boolean isConnected() {
        return false;
    }
}
