/*
 * Wraps image compression for ShareCustomFragment in a loading indicator. The start of compression
 * shows the indicator, and a single result hides it and passes the compressed file's output path,
 * with the stored platform, to uploadImageAndShare.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.utils.ImageCompress;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.Map;

/**
 * 图片压缩回调
 */
class ShareImageCompressListener implements ImageCompress.CompressCallback {
    final ShareCustomFragment shareCustomFragment;
    final SHARE_MEDIA media;

    ShareImageCompressListener(ShareCustomFragment shareCustomFragment, SHARE_MEDIA media) {
        this.shareCustomFragment = shareCustomFragment;
        this.media = media;
    }

    @Override
    public void onStart() {
        shareCustomFragment.showLoading("");
    }

    @Override
    public void onResult(ImageCompress.CompressResult result) {
        shareCustomFragment.hideLoading();
        shareCustomFragment.uploadImageAndShare(result.getOutputPath(), media);
    }

    @Override
    public void onBatchResult(Map<String, File> map) {
        // A batch result only hides the loading view; nothing is uploaded or shared on this path.
        shareCustomFragment.hideLoading();
    }
}
