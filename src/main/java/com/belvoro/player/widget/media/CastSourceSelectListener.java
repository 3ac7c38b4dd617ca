/*
 * Reacts to a source picked in the cast source dialog: it shows the picked URL on the switch
 * button, passes the URL to any player listener, and then switches the cast view to that source
 * position.
 */
package com.belvoro.player.widget.media;

import com.belvoro.player.fragment.moviedetail.dialog.CastSourceListDialog;
import com.belvoro.player.utils.ViewUtils;

class CastSourceSelectListener implements CastSourceListDialog.CastSourceSelectListener {
    final CastControlView castView;

    CastSourceSelectListener(CastControlView castView) {
        this.castView = castView;
    }

    @Override
    public void onSourceSelected(int position, String url) {
        ViewUtils.setText(castView.switchSourceButton, url);
        if (castView.playerListener != null) {
            castView.playerListener.onUrlChanged(url);
        }
        castView.changeSource(position);
    }
}
