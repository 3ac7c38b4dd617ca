/*
 * Forwards a tap on the collection screen's select control to onLinearSelectClicked. The Butter
 * Knife debouncing base makes quick repeated taps fire only once.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 点击选择事件监听器
 */
class MineCollectSelectClickListener extends DebouncingOnClickListener {
    private final MineCollectActivity_ViewBinding binding;
    private final MineCollectActivity activity;

    MineCollectSelectClickListener(MineCollectActivity_ViewBinding binding, MineCollectActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLinearSelectClicked();
    }
}
