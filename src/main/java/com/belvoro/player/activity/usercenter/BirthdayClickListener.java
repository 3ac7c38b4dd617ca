/*
 * Click handler that opens a date picker preset to a fixed starting date, with a
 * BirthdayDateSetListener built around this handler receiving the date the user picks.
 */
package com.belvoro.player.activity.usercenter;

import android.app.DatePickerDialog;
import android.view.View;

import com.belvoro.player.R;

/**
 * 生日点击事件
 */
class BirthdayClickListener implements View.OnClickListener {
    final BlankOtherInfoActivity activity;

    BirthdayClickListener(BlankOtherInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // DatePickerDialog counts months from zero, so the arguments 1980, 0, 1 open the picker on
        // January 1, 1980.
        DatePickerDialog dialog = new DatePickerDialog(activity.activity, R.style.Theme_AppCompat_Light_Dialog,
                new BirthdayDateSetListener(this),
                1980, 0, 1);
        dialog.show();
    }
}
