/*
 * Pager adapter for the deposit cards, one page per entry in fragment.cardItems. It inflates each
 * card when the pager asks for it, fills it through CardItemList.apply and records the live view
 * in fragment.pageViews. It removes the view again when the pager drops the page, so pageViews
 * holds only pages that are attached.
 */
package com.belvoro.player.fragment.regist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.belvoro.player.R;
import com.belvoro.player.widget.CardItemList;

/**
 * 充值卡片，每张卡片一页，创建的页面保存在fragment.pageViews
 */
class DepositPagerAdapter extends PagerAdapter {

    final DepositLevelFragment fragment;

    DepositPagerAdapter(DepositLevelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager can be attached before the card data
        // arrives.
        return fragment.cardItems == null ? 0 : fragment.cardItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by the view itself, because instantiateItem returns the inflated view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false and added explicitly below, since a PagerAdapter must
        // add the page view itself.
        View cardView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_deposit_card, container, false);
        CardItemList.apply(cardView, fragment.cardItems.get(position));
        container.addView(cardView);
        fragment.pageViews.add(cardView);
        return cardView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The pager's offscreen limit decides when this runs; e.g. with three cards and the
        // default limit of one, moving to page 2 removes page 0 here and drops it from pageViews.
        container.removeView((View) object);
        fragment.pageViews.remove(object);
    }
}
