/*
 * Reuses CommentAdapter's layout and binding unchanged, only passing the context through its
 * constructor.
 */
package com.belvoro.player.adapter.comment;

import android.content.Context;

import com.belvoro.player.adapter.CommentAdapter;

/**
 * 影人的影评列表
 */
public class CommentPersonAdapter extends CommentAdapter {

    public CommentPersonAdapter(Context context) {
        super(context);
    }
}
