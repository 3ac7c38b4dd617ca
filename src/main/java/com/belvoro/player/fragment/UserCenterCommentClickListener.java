/*
 * Debounced click handler for the comment row that calls the fragment's onLlCommentClicked.
 * DebouncingOnClickListener ignores repeat taps delivered before it re-enables itself.
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCenterCommentClickListener extends DebouncingOnClickListener {
    final UserCenterFragment_ViewBinding binding;
    final UserCenterFragment fragment;
    UserCenterCommentClickListener(UserCenterFragment_ViewBinding binding, UserCenterFragment fragment) {this.binding = binding; this.fragment = fragment;}
    @Override
    public void doClick(View view) {
        fragment.onLlCommentClicked();
    }
}
