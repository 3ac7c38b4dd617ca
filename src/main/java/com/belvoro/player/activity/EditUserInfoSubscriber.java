/*
 * Reacts to a successful nickname submit from EditUserInfoActivity. The nickname is read from
 * nickEdit when the response arrives, and the local user row is written through the DAO before the
 * event goes out.
 */
package com.belvoro.player.activity;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 昵称保存成功: 更新本地登录用户, 发送事件2, 关闭页面
 */
class EditUserInfoSubscriber extends BaseObserver<StatusModel> {

    final EditUserInfoActivity activity;

    EditUserInfoSubscriber(EditUserInfoActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        UserEntity userEntity = DaoManager.getLoginUser();
        // With no stored login user, the database write is skipped, but the event is still posted
        // and the screen still closes.
        if (userEntity != null) {
            userEntity.setNickName(activity.nickEdit.getText().toString());
            DaoManager.getInstance().getDaoSession().getUserEntityDao().update(userEntity);
        }
        // Posted after the DAO update, so a subscriber that reloads the login user gets the new
        // nickname.
        EventBus.getDefault().post(EventFactory.createEvent(2));
        activity.finish();
    }
}
