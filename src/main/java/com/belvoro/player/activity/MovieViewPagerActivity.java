package com.belvoro.player.activity;

/**
 * Implements every BaseActivity hook with no behaviour of its own.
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
        return 0;
    }

    @Override
    protected void initData() {

    }
}
