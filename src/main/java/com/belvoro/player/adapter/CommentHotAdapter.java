/*
 * Hot-topic comment list with CommentAdapter's binding, created from a context.
 */
package com.belvoro.player.adapter;

import android.content.Context;

/**
 * 热门影评专题的影评列表
 */
public class CommentHotAdapter extends CommentAdapter {

    public CommentHotAdapter(Context context) {
        super(context);
    }
}
