/*
 * When the popup closes while castView.castActive is false, calls onCastStarted on castView's
 * playerListener, if one is set.
 */
package com.belvoro.player.widget.media;

import android.widget.PopupWindow;

class CastDismissListener implements PopupWindow.OnDismissListener {
    final CastControlView castView;
    CastDismissListener(CastControlView v) {
        castView = v;
    }

    @Override
    public void onDismiss() {

        if(!castView.castActive) {
            if( castView.playerListener != null) {
                castView.playerListener.onCastStarted();
            }
        }
    }
}
