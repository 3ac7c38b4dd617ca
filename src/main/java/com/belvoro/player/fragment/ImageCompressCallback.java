/*
 * Connects image compression to the share screen. It shows loading while compressing, then hides
 * it and uploads the single compressed file for the chosen platform.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.utils.ImageCompress;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.Map;

/**
 * 图片压缩结果
 */
class ImageCompressCallback implements ImageCompress.CompressCallback {
    final ShareSelectedTemplateFragmemt shareFragment;
    final SHARE_MEDIA shareMedia;

    ImageCompressCallback(ShareSelectedTemplateFragmemt shareFragment, SHARE_MEDIA shareMedia) {
        this.shareFragment = shareFragment;
        this.shareMedia = shareMedia;
    }

    @Override
    public void onStart() {
        shareFragment.showLoading("");
    }

    @Override
    public void onResult(ImageCompress.CompressResult result) {
        shareFragment.hideLoading();
        // The compressed output path, not the source file, is uploaded. Batch results only hide
        // the loading.
        shareFragment.uploadImage(result.getOutputPath(), shareMedia);
    }

    @Override
    public void onBatchResult(Map<String, File> targetPaths) {
        shareFragment.hideLoading();
    }
}
