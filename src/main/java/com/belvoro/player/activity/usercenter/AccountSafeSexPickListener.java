/*
 * Puts the chosen sex option into the sex row, then saves the profile.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class AccountSafeSexPickListener implements OnOptionsSelectListener {
  final AccountSafeActivity activity;

  AccountSafeSexPickListener(AccountSafeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onOptionsSelect(int options1, int option2, int options3, View v) {
    // options1 is used as an index into the activity's sexOptions list, so the picker must be
    // built from that same list.
    activity.llSex.txtInfo.setText((CharSequence) activity.sexOptions.get(options1));
    activity.saveProfile();
  }
}
