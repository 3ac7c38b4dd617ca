package com.belvoro.player.activity.usercenter;

import android.text.TextUtils;
import android.view.View;

/**
 * 提交退款: checks the form. There is no refund endpoint, so a complete form is refused with a
 * message instead of being sent.
 */
class RefundCommitClickListener implements View.OnClickListener {
    final RefundDepositActivity activity;

    RefundCommitClickListener(RefundDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(activity.editCardNo.getText()) || TextUtils.isEmpty(activity.editAccountName.getText())
                || TextUtils.isEmpty(activity.editIdNo.getText()) || TextUtils.isEmpty(activity.editCode.getText())) {
            activity.showErrorMessage("请填写完整的退款信息");
            return;
        }
        if (!activity.cbox.isChecked()) {
            activity.showErrorMessage("请先阅读并同意退款说明");
            return;
        }
        activity.showErrorMessage("暂不支持在线退款");
    }
}
