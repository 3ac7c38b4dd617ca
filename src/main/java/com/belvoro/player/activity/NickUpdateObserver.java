/*
 * Completes a nickname change made in SingleEditTextActivity, with the new name read from
 * editValue when the response arrives. Unlike EditUserInfoSubscriber, it posts the event before
 * updating the local row, and it reports a result to the calling screen.
 */
package com.belvoro.player.activity;

import android.app.Activity;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 昵称修改成功: 发送事件2, 更新本地登录用户的昵称, 带RESULT_OK关闭页面
 */
class NickUpdateObserver extends BaseObserver<StatusModel> {
    final SingleEditTextActivity activity;

    NickUpdateObserver(SingleEditTextActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        // Posted before the DAO update, so a subscriber that reloads the login user during this
        // post still reads the old nickname.
        EventBus.getDefault().post(EventFactory.createEvent(2));
        UserEntity userEntity = DaoManager.getLoginUser();
        // With no stored login user, only the local write is skipped; the result is still set and
        // the screen still closes.
        if (userEntity != null) {
            userEntity.setNickName(activity.editValue.getText().toString());
            DaoManager.getInstance().getDaoSession().getUserEntityDao().update(userEntity);
        }
        // The result is set before finish so that the calling screen receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
