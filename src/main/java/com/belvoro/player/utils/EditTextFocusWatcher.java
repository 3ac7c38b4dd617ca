/*
 * Marks the container selected while the watched field holds text and unselects it when empty, so
 * selected-state drawables can highlight the input area.
 */
package com.belvoro.player.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 输入框有内容时把容器设为选中状态(用于高亮输入区域), 为空时取消
 */
final class EditTextFocusWatcher implements TextWatcher {
    final View container;

    EditTextFocusWatcher(View container) {
        this.container = container;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Checked after each edit, so deleting the last character unselects at once.
        container.setSelected(s.length() > 0);
    }
}
