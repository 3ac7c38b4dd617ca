/*
 * Shows the clear button while the watched field holds text and hides it as GONE, taking no space,
 * once the field is empty; only afterTextChanged acts.
 */
package com.belvoro.player.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 输入框有内容时显示清除按钮, 为空时隐藏
 */
final class EditTextClearWatcher implements TextWatcher {
    final View clearBtn;

    EditTextClearWatcher(View clearBtn) {
        this.clearBtn = clearBtn;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, setText included, so clearing the field from code also hides the
        // button.
        clearBtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
