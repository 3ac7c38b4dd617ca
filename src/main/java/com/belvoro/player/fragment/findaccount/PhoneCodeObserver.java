/*
 * Observer for a request from InputPhoneAndEmailFragment: an API error shows the server message in
 * that fragment's error tip, and success opens InputAuthCodeFragment in mode 2 with the shared
 * bindData, added to the back stack.
 */
package com.belvoro.player.fragment.findaccount;

import com.blankj.utilcode.util.FragmentUtils;
import com.belvoro.player.R;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.ViewUtils;

class PhoneCodeObserver extends BaseObserver<StatusModel> {
    final InputPhoneAndEmailFragment fragment;

    PhoneCodeObserver(InputPhoneAndEmailFragment fragment, LoadingListener listener) {
        super(listener);
        this.fragment = fragment;
    }

    @Override
    protected void onApiError(ApiException e) {
        ViewUtils.showErrorTip(e.getMsg(), fragment.txtErrorTip);
    }

    /**
     * The returned status body is ignored; reaching this method is the only signal used.
     */
    @Override
    protected void handleResult(StatusModel result) {
        //弹出验证码输入界面.
        FragmentUtils.replace(fragment.getFragmentManager(), InputAuthCodeFragment.newInstance(2, fragment.bindData),
                R.id.container, true);
    }
}
