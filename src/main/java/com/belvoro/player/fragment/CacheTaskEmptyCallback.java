/*
 * Fills the cache list's empty placeholder with a fixed image and tip text. A click on that
 * placeholder, delivered through SafeClickListener's onSafeClick, asks the owning
 * CacheTaskFragment to reload its cache list.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.utils.push.SafeClickListener;

/**
 * Empty callback used by [CacheTaskFragment]. 
 */
class CacheTaskEmptyCallback extends SafeClickListener {
    private final CacheTaskFragment fragment;

    CacheTaskEmptyCallback(CacheTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindEmptyView(View view) {
        ((ImageView) view.findViewById(R.id.img_empty)).setImageResource(R.mipmap.blank_search);
        ((TextView) view.findViewById(R.id.txt_empty_tip)).setText("这里没有视频，缓存后再来查看吧");
    }

    @Override
    public void onSafeClick(View view) {
        fragment.reloadCacheList();
    }
}
