/*
 * Finishes an avatar change for UserCenterFragment. Once the portrait request succeeds, it shows
 * selectedImagePath in imgPortrait through ImageLoader2. If a user is logged in, it also writes
 * the same path as that user's avatar through the DAO session's UserEntityDao.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

/**
 * Shows the new avatar and saves it to the logged-in user. 
 */
class UserPortraitUpdateCallback extends BaseObserver<StatusModel> {
    private final UserCenterFragment fragment;

    UserPortraitUpdateCallback(UserCenterFragment fragment, LoadingListener loadingListener) {
        super(loadingListener);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        // Reads selectedImagePath, which UserAvatarUploadMapper or the compress callback set
        // earlier.
        ImageLoader2.display(fragment.selectedImagePath, fragment.imgPortrait, fragment.context);
        UserEntity userEntity = DaoManager.getLoginUser();
        // With no logged-in user only the image view changes, and nothing is stored.
        if (userEntity != null) {
            userEntity.setAvatar(fragment.selectedImagePath);
            DaoManager.getInstance().getDaoSession().getUserEntityDao().update(userEntity);
        }
    }
}
