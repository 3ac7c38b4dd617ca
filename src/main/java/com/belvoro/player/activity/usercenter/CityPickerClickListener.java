/*
 * Opens the city picker for BlankAddressActivity. It builds a picker over the activity's current
 * cityList, stores it on the activity and shows it. The selection is written back through
 * CitySelectListener.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.belvoro.player.R;
import com.belvoro.player.utils.ViewUtils;

class CityPickerClickListener implements View.OnClickListener {
    final BlankAddressActivity activity;

    CityPickerClickListener(BlankAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the soft keyboard before the picker appears.
        ViewUtils.hideKeyboard(activity.activity);
        // The picker is rebuilt on every click, unlike the cached province picker, so it always
        // reflects the cityList that ProvinceSelectListener last loaded.
        activity.cityPicker = new OptionsPickerBuilder(activity.activity, new CitySelectListener(this))
                .setSubmitColor(ContextCompat.getColor(activity.activity, R.color.c_26E4BF))
                .setCancelColor(ContextCompat.getColor(activity.activity, R.color.c_26E4BF))
                .setTitleBgColor(ContextCompat.getColor(activity.activity, R.color.c_2A2A2A))
                .setBgColor(ContextCompat.getColor(activity.activity, R.color.c_151515))
                .setDividerColor(ContextCompat.getColor(activity.activity, R.color.c_2A2A2A))
                .setTextColorCenter(ContextCompat.getColor(activity.activity, R.color.white))
                .setTextColorCenter(ContextCompat.getColor(activity.activity, R.color.white))
                .build();
        activity.cityPicker.setPicker(activity.cityList);
        activity.cityPicker.show();
    }
}
