/*
 * Acts when the bottom edit bar's hide animation ends. Only then does the adapter leave edit mode
 * and the bar become GONE, so the bar stays shown while it animates out.
 */
package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 收藏条目隐藏底部编辑栏动画监听
 */
class MineCollectHideAnimListener extends AnimatorListenerAdapter {
    private final MineCollectActivity activity;

    MineCollectHideAnimListener(MineCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.adapter.setEditMode(false);
        activity.linearBottom.setVisibility(View.GONE);
    }
}
