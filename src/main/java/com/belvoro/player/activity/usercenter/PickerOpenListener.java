/*
 * Opens a scrollable options picker for a BlankOtherInfoActivity after closing the soft keyboard.
 * The picker is built once, stored on the activity, filled from its optionsItems, and reused on
 * later clicks. Selections go to an EducationPickListener that wraps this listener.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.belvoro.player.R;
import com.belvoro.player.utils.ViewUtils;

class PickerOpenListener implements View.OnClickListener {
    final BlankOtherInfoActivity activity;

    PickerOpenListener(BlankOtherInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.hideSoftInput(activity.activity);
        // The picker is created and filled only on the first click. Later changes to optionsItems
        // do not reach it unless optionsPicker is set back to null.
        if (activity.optionsPicker == null) {
            activity.optionsPicker = new OptionsPickerBuilder(activity.activity, new EducationPickListener(this))
                    .setSubmitColor(ContextCompat.getColor(activity.activity, R.color.c_26E4BF))
                    .setCancelColor(ContextCompat.getColor(activity.activity, R.color.c_26E4BF))
                    .setTitleBgColor(ContextCompat.getColor(activity.activity, R.color.c_2A2A2A))
                    .setBgColor(ContextCompat.getColor(activity.activity, R.color.c_151515))
                    .setDividerColor(ContextCompat.getColor(activity.activity, R.color.c_2A2A2A))
                    .setTextColorCenter(ContextCompat.getColor(activity.activity, R.color.white))
                    .setTextColorCenter(ContextCompat.getColor(activity.activity, R.color.white))
                    .build();
            activity.optionsPicker.setPicker(activity.optionsItems);
        }
        // This line runs on every click, so the picker from the first click is shown again with
        // its earlier list.
        activity.optionsPicker.show();
    }
}
