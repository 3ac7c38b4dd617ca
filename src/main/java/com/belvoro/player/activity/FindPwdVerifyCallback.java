/*
 * Answers the verifyAccount request sent by FindPwdNextListener. On success it opens login and
 * finishes FindPwdActivity. The activity itself is passed to the BaseObserver constructor.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.StatusModel;

/**
 * 账号核实后转到登录页
 */
class FindPwdVerifyCallback extends BaseObserver<StatusModel> {

    final FindPwdActivity activity;

    FindPwdVerifyCallback(FindPwdActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        LoginActivity.start(activity);
        activity.finish();
    }
}
