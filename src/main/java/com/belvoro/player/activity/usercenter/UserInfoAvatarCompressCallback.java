/*
 * Tracks avatar image compression for UserInfoActivity. It shows loading when compression starts,
 * hides it on either result, and starts the upload after a batch result.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.utils.ImageCompress;

import java.io.File;
import java.util.Map;

class UserInfoAvatarCompressCallback implements ImageCompress.CompressCallback {

    private final UserInfoActivity activity;

    UserInfoAvatarCompressCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBatchResult(Map<String, File> files) {
        activity.hideLoading();
        // The batch result's "file" entry holds the compressed image; its path must be set before
        // uploadAvatar runs.
        activity.avatarPath = files.get("file").getPath();
        activity.uploadAvatar();
    }

    @Override
    public void onResult(ImageCompress.CompressResult result) {
        // A single result only hides loading and starts no upload.
        activity.hideLoading();
    }

    @Override
    public void onStart() {
        activity.showLoading("");
    }
}
