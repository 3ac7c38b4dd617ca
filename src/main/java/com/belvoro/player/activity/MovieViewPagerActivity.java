package com.belvoro.player.activity;

import com.belvoro.player.R;

/**
 * Implements every BaseActivity hook with no behaviour of its own, on an empty container layout.
 */
public class MovieViewPagerActivity extends BaseActivity {




    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initComponents() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_container;
    }

    @Override
    protected void initData() {

    }
}
