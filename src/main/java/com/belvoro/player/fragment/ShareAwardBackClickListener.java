/*
 * Click handler that triggers the host activity's onBackPressed. The fragment must be attached,
 * because getActivity is used without a null check.
 */
package com.belvoro.player.fragment;

import android.view.View;

class ShareAwardBackClickListener implements View.OnClickListener {
    final ShareAwardFragment fragment;
    ShareAwardBackClickListener(ShareAwardFragment fragment) {this.fragment = fragment;}
    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}
