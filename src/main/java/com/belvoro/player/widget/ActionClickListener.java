/*
 * Forwards a click on the bound view to ShareDialog.createPreviewImage, which starts building the
 * share preview.
 */
package com.belvoro.player.widget;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final ShareDialog shareDialog;

    ActionClickListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        this.shareDialog.createPreviewImage();
    }
}
