/*
 * Next button on the deposit-level page; the click goes to DepositLevelFragment.goToPayWay, so the
 * page logic stays in the fragment.
 */
package com.belvoro.player.fragment.regist;

import android.view.View;

class DepositNextListener implements View.OnClickListener {

    final DepositLevelFragment fragment;

    DepositNextListener(DepositLevelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.goToPayWay();
    }
}
