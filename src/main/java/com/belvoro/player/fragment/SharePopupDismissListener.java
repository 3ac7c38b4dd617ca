/*
 * When the share popup closes, puts the template page currently shown back into input mode, unless
 * its template is a custom one.
 */
package com.belvoro.player.fragment;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belvoro.player.model.ShareCustomTemplateModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.widget.sharecustom.ShareCustomLayout;

class SharePopupDismissListener implements PopupWindow.OnDismissListener {

    final ShareSelectedTemplateFragmemt shareFragment;

    SharePopupDismissListener(ShareSelectedTemplateFragmemt shareFragment) {
        this.shareFragment = shareFragment;
    }

    @Override
    public void onDismiss() {
        int current = shareFragment.viewPager.getCurrentItem();
        // Returns without action when there are no templates or the pager index is past the list,
        // for example index 3 with 3 templates.
        if (!ListUtils.isNotEmpty(shareFragment.templates) || current >= shareFragment.templates.size()) {
            return;
        }
        ShareCustomTemplateModel template = shareFragment.templates.get(current);
        if (!template.isCustom()) {
            // 恢复输入模式
            ViewGroup viewGroup = (ViewGroup) shareFragment.pageViews.get(current);
            ShareCustomLayout shareCustomLayout = (ShareCustomLayout) viewGroup.getChildAt(0);
            shareCustomLayout.applyInputMode();
        }
    }
}
