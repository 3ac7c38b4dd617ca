/*
 * Slides the floating image back to zero x offset and pushes the bottom bar down by 200 dp in
 * pixels, reversing SuspendShowListener's animation.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.utils.DensityUtils;

class SuspendHideListener implements View.OnClickListener {

    final ArticleDetailActivity activity;

    SuspendHideListener(final ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.imgSuspend.animate().translationX(0).start();
        activity.llBottom.animate().translationY(DensityUtils.dp2px(activity.activity,200.0F)).start();
    }
}
