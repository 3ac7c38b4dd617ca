/*
 * Page-change listener that relabels the confirm button for the selected template: "make" for
 * custom templates, "share now" for the rest.
 */
package com.belvoro.player.fragment;

import androidx.viewpager.widget.ViewPager;

import com.belvoro.player.utils.ListUtils;

class ShareTemplatePageListener extends ViewPager.SimpleOnPageChangeListener {
    final ShareSelectedTemplateFragmemt fragment;

    ShareTemplatePageListener(ShareSelectedTemplateFragmemt fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // The label changes only for an index within a non-empty template list; otherwise the
        // label stays as it was.
        if (ListUtils.isNotEmpty(fragment.templates) && position < fragment.templates.size()) {
            if (fragment.templates.get(position).isCustom()) {
                fragment.btnConfirm.setText("我要制作");
            } else {
                fragment.btnConfirm.setText("立即分享");
            }
        }
    }
}
