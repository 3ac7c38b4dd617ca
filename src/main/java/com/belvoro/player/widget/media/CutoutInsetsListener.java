/*
 * Moves the cast control view's back button and bottom bar clear of a display cutout the first
 * time the insets report one. It consumes the system window insets on every call.
 */
package com.belvoro.player.widget.media;

import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

class CutoutInsetsListener implements View.OnApplyWindowInsetsListener {
    final CastControlView castView;
    /**
     * Set once a cutout has been applied, so later inset passes skip the margin and padding work.
     */
    boolean consumed;

    CutoutInsetsListener(CastControlView castView) {
        this.castView = castView;
        this.consumed = false;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        if (consumed) {
            return insets.consumeSystemWindowInsets();
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        if (cutout != null) {
            consumed = true;
            // Uses the wider side for both edges, so safe insets of 0 left and 80 right give 80 on
            // each side.
            int padding = Math.max(cutout.getSafeInsetLeft(), cutout.getSafeInsetRight());
            if (castView.backButton != null) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) castView.backButton.getLayoutParams();
                lp.leftMargin = padding;
            }
            if (castView.bottomLayout != null) {
                castView.bottomLayout.setPadding(padding, 0, padding, 0);
            }
        }
        return insets.consumeSystemWindowInsets();
    }
}
