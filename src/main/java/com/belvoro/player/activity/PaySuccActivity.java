/*
 * Screen shown after a payment, with a title bar and a next button. initViews makes the status bar
 * transparent, finds both views and moves the title bar down by the status bar height. It then
 * wires the back, login and next actions, and each handler receives this activity.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.blankj.utilcode.util.BarUtils;
import com.belvoro.player.R;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.StatusBarUtil;
import com.belvoro.player.widget.TitleView;

public class PaySuccActivity extends BaseActivity {

    private TitleView titleView;
    private Button nextButton;

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initViews() {
        StatusBarUtil.setStatusBarTransparent(this);
        titleView = findViewById(R.id.title_view);
        nextButton = findViewById(R.id.btn_next);

        // The status bar was made transparent just above, so this margin keeps the title bar from
        // being drawn under it.
        BarUtils.addMarginTopEqualStatusBarHeight(titleView);
        setListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_pay_way_succ;
    }

    @Override
    protected void initData() {

    }

    private void setListeners() {
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        // The title bar gets a white back icon and a login text button whose handler receives this
        // activity.
        titleView.setRightBtnTxt(getString(R.string.login), new PaySuccLoginListener(this));

        titleView.setBgColor(getResources().getColor(android.R.color.transparent), getResources().getColor(R.color.white));

        // The next button's handler receives this activity.
        nextButton.setOnClickListener(new PaySuccNextListener(this));
    }

    public static void start(Context context) {
        Bundle paras = new Bundle();
        ActivityNavigator.start(context, PaySuccActivity.class, paras);
    }
}
