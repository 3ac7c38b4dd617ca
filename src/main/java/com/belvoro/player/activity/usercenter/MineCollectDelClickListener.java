/*
 * Debounced click listener constructed with MineCollectActivity_ViewBinding and its activity. Each
 * accepted click is forwarded to onLinearDelClicked on the stored activity.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineCollectDelClickListener extends DebouncingOnClickListener {
    final MineCollectActivity_ViewBinding bindingRef;

    final MineCollectActivity activity;

    MineCollectDelClickListener(MineCollectActivity_ViewBinding binding, MineCollectActivity ac) {
        super();
        this.bindingRef = binding;
        this.activity = ac;
    }

    @Override
    public void doClick(View view) {
        this.activity.onLinearDelClicked();
    }
}
