/*
 * Stores the comment home data on the activity and passes it to CommentHomeActivity.onDataLoaded
 * for display.
 */
package com.belvoro.player.activity.recommend;

import com.belvoro.player.http.HttpObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.CommentHomeModel;

/**
 * 影评首页数据, 一次请求返回全部内容.
 */
class CommentHomeObserver extends HttpObserver<CommentHomeModel> {
    final CommentHomeActivity activity;

    CommentHomeObserver(CommentHomeActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(CommentHomeModel model) {
        // Stored before display, so click handlers such as CoverClickListener can read it later.
        activity.commentHomeModel = model;
        CommentHomeActivity.onDataLoaded(activity, model);
    }
}
