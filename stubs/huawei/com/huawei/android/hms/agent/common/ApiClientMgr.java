// Stand-in for the HMS Agent kit's ApiClientMgr: hands out one client that connects nowhere.
package com.huawei.android.hms.agent.common;

import com.huawei.hms.api.HuaweiApiClient;

public final class ApiClientMgr {
    public static final ApiClientMgr INST = new ApiClientMgr();

    private final HuaweiApiClient client = new HuaweiApiClient();

    private ApiClientMgr() {
    }

    public HuaweiApiClient getApiClient() {
        return client;
    }
}
