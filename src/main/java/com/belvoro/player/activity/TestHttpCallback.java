/*
 * Logs the outcome of an OkHttp call made by TestActivity. A failure logs the IOException, and a
 * response logs its body object.
 */
package com.belvoro.player.activity;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class TestHttpCallback implements Callback {
    final TestActivity activity;

    @Override
    public void onFailure(Call call, IOException e) {
        // Failures only go to LogUtils.d, and nothing is retried or shown.
        LogUtils.d(new Object[]{e});
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The finally block closes the response even if logging throws, which releases the
        // connection. The body object is passed to the log, and its content is not read here.
        try {
            LogUtils.d(new Object[]{response.body()});
        } finally {
            response.close();
        }
    }

    TestHttpCallback(TestActivity activity) {
        this.activity = activity;
    }
}
