/*
 * Reload click handler. Through SafeClickListener's click handling, it resets the fragment's page
 * info and requests the page it then points to.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.utils.push.SafeClickListener;

class ResetPageClickListener extends SafeClickListener {

    final InsightFragment fragment;

    ResetPageClickListener(InsightFragment insightFragment) {
        this.fragment = insightFragment;
    }

    @Override
    public void onSafeClick(View v) {
        fragment.pageInfo.resetPage();
        fragment.requestPage(fragment.pageInfo.getCur());
    }
}
