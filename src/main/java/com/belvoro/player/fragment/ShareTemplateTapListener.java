/*
 * On a tap over the share preview, opens the custom-template editor for the current page when that
 * page's template is custom. It passes along the data the editor needs.
 */
package com.belvoro.player.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.belvoro.player.R;
import com.belvoro.player.model.ShareCustomTemplateModel;
import com.belvoro.player.utils.ListUtils;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

class ShareTemplateTapListener implements PhotoViewAttacher.OnViewTapListener {
    final ShareSelectedTemplateFragmemt fragment;

    ShareTemplateTapListener(ShareSelectedTemplateFragmemt shareSelectedTemplateFragmemt) {
        this.fragment = shareSelectedTemplateFragmemt;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        int currentItem = fragment.viewPager.getCurrentItem();
        // Taps are ignored when the list is empty or the pager index has no matching template.
        if (ListUtils.isNotEmpty(fragment.templates) && currentItem < fragment.templates.size()) {
            ShareCustomTemplateModel template = fragment.templates.get(currentItem);
            if (template.isCustom()) {
                // Copies the fragment's arguments into a new Bundle, so the editor gets them plus
                // clickUrl, the template and the user records, and the original arguments are not
                // changed.
                Bundle shareFragData = new Bundle(fragment.getArguments());
                shareFragData.putString("clickUrl", fragment.shareUrl);
                // The template must also be Parcelable, or this cast throws.
                shareFragData.putParcelable("shareCustomTemplateModel", (Parcelable) template);
                shareFragData.putParcelableArrayList("userRecordDate", new ArrayList<>(fragment.userRecords));
                // Slogans are added only when the list is not empty, so the editor may get no
                // movieWordModels key at all.
                if (ListUtils.isNotEmpty(fragment.slogans)) {
                    shareFragData.putParcelableArrayList("movieWordModels", new ArrayList<>(fragment.slogans));
                }
                FragmentUtils.replace(fragment.getFragmentManager(), ShareCustomFragment.newInstance(shareFragData), R.id.container, true);
            }
        }
    }
}
