/*
 * Shows a picked date in the birthday row, then saves the profile.
 */
package com.belvoro.player.activity.usercenter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

class AccountSafeDateSetListener implements DatePickerDialog.OnDateSetListener {
  final AccountSafeActivity activity;

  AccountSafeDateSetListener(AccountSafeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    // DatePicker months are zero-based, so month + 1 is shown, and each field is zero-padded; for
    // example 2001, 0, 5 becomes 2001-01-05.
    activity.llBirth.txtInfo.setText(String
        .format(Locale.getDefault(), "%1$04d-%2$02d-%3$02d", year, month + 1, dayOfMonth));
    activity.saveProfile();
  }
}
