/*
 * Runs the loading indicator around image compression and passes the compressed avatar on for
 * upload. onStart shows loading and both result callbacks hide it, but only the batch result
 * stores a path and starts the upload.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.utils.ImageCompress;

import java.io.File;
import java.util.Map;

class AccountSafeImageCallback implements ImageCompress.CompressCallback {
    final AccountSafeActivity activity;

    AccountSafeImageCallback(AccountSafeActivity accountSafeActivity) {
        this.activity = accountSafeActivity;
    }

    @Override // com.belvoro.player.utils.ImageCompress.CompressCallback
    public void onStart() {
        this.activity.showLoading("");
    }

    @Override // com.belvoro.player.utils.ImageCompress.CompressCallback
    public void onResult(ImageCompress.CompressResult compressResult) {
        this.activity.hideLoading();
    }

    @Override // com.belvoro.player.utils.ImageCompress.CompressCallback
    public void onBatchResult(Map<String, File> map) {
        this.activity.hideLoading();
        // The map must hold a "file" entry; without it getPath is called on null and throws
        // NullPointerException. The path is stored before uploadAvatar is called.
        this.activity.avatarPath = map.get("file").getPath();
        this.activity.uploadAvatar();
    }
}
