/*
 * Checks the two password fields of EditPwdActivity when confirm is tapped. It shows a toast for
 * an empty field, or for a new password equal to the old one.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.utils.ToastUtils;

/**
 * 确认修改密码：旧密码和新密码都要填写，且新密码不能与旧密码相同
 */
class EditPwdConfirmListener implements View.OnClickListener {

    final EditPwdActivity activity;

    EditPwdConfirmListener(EditPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty treats a null Editable and an empty one alike. One toast covers either
        // field being empty.
        if (TextUtils.isEmpty(activity.oldPwdEdit.getText()) || TextUtils.isEmpty(activity.newPwdEdit.getText())) {
            ToastUtils.show("请输入密码");
            return;
        }
        // The comparison is exact, so passwords that differ only in case or spacing pass this
        // check.
        if (activity.oldPwdEdit.getText().toString().equals(activity.newPwdEdit.getText().toString())) {
            ToastUtils.show("新密码不能与旧密码相同");
        }
    }
}
