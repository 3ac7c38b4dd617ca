/*
 * Opens the province picker for BlankAddressActivity. The picker is built over provinceList on the
 * first click, stored on the activity and reused for later clicks. Choices are handled by
 * ProvinceSelectListener, which also reloads the city list.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.belvoro.player.R;
import com.belvoro.player.utils.ViewUtils;

class ProvincePickerClickListener implements View.OnClickListener {
    final BlankAddressActivity activity;

    ProvincePickerClickListener(BlankAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the soft keyboard before the picker appears.
        ViewUtils.hideKeyboard(activity.activity);
        // Built only once, so the picker keeps the provinceList it was given on the first click.
        // Changes to that list afterwards do not reach the picker, unlike the city picker, which
        // is rebuilt on each click.
        if (activity.provincePicker == null) {
            activity.provincePicker = new OptionsPickerBuilder(activity.activity, new ProvinceSelectListener(this))
                    .setSubmitColor(ContextCompat.getColor(activity.activity, R.color.c_26E4BF))
                    .setCancelColor(ContextCompat.getColor(activity.activity, R.color.c_26E4BF))
                    .setTitleBgColor(ContextCompat.getColor(activity.activity, R.color.c_2A2A2A))
                    .setBgColor(ContextCompat.getColor(activity.activity, R.color.c_151515))
                    .setDividerColor(ContextCompat.getColor(activity.activity, R.color.c_2A2A2A))
                    .setTextColorCenter(ContextCompat.getColor(activity.activity, R.color.white))
                    .setTextColorCenter(ContextCompat.getColor(activity.activity, R.color.white))
                    .build();
            activity.provincePicker.setPicker(activity.provinceList);
        }
        activity.provincePicker.show();
    }
}
