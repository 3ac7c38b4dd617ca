/*
 * Shows two message pages in a swipeable pager under a tab strip, and keeps a title bar whose
 * right button can either clear or be hidden. initData builds the pager and tabs and binds them
 * together with ViewPagerHelper. It also draws a thin divider between the tabs and sets the unread
 * badge from AppConfig. initViews creates the clear listener, shows the clear button and registers
 * a page-change listener. hideRightButton, showClearButton and updateUnreadCount are public so
 * other code can switch the right button and the badge later.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.config.App;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.fragment.message.RecommendMsgFragment;
import com.belvoro.player.fragment.message.SystemMsgFragment;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.widget.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    SystemMsgFragment systemMsgFragment;
    RecommendMsgFragment recommendFragment;
    TextView unreadCountView;


    /**
     * Dp sizes are turned into pixels once, through the application context, when the activity
     * object is built. dividerWidth, dividerPadding and dividerHeight size the divider between the
     * tabs.
     */
    private int dividerWidth = DensityUtils.dpToPx(App.getInstance(), 1);
    int tinyGap = DensityUtils.dpToPx(App.getInstance(), 2);
    int smallGap = DensityUtils.dpToPx(App.getInstance(), 5);
    private int dividerPadding = DensityUtils.dpToPx(App.getInstance(), 8);
    int mediumGap = DensityUtils.dpToPx(App.getInstance(), 11);
    int largeGap = DensityUtils.dpToPx(App.getInstance(), 18);
    private int dividerHeight = DensityUtils.dpToPx(App.getInstance(), 24);

    /**
     * Built once in initViews and reused by showClearButton, so the clear button can come back
     * with the same handler after hideRightButton.
     */
    private View.OnClickListener clearClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.act_message_center;
    }

    @Override
    protected void parseIntent() {
    }

    @Override
    protected void initData() {
        systemMsgFragment = new SystemMsgFragment();
        viewPager.setAdapter(new MessageCenterPagerAdapter(this, getSupportFragmentManager()));

        MessageCenterTabAdapter tabAdapter = new MessageCenterTabAdapter(this);
        // With setAdjustMode(true) the tabs share the strip's width instead of scrolling. The
        // pivot of 0.25 places the selected tab about a quarter of the way across when the strip
        // does scroll.
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(tabAdapter);
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // The divider is a solid bar, 1dp wide and 24dp high, in the skin-aware line colour.
        // SHOW_DIVIDER_MIDDLE draws it only between tabs, so two tabs get exactly one divider,
        // padded 8dp at its ends.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(skin.support.content.res.SkinCompatResources.getColor(activity, R.color.common_line_light_color));
        drawable.setSize(dividerWidth, dividerHeight);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(dividerPadding);
        titleContainer.setDividerDrawable(drawable);

        // Forwards pager scrolling and selection to the indicator, so the highlighted tab follows
        // swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // The badge starts from the count already held in AppConfig; later changes must come
        // through updateUnreadCount.
        updateUnreadCount(AppConfig.getInstance().unreadCount);
    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();
        // 删除事件
        clearClickListener=new MessageCenterClickListener(this);
        showClearButton();

        viewPager.addOnPageChangeListener(new MessageCenterPageListener(this));
    }


    /**
     * 隐藏右侧按钮
     */
    public void hideRightButton() {
        titleView.setRightBtnImg(false);
        // The click listener is cleared as well as the image, so the hidden button stops reacting
        // to taps.
        titleView.imgRight.setOnClickListener(null);
    }

    /**
     * 显示清除按钮
     */
    public void showClearButton() {
        titleView.setRightBtnImg(R.mipmap.icon_clear, clearClickListener);
    }

    /**
     * A count of zero or less hides the badge completely (GONE). A count of 3 shows the text "3"
     * and makes the badge visible.
     */
    public void updateUnreadCount(int count) {
        if (count > 0) {
            unreadCountView.setText(String.valueOf(count));
            unreadCountView.setVisibility(View.VISIBLE);
        } else {
            unreadCountView.setVisibility(View.GONE);
        }
    }

    public static void start(Context context) {
        // Passes an empty Bundle; parseIntent reads nothing, so no extras are needed.
        ActivityNavigator.navigate(context, MessageCenterActivity.class, new Bundle());
    }
}
