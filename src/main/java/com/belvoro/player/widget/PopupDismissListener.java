package com.belvoro.player.widget;

import android.view.View;

/**popup取消监听
 */
class PopupDismissListener implements View.OnClickListener {
    final VideoPlayerPopupManager owner;


    PopupDismissListener(VideoPlayerPopupManager owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, then tells the activity so it can react to the closed intro.
        owner.introPopup.dismiss();
        owner.activity.onIntroPopupDismiss();
    }
}
