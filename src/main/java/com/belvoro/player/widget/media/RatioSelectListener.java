/*
 * Applies the aspect ratio picked in the ratio popup. It closes the popup, then passes show type 0
 * for the default option and 4 for any other option to changeShowType.
 */
package com.belvoro.player.widget.media;

import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.widget.SingleSelectGroup;

class RatioSelectListener implements SingleSelectGroup.OnItemSelectListener<TextView> {
    RatioSelectListener(final DefaultVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onItemSelected(int selectedId, TextView object) {
        player.ratioPopup.dismiss();
        player.changeShowType(selectedId == R.id.txt_ratio_default ? 0 : 4);
    }

    /**
     * Deselection needs no action.
     */
    @Override
    public void onItemDeselected(int deSelectedId, @androidx.annotation.Nullable TextView object) {

    }

    final DefaultVideoPlayer player;
}
