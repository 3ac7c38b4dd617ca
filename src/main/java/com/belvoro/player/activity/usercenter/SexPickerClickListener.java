/*
 * Opens the sex picker on the other-info form. The soft keyboard is hidden first so it does not
 * cover the picker wheel.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.belvoro.player.R;
import com.belvoro.player.utils.ViewUtils;

class SexPickerClickListener implements View.OnClickListener {
    final BlankOtherInfoActivity activity;

    SexPickerClickListener(BlankOtherInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.hideSoftInput(this.activity.activity);
        // The picker is built and filled from sexList only on the first click. It is cached on the
        // activity, and later clicks just show the same instance again.
        if (this.activity.sexPicker == null) {
            // Submit and cancel share one accent color, title and divider share a grey, and the
            // background is darker. Centre text is white.
            this.activity.sexPicker = new OptionsPickerBuilder(this.activity.activity, new SexPickerSelectListener(this)).setSubmitColor(ContextCompat.getColor(this.activity.activity, R.color.c_26E4BF)).setCancelColor(ContextCompat.getColor(this.activity.activity, R.color.c_26E4BF)).setTitleBgColor(ContextCompat.getColor(this.activity.activity, R.color.c_2A2A2A)).setBgColor(ContextCompat.getColor(this.activity.activity, R.color.c_151515)).setDividerColor(ContextCompat.getColor(this.activity.activity, R.color.c_2A2A2A)).setTextColorCenter(ContextCompat.getColor(this.activity.activity, R.color.white)).setTextColorCenter(ContextCompat.getColor(this.activity.activity, R.color.white)).build();
            this.activity.sexPicker.setPicker(this.activity.sexList);
        }
        this.activity.sexPicker.show();
    }
}
