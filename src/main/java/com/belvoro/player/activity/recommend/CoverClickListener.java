/*
 * Opens the hot comment topic of the top recommendation when its cover is tapped, using the id
 * from the loaded comment home data.
 */
package com.belvoro.player.activity.recommend;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.activity.CommentHotDetailActivity;

/**
 * 点击置顶推荐的封面打开该热门影评专题.
 */
class CoverClickListener implements View.OnClickListener {
    final CommentHomeActivity activity;

    CoverClickListener(CommentHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Before the home data has loaded, or when there is no top recommendation or its id is
        // empty, the tap does nothing.
        if (activity.commentHomeModel == null || activity.commentHomeModel.getTopRecomList() == null
                || TextUtils.isEmpty(activity.commentHomeModel.getTopRecomList().getId())) {
            return;
        }
        CommentHotDetailActivity.start(activity, activity.commentHomeModel.getTopRecomList().getId());
    }
}
