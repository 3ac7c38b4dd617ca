/*
 * Validates the find-password form in FindPwdActivity. When every check passes, it sends the phone
 * number and code to verifyAccount, and FindPwdVerifyCallback handles the reply. The two password
 * fields are only compared here and are not part of the request.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ToastUtils;

/**
 * 号码、验证码、两次密码都填好且一致后，用号码和验证码核实账号
 */
class FindPwdNextListener implements View.OnClickListener {

    final FindPwdActivity activity;

    FindPwdNextListener(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Checks run in screen order, and the first failure shows its own toast and stops the tap.
        if (TextUtils.isEmpty(activity.phoneEdit.getText())) {
            activity.showToast(R.string.login_input_phone_tip);
            return;
        }
        if (TextUtils.isEmpty(activity.codeEdit.getText())) {
            activity.showToast(R.string.login_input_code_tip);
            return;
        }
        // An empty first password fails here too, so the mismatch toast also covers a missing
        // password. A filled first field with an empty second one counts as a mismatch.
        if (TextUtils.isEmpty(activity.pwdEdit.getText())
                || !activity.pwdEdit.getText().toString().equals(activity.pwdAgainEdit.getText().toString())) {
            ToastUtils.show("两次输入的密码不一致");
            return;
        }
        RequestModel request = new RequestModel();
        request.put("phone", activity.phoneEdit.getText().toString());
        request.put("auth_code", activity.codeEdit.getText().toString());
        // subscribe starts the request, and the click handler returns without waiting for the
        // reply.
        ApiClient.getApi().verifyAccount(request.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new FindPwdVerifyCallback(activity));
    }
}
