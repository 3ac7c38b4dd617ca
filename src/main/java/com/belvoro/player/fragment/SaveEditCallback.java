/*
 * After SingleEditTextFragment's save succeeds, posts event code 2, copies the edited text into
 * the stored login user's nick name, and closes the screen with RESULT_OK.
 */
package com.belvoro.player.fragment;

import android.app.Activity;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

class SaveEditCallback extends BaseObserver<StatusModel> {

    final SingleEditTextFragment editFragment;

    SaveEditCallback(SingleEditTextFragment editFragment, LoadingListener l) {
        super(l);
        this.editFragment = editFragment;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        org.greenrobot.eventbus.EventBus.getDefault().post(EventFactory.createEvent(2));
        //更新用户信息
        UserEntity userEntity = DaoManager.getLoginUser();
        // With no logged-in user, the local record is skipped but the screen still closes.
        if (userEntity != null) {
            userEntity.setNickName(editFragment.editValue.getText().toString());
            DaoManager.getInstance().getDaoSession().getUserEntityDao().update(userEntity);
        }
        // The result is set before the back press, so it is in place when the screen closes.
        editFragment.getActivity().setResult(Activity.RESULT_OK);
        editFragment.getActivity().onBackPressed();
    }
}
