/*
 * Handles a tap on the profession field: it hides the keyboard, builds the dark-themed option
 * picker on first use and shows it. The picker is cached on the activity, and its selection is
 * written back through ProfessionPickListener.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.belvoro.player.R;
import com.belvoro.player.utils.ViewUtils;

class ProfessionPickerClickListener implements View.OnClickListener {
    final BlankOtherInfoActivity activity;

    ProfessionPickerClickListener(BlankOtherInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The soft keyboard is hidden first so it does not cover the picker.
        ViewUtils.hideSoftInput(activity.activity);
        // The picker is built once and stored on the activity. setPicker runs only here, so the
        // options are those in professionList when the picker is first built, and later taps reuse
        // that picker.
        if (activity.professionPicker == null) {
            activity.professionPicker = new OptionsPickerBuilder(activity.activity, new ProfessionPickListener(this))
                    .setSubmitColor(ContextCompat.getColor(activity.activity, R.color.c_26E4BF))
                    .setCancelColor(ContextCompat.getColor(activity.activity, R.color.c_26E4BF))
                    .setTitleBgColor(ContextCompat.getColor(activity.activity, R.color.c_2A2A2A))
                    .setBgColor(ContextCompat.getColor(activity.activity, R.color.c_151515))
                    .setDividerColor(ContextCompat.getColor(activity.activity, R.color.c_2A2A2A))
                    .setTextColorCenter(ContextCompat.getColor(activity.activity, R.color.white))
                    .setTextColorCenter(ContextCompat.getColor(activity.activity, R.color.white))
                    .build();
            activity.professionPicker.setPicker(activity.professionList);
        }
        activity.professionPicker.show();
    }
}
