/*
 * Observer for the bind request from InputAuthCodeFragment: a failure puts the server message in
 * the error tip, and success asks the fragment to show a bind-success tip. The returned status
 * body is not read.
 */
package com.belvoro.player.fragment.findaccount;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.ViewUtils;

class BindSuccessObserver extends BaseObserver<StatusModel> {
    final InputAuthCodeFragment fragment;

    BindSuccessObserver(InputAuthCodeFragment fragment, LoadingListener listener) {
        super(listener);
        this.fragment = fragment;
    }

    @Override
    protected void onApiError(ApiException e) {
        ViewUtils.showErrorTip(e.getMsg(), fragment.txtErrorTip);
    }

    @Override
    protected void handleResult(StatusModel result) {
        fragment.showTip("绑定成功");
    }
}
