/*
 * Reuses CommentAdapter's layout and binding unchanged, only passing the context through its
 * constructor.
 */
package com.belvoro.player.adapter.moviedetail;

import android.content.Context;

import com.belvoro.player.adapter.CommentAdapter;

/**
 * 影片的影评人影评列表
 */
public class CriticAdapter extends CommentAdapter {

    public CriticAdapter(Context context) {
        super(context);
    }
}
