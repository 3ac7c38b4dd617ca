/*
 * Handles the verify-email response. On success it updates the locally stored logged-in account,
 * notifies EventBus subscribers and stacks BindEmailSuccFragment into R.id.container. An API error
 * instead places the error's message in the fragment's tip view.
 */
package com.belvoro.player.fragment.email;

import com.blankj.utilcode.util.FragmentUtils;
import com.belvoro.player.R;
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
 * 绑定成功: 保存邮箱到登录用户, 发送事件2, 显示绑定成功
 */
class BindEmailSubscriber extends BaseObserver<StatusModel> {
    final BindEmailFragment fragment;

    BindEmailSubscriber(BindEmailFragment fragment, LoadingListener loadingListener) {
        super(loadingListener, true, false);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        // The address is read from the field again when the response arrives, so an edit made
        // during the request is the value that gets saved and displayed.
        String email = fragment.getEmail();
        UserEntity user = DaoManager.getLoginUser();
        // If there is no logged-in user, the database write is skipped, but the event and the
        // success screen still follow.
        if (user != null) {
            user.setEmail(email);
            DaoManager.getInstance().getDaoSession().getUserEntityDao().update(user);
        }
        EventBus.getDefault().post(EventFactory.create(2));
        FragmentUtils.add(fragment.getFragmentManager(), BindEmailSuccFragment.newInstance(email), R.id.container, false, true);
    }

    @Override
    protected void onApiError(ApiException e) {
        // Only API errors are handled here; any other failure is left to BaseObserver.
        ViewUtils.showTip(e.getMsg(), fragment.txtErrorTip);
    }
}
