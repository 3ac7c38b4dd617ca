/*
 * Writes the date picked in a date picker into the owning screen's birthday text as zero-padded
 * year-month-day.
 */
package com.belvoro.player.activity.usercenter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    final BirthdayClickListener holder;

    BirthdayDateSetListener(BirthdayClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based, so month 2 and day 5 print as -03-05.
        holder.activity.txtBirthday.setText(String.format(Locale.getDefault(), "%1$04d-%2$02d-%3$02d", year, month + 1, dayOfMonth));
    }
}
