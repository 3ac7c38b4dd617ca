/*
 * Confirm click for the nickname edit. It does nothing until NicknameTextWatcher has seen an edit.
 * Empty text gets a tip; otherwise it shows progress and calls submitNickname.
 */
package com.belvoro.player.fragment;

import android.view.View;

class NicknameConfirmClickListener implements android.view.View.OnClickListener {
    final com.belvoro.player.fragment.SingleEditTextFragment fragment;

    NicknameConfirmClickListener(final com.belvoro.player.fragment.SingleEditTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // checked stays false until the text first changes, so an untouched name is never
        // submitted.
        if (!this.fragment.checked) {
            return;
        }
        if (android.text.TextUtils.isEmpty(this.fragment.editValue.getText())) {
            com.belvoro.player.utils.ViewUtils.showTip("昵称不能为空", this.fragment.txtErrorTip);
            return;
        }
        com.belvoro.player.utils.ViewUtils.showProgress(this.fragment.getActivity());
        this.fragment.submitNickname();
    }
}
