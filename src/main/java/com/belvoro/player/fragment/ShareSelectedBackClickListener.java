/*
 * Click handler that sends a back press to the activity hosting the template share fragment.
 */
package com.belvoro.player.fragment;

import android.view.View;

class ShareSelectedBackClickListener implements View.OnClickListener {
    final ShareSelectedTemplateFragmemt fragment;

    ShareSelectedBackClickListener(ShareSelectedTemplateFragmemt fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}
