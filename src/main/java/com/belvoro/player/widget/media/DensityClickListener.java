/*
 * Click handler that opens the group's density drop-down on the clicked view, which must be a
 * TextView.
 */
package com.belvoro.player.widget.media;

import android.view.View;
import android.widget.TextView;

class DensityClickListener implements View.OnClickListener {
    final PlayerWithCastGroup group;

    DensityClickListener(PlayerWithCastGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        this.group.showDensityDrop((TextView) v);
    }
}
