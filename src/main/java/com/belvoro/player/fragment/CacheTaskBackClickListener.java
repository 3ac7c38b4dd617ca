/*
 * Click handler for the cache task screen's back control; it forwards to the host activity's
 * onBackPressed, so it acts like the system back key.
 */
package com.belvoro.player.fragment;

import android.view.View;

class CacheTaskBackClickListener implements View.OnClickListener {
    final CacheTaskFragment fragment;

    CacheTaskBackClickListener(CacheTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}
