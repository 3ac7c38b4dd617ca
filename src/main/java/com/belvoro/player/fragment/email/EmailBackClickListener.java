/*
 * Shared back handler for the email pages: it delegates to the host activity's back handling
 * rather than managing fragments itself.
 */
package com.belvoro.player.fragment.email;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * 返回交给页面处理: 绑定成功后直接关闭页面
 */
class EmailBackClickListener implements View.OnClickListener {
    final Fragment fragment;

    EmailBackClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A detached fragment has no activity, so the click is ignored then.
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
