/*
 * Shows the rent-information screen. initViews looks up a title bar and three item rows, then
 * calls initListeners. initListeners gives the title its back image and hands each row a click
 * listener built around this activity.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;

/**
 * 租赁信息
 */
public class RentInfoActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.act_rent_info;
    }

    @Override
    protected void parseIntent() {

    }

    private TitleView titleView;
    private LinearItemView linearDeposit;
    private LinearItemView linearRent;
    private LinearItemView linearRecord;

    /**
     * The view fields are assigned here, before initListeners dereferences them.
     */
    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        linearDeposit = (LinearItemView) findViewById(R.id.linear_deposit);
        linearRent = (LinearItemView) findViewById(R.id.linear_rent);
        linearRecord = (LinearItemView) findViewById(R.id.linear_record);
        initListeners();
    }

    @Override
    protected void initData() {

    }

    /**
     * Must run after initViews has assigned the fields. Each listener receives this activity, so
     * it can act on the screen.
     */
    private void initListeners() {
        titleView.setLeftBtnImg();

        linearDeposit.setOnClickListener(new DepositClickListener(this));

        linearRent.setOnClickListener(new RentClickListener(this));

        linearRecord.setOnClickListener(new RentRecordClickListener(this));

    }

    /**
     * Passes an empty Bundle because parseIntent reads no extras.
     */
    public static void start(Context mContext) {
        ActivityNavigator.startActivity(mContext, RentInfoActivity.class, new Bundle());
    }
}
