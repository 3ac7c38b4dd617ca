/*
 * Handles the reply to an add-inviter request made from AddInviterActivity. On success it saves
 * the typed code on the logged-in user, posts event code 2 on the default EventBus and shows the
 * activity's countdown dialog. On an API error it shows the server message in the activity's error
 * tip view.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.ViewUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 请求添加邀请码回调
 */
class AddInviterCallback extends BaseObserver<StatusModel> {

    final AddInviterActivity activity;

    AddInviterCallback(AddInviterActivity activity, LoadingListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        UserEntity entity = DaoManager.getLoginUser();
        if (entity != null) {
            // The code is read from the input when the reply arrives, not when the request was
            // sent.
            entity.setInviterCode(activity.editValue.getText().toString());
            DaoManager.getInstance().getDaoSession().getUserEntityDao().update(entity);
        }
        // This event is posted even when no user is logged in and nothing was saved.
        EventBus.getDefault().post(EventFactory.create(2));
        activity.showCountdownDialog();
    }

    @Override
    protected void onApiError(ApiException e) {
        ViewUtils.showErrorTip(e.getMsg(), activity.txtErrorTip);
    }
}
