/*
 * Moves from PaySuccActivity to the movie type choice screen and finishes the payment success
 * screen, so back does not return to it.
 */
package com.belvoro.player.activity;

import android.view.View;

/**
 * 下一步：选择喜欢的影片类型
 */
class PaySuccNextListener implements View.OnClickListener {
    final PaySuccActivity activity;

    PaySuccNextListener(PaySuccActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserMovieTypeActivity.start(activity);
        activity.finish();
    }
}
