/*
 * A debounced click handler that forwards each click it accepts to the preview dialog's
 * onViewClicked. DebouncingOnClickListener drops clicks that arrive while an earlier one is still
 * being handled.
 */
package com.belvoro.player.fragment.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MovieInfoPreviewClickListener extends DebouncingOnClickListener {
    final MovieInfoPreviewDailog_ViewBinding binding;
    final MovieInfoPreviewDailog dialog;

    MovieInfoPreviewClickListener(MovieInfoPreviewDailog_ViewBinding binding,
                                  MovieInfoPreviewDailog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onViewClicked();
    }
}
