package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.b.a_2;
import com.belvoro.player.R;
import com.belvoro.player.utils.ViewUtils;

/**
 * Opens BlankOtherInfoActivity's options picker, hiding the soft keyboard first so it does not
 * cover the picker.
 */
class PickerOpenListener implements View.OnClickListener {
    final BlankOtherInfoActivity activity;

    PickerOpenListener(BlankOtherInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.hideSoftInput(activity.activity);
        // The picker is built on the first click and reused afterwards. optionsItems is handed to
        // it only here, when it is created.
        if (activity.optionsPicker == null) {
            activity.optionsPicker = new a_2(activity.activity, new EducationPickListener(this))
                    .c(ContextCompat.getColor(activity.activity, R.color.c_26E4BF))
                    .h(ContextCompat.getColor(activity.activity, R.color.c_26E4BF))
                    .k(ContextCompat.getColor(activity.activity, R.color.c_2A2A2A))
                    .b(ContextCompat.getColor(activity.activity, R.color.c_151515))
                    .e(ContextCompat.getColor(activity.activity, R.color.c_2A2A2A))
                    .i(ContextCompat.getColor(activity.activity, R.color.white))
                    .i(ContextCompat.getColor(activity.activity, R.color.white))
                    .a();
            activity.optionsPicker.a(activity.optionsItems);
        }
        activity.optionsPicker.l();
    }
}
