/*
 * Shows loading when cover compression starts and hides it on any result; a batch result stores
 * the compressed file's path as the cover and then starts the upload.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.utils.ImageCompress;

import java.io.File;
import java.util.Map;

/**
 * 封面压缩后上传, 压缩文件放在"file"下
 */
class CompressCallback implements ImageCompress.CompressCallback {
    final CollectListActivity activity;

    CompressCallback(CollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading("");
    }

    @Override
    public void onResult(ImageCompress.CompressResult result) {
        activity.hideLoading();
    }

    @Override
    public void onBatchResult(Map<String, File> map) {
        activity.hideLoading();
        File file = map.get("file");
        // If the map has no "file" entry, the previous coverImagePath is kept and uploadCover
        // still runs.
        if (file != null) {
            activity.coverImagePath = file.getPath();
        }
        activity.uploadCover();
    }
}
