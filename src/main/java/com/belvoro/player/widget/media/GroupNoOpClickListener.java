/*
 * A view given this listener takes clicks, but onClick does nothing with them.
 */
package com.belvoro.player.widget.media;

import android.view.View;

class GroupNoOpClickListener implements View.OnClickListener {
    GroupNoOpClickListener(final PlayerWithCastGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {

    }

    final PlayerWithCastGroup group;
}
