/*
 * Debounced click handler that forwards taps on the choose button to the custom share fragment.
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareCustomChooseClickListener extends DebouncingOnClickListener {
    final ShareCustomFragment_ViewBinding binding;
    final ShareCustomFragment fragment;

    ShareCustomChooseClickListener(ShareCustomFragment_ViewBinding binding, ShareCustomFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onBtnChooseClicked();
    }
}
