/*
 * Watches ImageCompress while the avatar is compressed. It shows a loading indicator when
 * compression starts and hides it in either result callback.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.utils.ImageCompress;

import java.io.File;
import java.util.Map;

/**
 * Upload the compressed avatar after compression completes. 
 */
class UserPortraitCompressCallback implements ImageCompress.CompressCallback {
    private final UserCenterFragment fragment;

    UserPortraitCompressCallback(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.showLoading("");
    }

    @Override
    public void onResult(ImageCompress.CompressResult result) {
        fragment.hideLoading();
    }

    /**
     * Only the batch result moves on to the upload: it expects a 'file' entry, stores that entry's
     * path in selectedImagePath and then calls uploadAvatarFile.
     */
    @Override
    public void onBatchResult(Map<String, File> map) {
        fragment.hideLoading();
        fragment.selectedImagePath = map.get("file").getPath();
        fragment.uploadAvatarFile();
    }
}
