/*
 * Audience comment list that reuses CommentAdapter's layout and binding unchanged, built from a
 * context.
 */
package com.belvoro.player.adapter;

import android.content.Context;

/**
 * 影片的观众影评列表
 */
public class CommentAudienceAdapter extends CommentAdapter {

    public CommentAudienceAdapter(Context context) {
        super(context);
    }
}
