/*
 * Handles a successful avatar save. It posts the event from EventFactory.create(2) on the default
 * EventBus, then writes the activity's current avatarPath into the logged-in user's stored record.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

import org.greenrobot.eventbus.EventBus;

class AccountSafeSaveCallback extends BaseObserver<StatusModel> {
    final AccountSafeActivity activity;

    AccountSafeSaveCallback(AccountSafeActivity accountSafeActivity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = accountSafeActivity;
    }

    @Override // com.belvoro.player.http.BaseObserver
    protected void onSuccess(StatusModel statusModel) {
        EventBus.getDefault().post(EventFactory.create(2));
        UserEntity loginUser = DaoManager.getLoginUser();
        // With no logged-in user, only the event is posted and nothing is written locally.
        if (loginUser != null) {
            loginUser.setAvatar(this.activity.avatarPath);
            DaoManager.getInstance().getDaoSession().getUserEntityDao().update(loginUser);
        }
    }
}
