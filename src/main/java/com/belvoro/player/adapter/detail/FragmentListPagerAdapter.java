/*
 * Feeds a ViewPager from a ready-made list of fragments, position n returning the n-th element.
 */
package com.belvoro.player.adapter.detail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 直接传Fragment
 */
public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;


    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of an exception.
        return fragments == null ? 0 : fragments.size();
    }
}
