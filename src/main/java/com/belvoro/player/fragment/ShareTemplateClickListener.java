/*
 * ButterKnife debounced click listener that forwards a click to the share-template fragment's
 * onViewClicked.
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareTemplateClickListener extends DebouncingOnClickListener {

    final ShareSelectedTemplateFragmemt_ViewBinding binding;
    final ShareSelectedTemplateFragmemt fragment;

    ShareTemplateClickListener(ShareSelectedTemplateFragmemt_ViewBinding shareSelectedTemplateFragmemt_viewbinding, ShareSelectedTemplateFragmemt shareselectedtemplatefragmemt) {
        this.binding = shareSelectedTemplateFragmemt_viewbinding;
        this.fragment = shareselectedtemplatefragmemt;
    }

    /**
     * DebouncingOnClickListener ignores further clicks until it re-enables itself, so rapid taps
     * lead to a single onViewClicked.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
