/*
 * Wraps the QR capture screen. A non-empty decoded result is handed to ScanAuthActivity, and an
 * empty one only shows a toast. The scanner stays open until that confirmation screen returns
 * RESULT_OK, then it finishes. Resuming after any result restarts the camera preview.
 */
package com.belvoro.player.activity.usercenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ToastUtils;

import io.github.xudaojie.qrcodelib.CaptureActivity;

public class ScanActivity extends CaptureActivity {
    private boolean scanPending = false;

    @Override
    protected void handleResult(String result) {
        // This is set before the empty check, so even a failed decode makes later resumes restart
        // the preview.
        scanPending = true;
        if (TextUtils.isEmpty(result)) {
            ToastUtils.show("扫码失败");
            return;
        }
        // Opens the confirmation page with request code 28, which onActivityResult below matches.
        ScanAuthActivity.start(this, result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 28 为 ScanAuthActivity 的请求码
        if (requestCode == 28 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the gallery entry of the capture screen, so only live camera scanning is offered.
        galleryTv.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // scanPending is never cleared. After the first result, every resume with hasSurface set calls
        // restartPreview().
        if(hasSurface && scanPending) {
            restartPreview();
        }
    }

    /**
     * 跳转到手机扫码页面
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        Bundle bundle = new Bundle();
        ActivityNavigator.startActivity(context, ScanActivity.class, bundle);
    }
}
