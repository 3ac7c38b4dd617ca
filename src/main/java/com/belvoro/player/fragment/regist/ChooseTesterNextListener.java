/*
 * Branches on the selector's choice. The trial option asks the fragment to request the phone step;
 * any other choice moves the registration activity to the deposit-level page.
 */
package com.belvoro.player.fragment.regist;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.activity.RegistActivityNew;

/**
 * 选择体验会员时申请体验，选择充值时进入充值等级
 */
class ChooseTesterNextListener implements View.OnClickListener {

    final ChooseTesterFragment fragment;

    ChooseTesterNextListener(ChooseTesterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Any selection other than txt_choose_test takes the deposit path, and that path also
        // needs the host to be RegistActivityNew.
        if (fragment.textSelector.getSelectedId() == R.id.txt_choose_test) {
            fragment.requestPhone();
        } else if (fragment.context instanceof RegistActivityNew) {
            ((RegistActivityNew) fragment.context).showFragment(DepositLevelFragment.class);
        }
    }
}
