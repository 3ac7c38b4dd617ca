/*
 * Handles the edit button on the favourites list. With items, it toggles the bottom action bar;
 * with none, it forces the screen back to the non-edit state.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.utils.DensityUtils;

class MineCollectEditClick implements View.OnClickListener {
    final MineCollectActivity activity;

    MineCollectEditClick(MineCollectActivity mineCollectActivity) {
        this.activity = mineCollectActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // With no items, the button text is set to edit but hidden with INVISIBLE, which keeps its
        // space. The bottom bar is shifted 60dp down, set GONE, and edit mode is turned off.
        if (this.activity.adapter.getItemCount() <= 0) {
            this.activity.titleView.setRightBtnTxt(this.activity.getString(R.string.edit));
            this.activity.titleView.txtRight.setVisibility(View.INVISIBLE);
            this.activity.linearBottom.setTranslationY(DensityUtils.dp2px(this.activity.activity, 60.0f));
            this.activity.linearBottom.setVisibility(View.GONE);
            this.activity.adapter.setEditMode(false);
            return;
        }
        this.activity.toggleBottomBar();
    }
}
