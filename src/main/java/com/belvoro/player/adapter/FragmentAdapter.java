/*
 * Feeds a caller-supplied list of support-library fragments to a ViewPager, one page per list
 * index, and keeps each page's fragment attached once it has been created.
 */
package com.belvoro.player.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * Fragment的adapter
 */

public class FragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Not calling super skips FragmentPagerAdapter's detach, so the views and state of pages
     * swiped away stay in place.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 空实现, 页面不会被销毁
    }
}
