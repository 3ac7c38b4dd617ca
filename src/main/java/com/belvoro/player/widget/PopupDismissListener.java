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
        // Dismisses first, then the related movie plays in this player.
        owner.introPopup.dismiss();
        owner.activity.switchToRelation();
    }
}
