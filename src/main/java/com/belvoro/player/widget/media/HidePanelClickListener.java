/*
 * Slides the group's auto-pop frame down by 200 dp, converted to pixels for the device, and hides
 * the frame when the animation ends.
 */
package com.belvoro.player.widget.media;

import android.view.View;

import com.belvoro.player.utils.DensityUtils;

class HidePanelClickListener implements View.OnClickListener {
    HidePanelClickListener(final PlayerWithCastGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        group.autoPopFrame.animate().translationY(DensityUtils.dp2px(group.getContext(), 200.0F)).setListener(new HidePanelAnimator(this)).start();
    }

    final PlayerWithCastGroup group;
}
