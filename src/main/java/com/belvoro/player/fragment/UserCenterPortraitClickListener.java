/*
 * Debounced click handler for the portrait image that calls the fragment's onImgPortraitClicked.
 * DebouncingOnClickListener ignores taps arriving before it has re-enabled itself.
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCenterPortraitClickListener extends DebouncingOnClickListener {
    final UserCenterFragment_ViewBinding binding;
    final UserCenterFragment fragment;
    UserCenterPortraitClickListener(UserCenterFragment_ViewBinding binding, UserCenterFragment fragment) {this.binding = binding; this.fragment = fragment;}
    @Override
    public void doClick(View view) {
        fragment.onImgPortraitClicked();
    }
}
