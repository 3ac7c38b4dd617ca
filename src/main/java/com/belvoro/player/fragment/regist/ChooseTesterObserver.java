/*
 * Handles the trial-application response: once the server reports success, the registration
 * activity switches to ApplySuccessFragment. Only onSuccess is overridden, so errors get
 * BaseObserver's own handling.
 */
package com.belvoro.player.fragment.regist;

import com.belvoro.player.activity.RegistActivityNew;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

/**
 * 体验申请提交成功后显示申请成功页
 */
class ChooseTesterObserver extends BaseObserver<StatusModel> {

    final ChooseTesterFragment fragment;

    ChooseTesterObserver(ChooseTesterFragment fragment, LoadingListener loadingListener) {
        super(loadingListener);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        // No-op if the fragment's context is not the registration activity.
        if (fragment.context instanceof RegistActivityNew) {
            ((RegistActivityNew) fragment.context).showFragment(ApplySuccessFragment.class);
        }
    }
}
