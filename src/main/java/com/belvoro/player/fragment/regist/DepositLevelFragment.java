/*
 * Shows a paged list of card levels and can move on to PayWayFragment. initViews sets the title
 * and the step bar at 2, fills cardItems with three entries, and installs DepositPagerAdapter with
 * a scaling page transformer. bindEvents then attaches the next-button listener and a page-change
 * listener, and each is given this fragment. goToPayWay switches fragments only when the context
 * is a RegistActivityNew.
 */
package com.belvoro.player.fragment.regist;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.RegistActivityNew;
import com.belvoro.player.fragment.BaseFragment;
import com.belvoro.player.widget.CardItemList;
import com.belvoro.player.widget.ScalePageTransformer;
import com.belvoro.player.widget.StepView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择充值等级
 */
public class DepositLevelFragment extends BaseFragment {

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.step_view)
    StepView stepView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Stays -1 until initViews reads the pager's current item.
     */
    int currentPage = -1;
    /**
     * Created in initViews, and holds the three card entries in page order.
     */
    List<CardItemList.CardItem> cardItems;
    List<View> pageViews;

    /**
     * 跳转选择支付方式
     */
    final void goToPayWay() {
        Context ctx = this.context;
        // Under any other host context the call does nothing.
        if (ctx instanceof RegistActivityNew) {
            ((RegistActivityNew) ctx).showFragment(PayWayFragment.class);
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        txtName.setText(R.string.title_regist_step2);
        stepView.setStepState(2);
        //设置页面
        pageViews = new ArrayList<>();
        cardItems = new ArrayList<>();

        CardItemList.CardItem item = new CardItemList.CardItem();
        item.title = "金卡";
        item.price = "99";
        item.count = "1个";
        cardItems.add(item);

        item = new CardItemList.CardItem();
        cardItems.add(item);

        item = new CardItemList.CardItem();
        item.title = "钻石卡";
        item.price = "299";
        item.count = "4个";
        cardItems.add(item);

        viewPager.setAdapter(new DepositPagerAdapter(this));
        // A limit of 3 keeps up to three pages alive on each side of the current page, which
        // covers all three cards from any position.
        viewPager.setOffscreenPageLimit(3);
        // The three scale values are passed to ScalePageTransformer unchanged, and false keeps the
        // normal drawing order of the pages.
        viewPager.setPageTransformer(false, new ScalePageTransformer(0.80f, 1.f, 0.8f));
        // This is read after the adapter is set, and on a pager that has not been paged yet it is
        // 0.
        currentPage = viewPager.getCurrentItem();
    }

    @Override
    protected void bindEvents() {
        //跳转
        btnNext.setOnClickListener(new DepositNextListener(this));
        //设置监听
        DepositPageChangeListener listener = new DepositPageChangeListener(this);
        viewPager.addOnPageChangeListener(listener);
    }

    private void resetPaging() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_deposit_level;
    }
}
