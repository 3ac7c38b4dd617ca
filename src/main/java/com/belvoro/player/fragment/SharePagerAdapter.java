/*
 * Pages the share screen's prebuilt template views in a ViewPager. The views come from the
 * fragment's pageViews list and are reused, not created for each page.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.belvoro.player.widget.sharecustom.ShareCustomLayout;

class SharePagerAdapter extends PagerAdapter {
    final ShareSelectedTemplateFragmemt shareFragment;
    SharePagerAdapter(ShareSelectedTemplateFragmemt shareFragment) {
        this.shareFragment = shareFragment;
    }

    @Override
    public int getCount() {
        return shareFragment.pageViews != null ? shareFragment.pageViews.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v = shareFragment.pageViews.get(position);
        // A view already attached to this container is detached and added again. Only a view not
        // attached here is scaled to the page size and has its template applied.
        if (container.equals(v.getParent())) {
            container.removeView(v);
        } else {
            // Each page view must be a ViewGroup whose first child is a ShareCustomLayout, or
            // these casts throw.
            ViewGroup viewGroup = (ViewGroup) v;
            ShareCustomLayout shareCustomLayout = (ShareCustomLayout) viewGroup.getChildAt(0);
            shareCustomLayout.updateScale(shareFragment.pageWidth, shareFragment.pageHeight);
            shareCustomLayout.applyTemplate();
        }
        container.addView(v);
        return v;
    }

    /**
     * Views stay in the container when destroyed, which is why instantiateItem may find them still
     * attached.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {}
}
