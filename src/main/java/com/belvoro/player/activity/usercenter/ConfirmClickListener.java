/*
 * Confirm button of the edit screen: when hasValue() allows it, the typed text goes back to the
 * caller with RESULT_OK under the R.string.intent_key_string key, and the screen closes.
 */
package com.belvoro.player.activity.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belvoro.player.R;

/**
 * 确认修改: 输入不为空时把输入内容放在intent_key_string下返回
 */
class ConfirmClickListener implements View.OnClickListener {
    final EditCollectInfoActivity activity;

    ConfirmClickListener(EditCollectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without a value the tap is ignored and the screen stays open.
        if (!activity.hasValue()) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(activity.getString(R.string.intent_key_string), activity.editValue.getText().toString());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
