/*
 * Keeps the feedback screen's image counter in step with the photo list: each time a photo is
 * removed, the label is rewritten as the current count over four.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.model.AddPhoto;
import com.belvoro.player.widget.AddPhotosView;

/**
 * 添加图片变化监听器
 */
class AddPhotoChangeListener implements AddPhotosView.DeleteListener {
    private final FeedbackActivity activity;

    AddPhotoChangeListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoRemoved(int index, AddPhoto key) {
        activity.txtImgCount.setText(activity.addPhoto.getImageList().size()+"/4");
    }
}
