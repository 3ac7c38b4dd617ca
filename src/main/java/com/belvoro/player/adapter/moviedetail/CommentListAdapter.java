/*
 * Reuses CommentAdapter's layout and binding unchanged, only passing the context through its
 * constructor.
 */
package com.belvoro.player.adapter.moviedetail;

import android.content.Context;

import com.belvoro.player.adapter.CommentAdapter;

/**
 * 影片影评下的评论列表
 */
public class CommentListAdapter extends CommentAdapter {

    public CommentListAdapter(Context context) {
        super(context);
    }
}
