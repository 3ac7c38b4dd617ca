/*
 * Hosts CacheTaskFragment in a plain container layout. It reads no intent data and binds no views
 * of its own. initData places a new fragment into R.id.container.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.FragmentUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.fragment.CacheTaskFragment;
import com.belvoro.player.utils.ActivityNavigator;

public class MineCacheTaskActivity extends BaseActivity {
    public static void start(Context context) {
        ActivityNavigator.startActivity(context, MineCacheTaskActivity.class, new Bundle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_container;
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // Replace rather than add, so the container holds a single CacheTaskFragment.
        FragmentUtils.replace(getSupportFragmentManager(), new CacheTaskFragment(), R.id.container);
    }
}
