/*
 * Forwards a click on the skin detail screen to its view handler. The debouncing base ignores
 * repeat clicks that arrive before the first is handled.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SkinInfoClickListener extends DebouncingOnClickListener {
    final SkinInfoActivity_ViewBinding binding;
    final SkinInfoActivity activity;

    SkinInfoClickListener(SkinInfoActivity_ViewBinding binding, SkinInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked();
    }
}
