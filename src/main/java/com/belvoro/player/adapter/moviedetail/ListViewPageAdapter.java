/*
 * Maps ViewPager page positions one-to-one onto indexes of a caller-supplied androidx fragment
 * list, with the library's default attach and detach handling.
 */
package com.belvoro.player.adapter.moviedetail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ListViewPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public ListViewPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so getItem is never asked for one.
        return fragments == null ? 0 : fragments.size();
    }
}
