/*
 * Slides the floating image 70 dp to the right and brings the bottom bar back to zero y offset,
 * the reverse of SuspendHideListener.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.utils.DensityUtils;

class SuspendShowListener implements View.OnClickListener {

    final ArticleDetailActivity activity;

    SuspendShowListener(final ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.imgSuspend.animate().translationX(DensityUtils.dp2px(activity.activity,70.0F)).start();
        activity.llBottom.animate().translationY(0).start();
    }
}
