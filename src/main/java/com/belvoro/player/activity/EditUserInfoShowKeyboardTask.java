/*
 * Focuses the nickname field of EditUserInfoActivity and asks the input method to show the soft
 * keyboard for it. It is packaged as a Runnable.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * 昵称输入框获取焦点并弹出键盘
 */
class EditUserInfoShowKeyboardTask implements Runnable {

    final EditUserInfoActivity activity;

    EditUserInfoShowKeyboardTask(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Focus comes first because showSoftInput acts on the view that currently has input focus.
        activity.nickEdit.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the service is unavailable, the field keeps focus but no keyboard is requested.
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(activity.nickEdit, 0);
        }
    }
}
