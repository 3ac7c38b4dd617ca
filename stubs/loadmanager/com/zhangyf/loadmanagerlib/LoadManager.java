// Stand-in for loadmanagerlib LoadManager: the default loading, retry and empty layouts that the
// wrapped views show.
package com.zhangyf.loadmanagerlib;

import androidx.annotation.LayoutRes;

public class LoadManager {
    static int sLoadingLayoutId;
    static int sRetryLayoutId;
    static int sEmptyLayoutId;

    public static void init(@LayoutRes int loadingLayoutId, @LayoutRes int retryLayoutId, @LayoutRes int emptyLayoutId) {
        sLoadingLayoutId = loadingLayoutId;
        sRetryLayoutId = retryLayoutId;
        sEmptyLayoutId = emptyLayoutId;
    }
}
