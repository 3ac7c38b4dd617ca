/*
 * Comment list with CommentAdapter's layout and binding, built from a context only.
 */
package com.belvoro.player.adapter;

import android.content.Context;

/**
 * 全部影评列表
 */
public class CommentAllAdapter extends CommentAdapter {

    public CommentAllAdapter(Context context) {
        super(context);
    }
}
