/*
 * Handles a successful nickname-save response. It posts an app event, then copies the nickname
 * shown on UserInfoActivity into the locally stored logged-in user and writes that row back
 * through the DAO.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

import org.greenrobot.eventbus.EventBus;

class NicknameSaveCallback extends BaseObserver<StatusModel> {

    private final UserInfoActivity activity;

    NicknameSaveCallback(UserInfoActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override
    protected void handleResult(StatusModel model) {
        // Event code 2 is sent even when no user is stored locally.
        EventBus.getDefault().post(EventFactory.create(2));
        UserEntity userEntity = DaoManager.getLoginUser();
        // With no local login user, only the event is sent and nothing is written.
        if (userEntity != null) {
            // The nickname is read from the on-screen field when the response arrives, not taken
            // from the response model.
            userEntity.setNickName(activity.linearNick.txtInfo.getText().toString());
            DaoManager.getInstance().getDaoSession().getUserEntityDao().update(userEntity);
        }
    }
}
