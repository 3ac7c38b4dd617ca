/*
 * Pauses Glide image requests tied to CommentPersonActivity while the list this listener is
 * attached to is moving, and resumes them once it comes to rest.
 */
package com.belvoro.player.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * 推荐影片横向滑动时暂停加载封面, 停下后继续.
 */
class CommentPersonScrollListener extends RecyclerView.OnScrollListener {
    final CommentPersonActivity activity;

    CommentPersonScrollListener(CommentPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Dragging and settling both count as moving. Only SCROLL_STATE_IDLE resumes, so covers
        // queued during a fling start loading when it stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Glide.with(activity).resumeRequests();
        } else {
            Glide.with(activity).pauseRequests();
        }
    }
}
