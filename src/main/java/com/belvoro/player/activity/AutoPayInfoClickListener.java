/*
 * Forwards a click on the view wired up by AutoPayInfoActivity_ViewBinding to
 * AutoPayInfoActivity.onViewClicked. The DebouncingOnClickListener base drops repeat clicks that
 * arrive before the main thread runs again, so a double tap makes one call.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AutoPayInfoClickListener extends DebouncingOnClickListener {
    final AutoPayInfoActivity_ViewBinding binding;
    final AutoPayInfoActivity activity;

    AutoPayInfoClickListener(AutoPayInfoActivity_ViewBinding binding, AutoPayInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked();
    }
}
