/*
 * Pay button on the pay-way page; the click goes to PayWayFragment.goToMovieType, with no checks
 * here.
 */
package com.belvoro.player.fragment.regist;

import android.view.View;

class PayClickListener implements View.OnClickListener {

    final PayWayFragment fragment;

    PayClickListener(PayWayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.goToMovieType();
    }
}
