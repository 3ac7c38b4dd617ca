/*
 * Shows loading when feedback images start compressing and hides it on each result; the batch
 * result map is passed whole to FeedbackActivity.submit.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.utils.ImageCompress;

import java.io.File;
import java.util.Map;

/**
 * 图片压缩完成后提交反馈
 */
class FeedbackCompressListener implements ImageCompress.CompressCallback {
    private final FeedbackActivity activity;

    FeedbackCompressListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading("");
    }

    @Override
    public void onResult(ImageCompress.CompressResult result) {
        // A single result only hides loading and does not submit.
        activity.hideLoading();
    }

    @Override
    public void onBatchResult(Map<String, File> map) {
        activity.hideLoading();
        activity.submit(map);
    }
}
