/*
 * Tapping the share image in ShareCustomFragment opens image selection through onBtnChooseClicked,
 * but only while the custom layout has no share image URL. Once a URL is set, taps do nothing.
 */
package com.belvoro.player.fragment;

import android.text.TextUtils;
import android.view.View;

/**
 * 单击事件
 */
class ShareImageTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {
    final ShareCustomFragment shareCustomFragment;

    ShareImageTapListener(ShareCustomFragment shareCustomFragment) {
        this.shareCustomFragment = shareCustomFragment;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        if (TextUtils.isEmpty(shareCustomFragment.customLayout.getShareImageUrl())) {
            shareCustomFragment.onBtnChooseClicked();
        }
    }
}
