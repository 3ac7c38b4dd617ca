/*
 * Supplies frag_login_by_pwd as the layout to BaseFragment and leaves every other hook empty, so
 * it wires no listeners or events and loads no data.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.R;

/**
 * 密码登录
 */
public class LoginByPwdFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.frag_login_by_pwd;
    }

    @Override
    protected void bindEvents() {
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {
    }
}
