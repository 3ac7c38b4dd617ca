/*
 * Observer for a request made from InputAuthCodeFragment: an API error puts the server message in
 * the fragment's error tip, and success opens InputPhoneAndEmailFragment in mode 1 with the same
 * bindData object.
 */
package com.belvoro.player.fragment.findaccount;

import com.blankj.utilcode.util.FragmentUtils;
import com.belvoro.player.R;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.ViewUtils;

class BindNextObserver extends BaseObserver<StatusModel> {
    final InputAuthCodeFragment fragment;

    BindNextObserver(InputAuthCodeFragment fragment, LoadingListener listener) {
        super(listener);
        this.fragment = fragment;
    }

    @Override
    protected void onApiError(ApiException e) {
        ViewUtils.showErrorTip(e.getMsg(), fragment.txtErrorTip);
    }

    @Override
    protected void handleResult(StatusModel result) {
        fragment.bindData.extra = "todo";
        // The last argument true adds this replace to the back stack, so back returns to the code
        // screen.
        FragmentUtils.replace(fragment.getFragmentManager(), InputPhoneAndEmailFragment.newInstance(1, fragment.bindData), R.id.container, true);
    }
}
