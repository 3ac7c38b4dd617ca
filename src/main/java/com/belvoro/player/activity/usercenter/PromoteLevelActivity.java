/*
 * Builds three card entries in memory and shows them as pages of a ViewPager with a scaling page
 * transform. initViews attaches a PromoteCardPageListener built on this activity. initData fills
 * cards, sets a PromoteCardPagerAdapter built on this activity, and records the starting page in
 * selectedIndex. The views and cards lists and selectedIndex are package-private state shared with
 * those classes.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.widget.CardItemList;
import com.belvoro.player.widget.ScalePageTransformer;
import com.belvoro.player.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class PromoteLevelActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_card_info)
    TextView txtCardInfo;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.btn_pay)
    Button btnPay;

    List<View> views;
    List<CardItemList.CardItem> cards;
    /**
     * Stays -1 until initData copies the pager's current item into it.
     */
    int selectedIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.act_promote_level;
    }

    @Override
    protected void initData() {
        views = new ArrayList<>();
        cards = new ArrayList<>();
        CardItemList.CardItem gold = new CardItemList.CardItem();
        gold.title = "金卡";
        gold.price = "99";
        gold.count = "1个";
        cards.add(gold);
        // The middle card is added with no title, price or count set.
        CardItemList.CardItem orangeGold = new CardItemList.CardItem();
        cards.add(orangeGold);
        CardItemList.CardItem diamond = new CardItemList.CardItem();
        diamond.title = "钻石卡";
        diamond.price = "299";
        diamond.count = "4个";
        cards.add(diamond);

        viewPager.setAdapter(new PromoteCardPagerAdapter(this));
        // With three cards, keeping up to 3 pages on each side means every page stays created and
        // none is rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);
        // false means pages are drawn in normal order, not reversed.
        viewPager.setPageTransformer(false, new ScalePageTransformer(0.8f, 1.0f, 0.8f));
        // Read after setAdapter; for a freshly set adapter this is page 0, the gold card.
        selectedIndex = viewPager.getCurrentItem();
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initViews() {
        PromoteCardPageListener listener = new PromoteCardPageListener(this);
        viewPager.addOnPageChangeListener(listener);
    }

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, PromoteLevelActivity.class, new Bundle());
    }
}
