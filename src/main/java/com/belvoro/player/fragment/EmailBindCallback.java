/*
 * Handles the server's answer to an email code submitted by EmailCodeCompleteListener. On success
 * the email held by AuthPhoneCodeFragment is written to the logged-in user row, if one exists. An
 * event made from code 2 is then posted on the default EventBus and a tip is shown. On an API
 * error the fragment's error text is recoloured and shows the server message.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.R;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.ViewUtils;

/**
 * 邮箱绑定回调
 */

class EmailBindCallback extends BaseObserver<StatusModel> {
    final EmailCodeCompleteListener emailCodeListener;

    EmailBindCallback(EmailCodeCompleteListener emailCodeListener, LoadingListener loadingListener, boolean showLoading, boolean showErrorToast) {
        super(loadingListener, showLoading, showErrorToast);
        this.emailCodeListener = emailCodeListener;
    }

    /**
     * 业务成功
     */
    @Override
    protected void handleResult(StatusModel model) {
        UserEntity user = DaoManager.getLoginUser();
        if (user != null) {
            user.setEmail(emailCodeListener.authPhoneCodeFragment.email);
            DaoManager.getInstance().getDaoSession().getUserEntityDao().update(user);
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(EventFactory.create(2));
        emailCodeListener.authPhoneCodeFragment.showTip("绑定成功");
    }

    /**
     * 业务失败
     */
    @Override
    protected void onApiError(ApiException apiException) {
        // Unlike PhoneBindCallback, super.onApiError is not called here, so the error is shown
        // only in the inline tip.
        emailCodeListener.authPhoneCodeFragment.txtErrorTip.setTextColor(skin.support.content.res.SkinCompatResources.getColor(emailCodeListener.authPhoneCodeFragment.context, R.color.common_subject1_color));
        ViewUtils.showMessage(apiException.getMsg(), emailCodeListener.authPhoneCodeFragment.txtErrorTip);
    }
}
