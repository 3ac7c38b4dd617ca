/*
 * After every edit, the counter is rebuilt as the current length over a fixed 200; this watcher
 * does not limit the input.
 */
package com.belvoro.player.activity.usercenter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入字数统计, 例如输入12个字显示"12/200"
 */
class FeedbackInputWatcher implements TextWatcher {
    private final FeedbackActivity activity;

    FeedbackInputWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length counts the chars of the whole text, not only the changed range.
        activity.txtInputCount.setText(s.length() + "/200");
    }
}
