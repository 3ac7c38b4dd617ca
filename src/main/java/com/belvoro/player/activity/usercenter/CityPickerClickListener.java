package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.belvoro.player.R;
import com.belvoro.player.utils.ViewUtils;

/**
 * Opens the city picker for the current province.
 */
class CityPickerClickListener implements View.OnClickListener {
    final BlankAddressActivity activity;

    CityPickerClickListener(BlankAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.hideKeyboard(activity.activity);
        // Unlike the province picker, this one is rebuilt on every click so it shows the cityList
        // of the latest province choice.
        activity.cityPicker = new OptionsPickerBuilder(activity.activity, new CitySelectListener(this))
                .c(ContextCompat.getColor(activity.activity, R.color.c_26E4BF))
                .h(ContextCompat.getColor(activity.activity, R.color.c_26E4BF))
                .k(ContextCompat.getColor(activity.activity, R.color.c_2A2A2A))
                .b(ContextCompat.getColor(activity.activity, R.color.c_151515))
                .e(ContextCompat.getColor(activity.activity, R.color.c_2A2A2A))
                .i(ContextCompat.getColor(activity.activity, R.color.white))
                .i(ContextCompat.getColor(activity.activity, R.color.white))
                .a();
        activity.cityPicker.a(activity.cityList);
        activity.cityPicker.l();
    }
}
