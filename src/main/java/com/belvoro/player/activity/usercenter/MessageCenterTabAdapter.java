/*
 * Supplies the two tab titles and the underline indicator for the message center's MagicIndicator
 * navigator. Index 0 gets a plain text title. Every other index gets a text title wrapped in a
 * badge holder, and that holder's unread-count TextView is stored on the activity so the activity
 * can later fill in or show the count. Both titles use one color whether selected or not, so the
 * line indicator is the only visual cue for the selected tab. All sizes come from the activity's
 * gap fields.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvoro.player.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

class MessageCenterTabAdapter extends CommonNavigatorAdapter {
    final MessageCenterActivity activity;

    MessageCenterTabAdapter(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The tab count is fixed. getTitleView only tells index 0 apart from everything else, so
        // any extra index would also build a badge tab and replace activity.unreadCountView.
        return 2;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        if (index == 0) {
            SimplePagerTitleView commonPagerTitleView = new SimplePagerTitleView(context);
            commonPagerTitleView.setText(R.string.recommend_content);
            // Normal and selected colors are the same resource, so selecting the tab does not
            // change its text color.
            commonPagerTitleView.setNormalColor(skin.support.content.res.SkinCompatResources.getColor(context, R.color.common_white1_color));
            commonPagerTitleView.setSelectedColor(skin.support.content.res.SkinCompatResources.getColor(context, R.color.common_white1_color));
            commonPagerTitleView.setTextSize(14);
            commonPagerTitleView.setOnClickListener(new SelectFirstTabClickListener(this));
            return commonPagerTitleView;
        } else {
            SimplePagerTitleView commonPagerTitleView = new SimplePagerTitleView(context);
            commonPagerTitleView.setText(R.string.notification);
            commonPagerTitleView.setNormalColor(skin.support.content.res.SkinCompatResources.getColor(context, R.color.common_white1_color));
            commonPagerTitleView.setSelectedColor(skin.support.content.res.SkinCompatResources.getColor(context, R.color.common_white1_color));
            commonPagerTitleView.setTextSize(14);
            // Use badge view
            activity.unreadCountView = new TextView(context);
            activity.unreadCountView.setBackgroundResource(R.drawable.bg_circle_notify_count);
            activity.unreadCountView.setGravity(Gravity.CENTER);
            activity.unreadCountView.setTextColor(skin.support.content.res.SkinCompatResources.getColor(context, R.color.common_level1_base_color));
            activity.unreadCountView.setTextSize(12);
            // The badge starts hidden, so no empty circle shows until a count is displayed.
            activity.unreadCountView.setVisibility(View.GONE);
            FrameLayout layout = new FrameLayout(context);
            // The badge is a square of largeGap by largeGap inside a FrameLayout, and that
            // FrameLayout becomes the badge view.
            layout.addView(activity.unreadCountView, activity.largeGap, activity.largeGap);
            // init badge view
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            // With auto-cancel on, the library clears the badge when this tab is selected.
            badgePagerTitleView.setAutoCancelBadge(true);
            // The badge sits smallGap to the right of the title text and mediumGap from the top.
            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, activity.smallGap));
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.TOP, activity.mediumGap));
            badgePagerTitleView.setInnerPagerTitleView(commonPagerTitleView);
            badgePagerTitleView.setBadgeView(layout);
            // The click listener goes on the badge wrapper, not on the inner title, because the
            // wrapper is the view returned to the navigator.
            badgePagerTitleView.setOnClickListener(new SelectSecondTabClickListener(this));
            return badgePagerTitleView;
        }
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(skin.support.content.res.SkinCompatResources.getColor(context, R.color.common_subject1_color));
        // tinyGap is used as the thickness of the underline.
        indicator.setLineHeight(activity.tinyGap);
        return indicator;
    }
}
