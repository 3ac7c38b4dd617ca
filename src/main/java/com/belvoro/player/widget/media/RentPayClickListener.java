/*
 * Click handler that hides the error tip, resets errorState to 0 and opens RentPayActivity from
 * the player group's context.
 */
package com.belvoro.player.widget.media;

import android.view.View;

import com.belvoro.player.activity.usercenter.RentPayActivity;

class RentPayClickListener implements View.OnClickListener {
    final PlayerWithCastGroup playerGroup;

    RentPayClickListener(PlayerWithCastGroup playerGroup) {
        this.playerGroup = playerGroup;
    }

    @Override
    public void onClick(View v) {
        playerGroup.errorTips.setVisibility(View.GONE);
        playerGroup.errorState = 0;
        RentPayActivity.start(playerGroup.getContext());
    }
}
