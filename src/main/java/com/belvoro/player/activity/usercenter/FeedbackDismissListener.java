/*
 * Closes the feedback screen once the completion dialog is dismissed, whether that happens by
 * button, back key or cancel.
 */
package com.belvoro.player.activity.usercenter;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 意见反馈完成对话框关闭监听器，设置结果并关闭当前界面
 */
class FeedbackDismissListener implements DialogInterface.OnDismissListener {
    private final FeedbackActivity activity;

    FeedbackDismissListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The result is set before finish so that the calling screen receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
