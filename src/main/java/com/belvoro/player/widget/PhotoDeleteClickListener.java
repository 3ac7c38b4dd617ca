/*
 * Removes one photo from the adapter when its delete control is tapped, then tells the photos
 * view's delete listener the position and the photo that went.
 */
package com.belvoro.player.widget;

import android.view.View;

import com.belvoro.player.model.AddPhoto;

/**
 * 删除一张图片并通知删除监听
 */
class PhotoDeleteClickListener implements View.OnClickListener {
    final AddPhotosAdapter adapter;
    final int position;
    final AddPhoto photo;

    PhotoDeleteClickListener(AddPhotosAdapter adapter, int position, AddPhoto photo) {
        this.adapter = adapter;
        this.position = position;
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        // A position outside the current list is ignored, so no removal and no callback happen.
        if (position < 0 || position >= adapter.getDataList().size()) {
            return;
        }
        adapter.remove(position);
        if (adapter.photosView.deleteListener != null) {
            adapter.photosView.deleteListener.onPhotoRemoved(position, photo);
        }
    }
}
