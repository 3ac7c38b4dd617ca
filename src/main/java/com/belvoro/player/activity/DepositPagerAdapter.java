/*
 * Supplies one inflated card page per entry of DepositLevelActivity.cardItems to a ViewPager. It
 * keeps activity.pageViews listing the card views currently attached, adding each page when the
 * pager creates it and removing it when the pager destroys it.
 */
package com.belvoro.player.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.belvoro.player.R;
import com.belvoro.player.widget.CardItemList;

/**
 * 会员卡片，每张卡片一页，创建的页面保存在activity.pageViews
 */
class DepositPagerAdapter extends PagerAdapter {
    final DepositLevelActivity activity;

    DepositPagerAdapter(DepositLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null cardItems counts as zero pages, so the pager can be set up before the card data
        // arrives.
        return activity.cardItems == null ? 0 : activity.cardItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison pairs
        // each view with its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflating with attachToRoot false takes layout params from the container, while the
        // explicit addView below does the attaching.
        View cardView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_deposit_card, container, false);
        CardItemList.apply(cardView, activity.cardItems.get(position));
        container.addView(cardView);
        activity.pageViews.add(cardView);
        return cardView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // The object is the same view that instantiateItem stored, so exactly this page leaves the
        // list.
        activity.pageViews.remove(object);
    }
}
