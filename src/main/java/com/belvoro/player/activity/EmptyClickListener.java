/*
 * Click handler whose onClick does nothing; the VideoPlayerActivity it holds is not read in this
 * class.
 */
package com.belvoro.player.activity;

import android.view.View;

/**
 * 点击事件 不做任何处理
 */
class EmptyClickListener implements View.OnClickListener {

    final VideoPlayerActivity activity;

    EmptyClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
