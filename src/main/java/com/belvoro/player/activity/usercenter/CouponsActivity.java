/*
 * Coupon screen built from a pager and tabs: initViews sets up the title's left button, then
 * initData gives the pager a CouponsPagerAdapter and links the TabLayout to it, so the tabs are
 * filled from that adapter's page titles.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.fragment.CouponsFragment;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.widget.TitleView;
import com.google.android.material.tabs.TabLayout;

/**
 * 我的优惠券: available, used and disabled coupons, one tab each.
 */
public class CouponsActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Created by the pager adapter on first use and kept for the life of the screen.
     */
    CouponsFragment availableFragment;
    CouponsFragment usedFragment;
    CouponsFragment disabledFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.act_coupons;
    }

    @Override
    protected void parseIntent() {
    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();
    }

    @Override
    protected void initData() {
        viewPager.setAdapter(new CouponsPagerAdapter(this, getSupportFragmentManager()));
        // Called after the adapter is set, so the tabs are built from its pages right away.
        tabLayout.setupWithViewPager(viewPager);
    }

    public static void start(Context context) {
        // Starts with an empty bundle, which matches parseIntent reading no extras.
        ActivityNavigator.start(context, CouponsActivity.class, new Bundle());
    }
}
