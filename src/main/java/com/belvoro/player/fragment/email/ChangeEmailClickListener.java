/*
 * Opens the bind-email form on top of the already-bound page when the user asks to change the
 * address.
 */
package com.belvoro.player.fragment.email;

import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.belvoro.player.R;

/**
 * 更换邮箱, 打开绑定邮箱
 */
class ChangeEmailClickListener implements View.OnClickListener {
    final HasBindFragment fragment;

    ChangeEmailClickListener(HasBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Adds BindEmailFragment into R.id.container without hiding the current page and puts it
        // on the back stack, so Back returns to HasBindFragment underneath.
        FragmentUtils.add(fragment.getFragmentManager(), BindEmailFragment.newInstance(), R.id.container, false, true);
    }
}
