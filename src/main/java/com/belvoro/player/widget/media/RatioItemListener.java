/*
 * Handles a pick in the aspect-ratio popup and ignores deselection. It closes the popup and
 * compares the position argument with a view id. It sets show type 0 for the default ratio item
 * and 4 for any other item.
 */
package com.belvoro.player.widget.media;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belvoro.player.R;
import com.belvoro.player.widget.SingleSelectGroup;

class RatioItemListener implements SingleSelectGroup.OnItemSelectListener<TextView> {
    final DetailVideoPlayer player;

    RatioItemListener(DetailVideoPlayer tv) {
        this.player = tv;
    }

    @Override
    public void onItemSelected(int position, TextView t) {
        this.player.ratioPopup.dismiss();
        this.player.changeShowType(position == R.id.txt_ratio_default ? 0 : 4);
    }

    @Override
    public void onItemDeselected(int i, @Nullable TextView tTextView) {
    }
}
