/*
 * Pager adapter that builds one category list page per tag of the host fragment. It records each
 * live page in the fragment's pageFragments by position, and clears that slot when the pager
 * destroys the page.
 */
package com.belvoro.player.fragment;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

class CategoryListPagerAdapter extends FragmentStatePagerAdapter {
    final CategoryListSetFragment listFragment;

    CategoryListPagerAdapter(CategoryListSetFragment fragment, FragmentManager fm, int behavior) {
        super(fm, behavior);
        listFragment = fragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The tag at this position supplies the id and name, so tags must hold at least position +
        // 1 entries.
        CategoryListFragment fragment = CategoryListFragment.newInstance(listFragment.tags.get(position).getTid(), listFragment.tags.get(position).getTname());
        listFragment.pageFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        // The slot is set to null rather than removed, so a lookup by position finds no page once
        // it has left the pager.
        listFragment.pageFragments.put(position, null);
    }

    @Override
    public int getCount() {
        // The page count follows the tag list, so changing tags changes how many pages exist.
        return listFragment.tags.size();
    }
}
