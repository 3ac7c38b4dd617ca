/*
 * Debounced click handler for the FAQ row that calls the fragment's onLlFqaClicked.
 * DebouncingOnClickListener ignores taps that arrive before it has re-enabled itself.
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCenterFqaClickListener extends DebouncingOnClickListener {
    final UserCenterFragment_ViewBinding binding;
    final UserCenterFragment fragment;
    UserCenterFqaClickListener(UserCenterFragment_ViewBinding binding, UserCenterFragment fragment) {this.binding = binding; this.fragment = fragment;}
    @Override
    public void doClick(View view) {
        fragment.onLlFqaClicked();
    }
}
