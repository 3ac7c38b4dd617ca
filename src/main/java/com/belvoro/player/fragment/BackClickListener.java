/*
 * Click handler that hands a tap to the hosting activity's back handling, as if the user pressed
 * back.
 */
package com.belvoro.player.fragment;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final InsightFragment fragment;

    BackClickListener(InsightFragment insightFragment) {
        this.fragment = insightFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
