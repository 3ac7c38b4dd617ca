/*
 * Forwards avatar row clicks on UserInfoActivity to onRlAvatarClicked. The ButterKnife debouncing
 * base class drops rapid repeat clicks, and the clicked view is ignored.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoAvatarClickListener extends DebouncingOnClickListener {

    private final UserInfoActivity activity;

    private final UserInfoActivity_ViewBinding binding;

    UserInfoAvatarClickListener(UserInfoActivity_ViewBinding binding, UserInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onRlAvatarClicked();
    }
}
