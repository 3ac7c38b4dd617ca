package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.utils.ActivityLauncher;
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
    protected void initExtras() {

    }

    private TitleView titleView;
    private LinearItemView linearDeposit;
    private LinearItemView linearRent;
    private LinearItemView linearRecord;

    /**
     * The view fields are only assigned here. initListeners dereferences them, so it depends on
     * this running first.
     */
    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        linearDeposit = (LinearItemView) findViewById(R.id.linear_deposit);
        linearRent = (LinearItemView) findViewById(R.id.linear_rent);
        linearRecord = (LinearItemView) findViewById(R.id.linear_record);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        titleView.setLeftBtnImg();

        linearDeposit.setOnClickListener(new DepositClickListener(this));

        linearRent.setOnClickListener(new RentClickListener(this));

        linearRecord.setOnClickListener(new RentRecordClickListener(this));

    }

    /**
     * Passes an empty Bundle, since this screen reads no extras.
     */
    public static void start(Context mContext) {
        ActivityLauncher.startActivity(mContext, RentInfoActivity.class, new Bundle());
    }
}
