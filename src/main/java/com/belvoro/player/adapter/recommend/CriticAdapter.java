/*
 * Reuses CommentAdapter's layout and binding unchanged, only passing the context through its
 * constructor.
 */
package com.belvoro.player.adapter.recommend;

import android.content.Context;

import com.belvoro.player.adapter.CommentAdapter;

/**
 * 影评首页的影评列表
 */
public class CriticAdapter extends CommentAdapter {

    public CriticAdapter(Context context) {
        super(context);
    }
}
