/*
 * Shows deposit levels as cards in a ViewPager, with a row of dot indicators, a login button in
 * the title bar and a next button. initViews finds the views and attaches the listeners. initData
 * then builds the card list, sets the adapter and creates one dot per page, so it relies on
 * initViews having set viewPager and indicatorContainer. Listener classes in this package reach
 * the private dot update through selectIndicator, which fills the dot of the given page and
 * outlines the rest.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.belvoro.player.R;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.StatusBarUtil;
import com.belvoro.player.widget.ScalePageTransformer;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.CardItemList.CardItem;

import java.util.ArrayList;
import java.util.List;

public class DepositLevelActivity extends BaseActivity {

    private TitleView titleView;
    private ViewPager viewPager;
    private LinearLayout indicatorContainer;
    private Button nextButton;

    List<View> pageViews;
    List<CardItem> cardItems;

    /**
     * Built in initIndicators and shared by every dot ImageView. Before that the container has no
     * children, so updateIndicator changes nothing.
     */
    private Drawable normalDot, selectedDot;

    // Static entry to the private indicator update for the listener classes.
    static void selectIndicator(DepositLevelActivity activity, int position) {
        activity.updateIndicator(position);
    }

    private void initIndicators(){
        // 5 dp converted to pixels, used as both the width and the height of every dot.
        int pointDimen = DensityUtils.dp2px(activity, 5);
        GradientDrawable normalDotDrawable = new GradientDrawable();
        GradientDrawable selectedDotDrawable = new GradientDrawable();

        normalDotDrawable.setShape(GradientDrawable.OVAL);
        // The unselected dot is an outlined circle with a 1 px stroke and no fill. The selected
        // dot below uses the same colour as a solid fill.
        normalDotDrawable.setStroke(1, ContextCompat.getColor(activity, R.color.c_E40000));
        normalDotDrawable.setSize(pointDimen, pointDimen);

        selectedDotDrawable.setShape(GradientDrawable.OVAL);
        selectedDotDrawable.setColor(ContextCompat.getColor(activity, R.color.c_E40000));
        selectedDotDrawable.setSize(pointDimen, pointDimen);

        normalDot = new LayerDrawable(new Drawable[]{normalDotDrawable});
        selectedDot = new LayerDrawable(new Drawable[]{selectedDotDrawable});

        // Adds one dot per adapter page, so it has to run after setAdapter, because getAdapter()
        // is null before then. With the three cards built in initData, this loop adds three dots.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            ImageView imageView = new ImageView(activity);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));

            // Padding is in raw pixels, not dp, and spaces neighbouring dots apart.
            imageView.setPadding(3, 3, 3, 3);
            imageView.setImageDrawable(normalDot);
            indicatorContainer.addView(imageView);
        }
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setStatusBarTransparent(this);
        titleView = findViewById(R.id.title_view);
        viewPager = findViewById(R.id.view_pager);
        indicatorContainer = findViewById(R.id.indicatorContainer);
        nextButton = findViewById(R.id.btn_next);
        BarUtils.addMarginTopEqualStatusBarHeight(titleView);
        setListeners();
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initData() {

        pageViews = new ArrayList<>();

        cardItems = new ArrayList<>();
        // Cards are added in page order: the first, second and third items become pages 0, 1 and
        // 2.
        CardItem item = new CardItem();
        item.title = "金卡";
        item.price = "99";
        item.count = "1个";
        cardItems.add(item);

        item = new CardItem();
        cardItems.add(item);

        item = new CardItem();
        item.title = "钻石卡";
        item.price = "299";
        item.count = "4个";
        cardItems.add(item);

        viewPager.setAdapter(new DepositPagerAdapter(this));

        // ViewPager keeps up to 3 pages on each side of the current one. With three cards, no page
        // is destroyed while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(false, new ScalePageTransformer(0.8f, 1f, 0.8f));
        initIndicators();
        // initIndicators leaves every dot outlined, so this marks the starting page (0 on a fresh
        // pager) as selected.
        updateIndicator(viewPager.getCurrentItem());
        // Replaces the initial -1 with the starting page index once the pager is ready.
        currentPosition = viewPager.getCurrentItem() ;
    }

    private void setListeners() {

        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        // The login handler receives this activity, so it can reach the screen's package-visible
        // state.
        titleView.setRightBtnTxt(getString(R.string.login), new DepositLoginClickListener(this));

        titleView.setBgColor(getResources().getColor(android.R.color.transparent), getResources().getColor(R.color.white));

        nextButton.setOnClickListener(new DepositNextClickListener(this));

        // The page-change listener gets this activity and can move the dots through
        // selectIndicator.
        DepositPageChangeListener pageChangeListener = new DepositPageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    public static void start(Context context) {
        Bundle paras = new Bundle();
        ActivityNavigator.start(context, DepositLevelActivity.class, paras);
    }

    private void updateIndicator(int position) {
        // Visits every child dot. For position 1 with three dots, only the second gets
        // selectedDot. A position outside 0..count-1 leaves all dots outlined.
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            ImageView imageView = (ImageView) indicatorContainer.getChildAt(i);
            imageView.setImageDrawable(i == position ? selectedDot : normalDot);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_deposit_level;
    }

    /**
     * Stays -1 until initData stores the pager's starting item.
     */
    int currentPosition = -1 ;
}
