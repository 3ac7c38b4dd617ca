/*
 * Shows the VIP centre screen, whose view fields are filled by VipUserInfoActivity_ViewBinding.
 * initViews sets the title's back image and gives the promote, task and refund rows click
 * listeners built around this activity.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.widget.TitleView;

/**
 * Vip中心
 */
public class VipUserInfoActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.img_try)
    ImageView imgTry;
    @BindView(R.id.txt_card_name)
    TextView txtCardName;
    @BindView(R.id.txt_card_fee)
    TextView txtCardFee;
    @BindView(R.id.ll_promote)
    LinearLayout llPromote;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;


    @Override
    protected int getLayoutId() {
        return R.layout.act_vip_user_info;
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();
        llPromote.setOnClickListener(new PromoteClickListener(this));

        llTask.setOnClickListener(new TaskClickListener(this));

        llRefund.setOnClickListener(new RefundClickListener(this));
    }

    /**
     * Opens with an empty Bundle, as parseIntent reads no extras.
     */
    public static void start(Context mContext) {
        ActivityNavigator.startActivity(mContext, VipUserInfoActivity.class, new Bundle());
    }
}
