/*
 * Pads the player's top and bottom control bars and moves the lock and screenshot buttons clear of
 * a display cutout, the first time window insets arrive with a cutout. It writes straight into the
 * player's views. The cutoutApplied flag makes later inset passes only consume the insets, so
 * margins are not added twice.
 */
package com.belvoro.player.widget.media;

import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

class CutoutInsetsListener2 implements View.OnApplyWindowInsetsListener {
    /**
     * Set once the first cutout is handled and never cleared here, so padding and margins are
     * applied at most once per listener.
     */
    boolean cutoutApplied;

    CutoutInsetsListener2(final DefaultVideoPlayer player) {
        this.player = player;
        cutoutApplied = false;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        if (cutoutApplied) {
            return insets.consumeSystemWindowInsets();
        }
        final DisplayCutout cutout = insets.getDisplayCutout();
        if (cutout != null) {
            cutoutApplied = true;
            // The wider side is used for both sides. For example, safe insets of 80 on the left
            // and 0 on the right give 80 px padding on each side.
            final int horizontalInset = Math.max(cutout.getSafeInsetLeft(), cutout.getSafeInsetRight());
            if (player.mTopContainer != null) {
                player.mTopContainer.setPadding(horizontalInset, 0, horizontalInset, 0);
            }
            if (player.mBottomContainer != null) {
                player.mBottomContainer.setPadding(horizontalInset, 0, horizontalInset, 0);
            }
            if (player.mLockScreen != null) {
                final RelativeLayout.LayoutParams lockParams = (RelativeLayout.LayoutParams) player.mLockScreen.getLayoutParams();
                // Margins are added to rather than set, which is why a second pass must be
                // skipped.
                lockParams.leftMargin += horizontalInset;
            }
            if (player.screenShootButton != null) {
                final RelativeLayout.LayoutParams cornerParams = (RelativeLayout.LayoutParams) player.screenShootButton.getLayoutParams();
                cornerParams.rightMargin += horizontalInset;
            }
        }
        return insets.consumeSystemWindowInsets();
    }

    final DefaultVideoPlayer player;
}
