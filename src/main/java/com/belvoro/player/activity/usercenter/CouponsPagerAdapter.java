/*
 * Supplies the three coupon tabs to a ViewPager. Each fragment is created once and kept in a field
 * on CouponsActivity, so the activity and the adapter share the same instances across calls.
 */
package com.belvoro.player.activity.usercenter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belvoro.player.R;
import com.belvoro.player.fragment.CouponsFragment;

class CouponsPagerAdapter extends FragmentPagerAdapter {
    final CouponsActivity activity;

    CouponsPagerAdapter(CouponsActivity couponsActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = couponsActivity;
    }

    /**
     * This count must stay in step with the index branches in getItem and getPageTitle.
     */
    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return 3;
    }

    /**
     * The body is empty, so FragmentPagerAdapter's own destroyItem never runs and pages that
     * scroll away are not detached.
     */
    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
    }

    /**
     * Creates the fragment for index i on first use. For example, the first call with 1 builds
     * CouponsFragment.newInstance(1) and stores it in usedFragment; later calls return that same
     * object. Any index outside 0 to 2 returns null.
     */
    @Override // androidx.fragment.app.FragmentPagerAdapter
    public Fragment getItem(int i) {
        if (i == 0) {
            if (this.activity.availableFragment == null) {
                this.activity.availableFragment = CouponsFragment.newInstance(0);
            }
            return this.activity.availableFragment;
        } else if (i == 1) {
            if (this.activity.usedFragment == null) {
                this.activity.usedFragment = CouponsFragment.newInstance(1);
            }
            return this.activity.usedFragment;
        } else if (i != 2) {
            return null;
        } else {
            if (this.activity.disabledFragment == null) {
                this.activity.disabledFragment = CouponsFragment.newInstance(2);
            }
            return this.activity.disabledFragment;
        }
    }

    /**
     * Titles follow the same index order as getItem. An out-of-range index gets an empty title
     * rather than null.
     */
    @Override // androidx.viewpager.widget.PagerAdapter
    public CharSequence getPageTitle(int i) {
        if (i == 0) {
            return this.activity.getString(R.string.mine_coupons_available);
        }
        if (i == 1) {
            return this.activity.getString(R.string.mine_coupons_used);
        }
        if (i != 2) {
            return "";
        }
        return this.activity.getString(R.string.mine_coupons_disabled);
    }
}
