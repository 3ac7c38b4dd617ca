/*
 * Hides the error tip on every text change, even one that empties the field; INVISIBLE keeps the
 * tip's space so the layout does not shift.
 */
package com.belvoro.player.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

/**
 * 输入内容变化时隐藏错误提示
 */
final class ErrorTipWatcher implements TextWatcher {
    final TextView errorTip;

    ErrorTipWatcher(TextView errorTip) {
        this.errorTip = errorTip;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This watcher only hides the tip; it never makes it visible again.
        errorTip.setVisibility(View.INVISIBLE);
    }
}
