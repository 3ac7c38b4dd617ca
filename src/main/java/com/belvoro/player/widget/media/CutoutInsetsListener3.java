/*
 * Moves the detail player's controls clear of a display cutout the first time insets carrying a
 * cutout arrive. Top and bottom containers get side padding, and the lock and screenshot buttons
 * get extra margin. The system window insets are consumed on every call.
 */
package com.belvoro.player.widget.media;

import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class CutoutInsetsListener3 implements View.OnApplyWindowInsetsListener {
    final DetailVideoPlayer player;
    /**
     * Set once a cutout has been applied. Later calls go straight to consuming, so the margins
     * raised with += are not raised again.
     */
    boolean insetsApplied;

    CutoutInsetsListener3(DetailVideoPlayer tv) {
        this.player = tv;
        insetsApplied = false;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        if (insetsApplied) {
            insets = insets.consumeSystemWindowInsets();
            return insets;
        }
        // Insets without a cutout leave the flag false, so a later call that does carry a cutout
        // can still apply it.
        DisplayCutout cutout = insets.getDisplayCutout();
        if (cutout != null) {
            // Shift the controls once so they clear the display cutout
            insetsApplied = true;
            // Uses the larger side inset on both sides so the controls stay symmetric; for
            // example, a left inset of 80 and a right inset of 0 pads 80 on each side.
            int safeInset = Math.max(cutout.getSafeInsetLeft(), cutout.getSafeInsetRight());
            if (player.mTopContainer != null) {
                player.mTopContainer.setPadding(safeInset, 0, safeInset, 0);
            }
            if (player.mBottomContainer != null) {
                player.mBottomContainer.setPadding(safeInset, 0, safeInset, 0);
            }
            if (player.mLockScreen != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) player.mLockScreen.getLayoutParams();
                // The lock button moves in from the left and the screenshot button from the right
                // by the same inset.
                params.leftMargin += safeInset;
            }
            ImageView rightIcon = player.screenShootButton;
            if (rightIcon != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightIcon.getLayoutParams();
                params.rightMargin += safeInset;
            }
        }
        insets = insets.consumeSystemWindowInsets();
        return insets;
    }
}
