/*
 * Handles the login-user request that InitActivity makes. On success it copies the returned
 * profile fields into the stored login user and saves it; on an API error it may set skipClicked.
 * Both paths end by calling startCountdown, so the start screen proceeds either way.
 */
package com.belvoro.player.activity;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.LoginUserModel;

class LoginCallback extends BaseObserver<LoginUserModel> {
    final InitActivity initActivity;

    LoginCallback(InitActivity activity, LoadingListener listener) {
        super(listener);

        initActivity = activity;
    }

    @Override
    protected void onStart() {
        // Turns off the base observer's error toast, loading display and login redirect for this
        // request.
        showErrorToast = false;
        showLoading = false;
        redirectToLogin = false;
    }

    @Override
    protected void onSuccess(LoginUserModel data) {
        // Updates the existing stored entity rather than creating a new one, so fields not copied
        // here keep their values.
        UserEntity entity = DaoManager.getLoginUser();
        entity.setPhone(data.getPhone());
        entity.setNick(data.getNick());
        entity.setStatus(data.getStatus());
        entity.setImage(data.getImage());
        entity.setWeibo(data.getWeibo());
        entity.setWeixin(data.getWeixin());
        entity.setQq(data.getQq());
        entity.setIsExpire(data.getIsExpire());
        entity.setRentDays(data.getRentDays());
        entity.setRentExp(data.getRentExp());
        entity.setEmail(data.getEmail());
        entity.setContinuePay(data.getContinuePay());

        // insertOrReplace writes the entity back, replacing any row with the same key.
        DaoManager.getInstance().getDaoSession().getUserEntityDao().insertOrReplace(entity);

        initActivity.startCountdown();
    }

    @Override
    protected void onApiError(ApiException exception) {
        // Code -1004 sets skipClicked before the countdown starts; any other code only starts the
        // countdown.
        if (exception.getCode() == -1004) {
            initActivity.skipClicked = true;
        }

        initActivity.startCountdown();
    }
}
