/*
 * Handles a successful avatar update: it announces a profile change through EventBus and saves the
 * new avatar path on the stored current user.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

import org.greenrobot.eventbus.EventBus;

class UserInfoUpdateCallback extends BaseObserver<StatusModel> {
    final UserInfoActivity activity;

    UserInfoUpdateCallback(UserInfoActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(StatusModel model) {
        // UserInfoActivity listens for event type 2 and reloads its data on the next resume.
        EventBus.getDefault().post(EventFactory.create(2));
        UserEntity user = DaoManager.getCurrentUser();
        if (user != null) {
            // avatarPath here holds the path that UploadAvatarFunction copied from the upload
            // result.
            user.setAvatar(activity.avatarPath);
            DaoManager.getInstance().getDaoSession().getUserEntityDao().update(user);
        }
    }
}
