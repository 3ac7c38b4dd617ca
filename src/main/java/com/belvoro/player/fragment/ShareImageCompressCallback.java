/*
 * Compression callback for an image being shared to one platform. It shows the fragment's loading
 * indicator at start. When compression finishes, it hides the indicator and passes the output path
 * and platform to uploadImageAndShare.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.utils.ImageCompress;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.Map;

class ShareImageCompressCallback implements ImageCompress.CompressCallback {
    final ShareAwardFragment fragment;
    final SHARE_MEDIA media;
    ShareImageCompressCallback(ShareAwardFragment fragment,SHARE_MEDIA media) {
        this.fragment = fragment;
        this.media = media;
    }
    @Override
    public void onStart() {
        fragment.showLoading("");
    }

    @Override
    public void onResult(ImageCompress.CompressResult result) {
        fragment.hideLoading();
        fragment.uploadImageAndShare(result.getOutputPath(), media);
    }

    @Override
    public void onBatchResult(Map<String, File> map) {
        // A batch result only hides the loading indicator; nothing is uploaded or shared.
        fragment.hideLoading();
    }
}
