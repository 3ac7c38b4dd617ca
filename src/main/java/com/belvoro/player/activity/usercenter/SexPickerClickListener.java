package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.b.a_2;
import com.belvoro.player.R;
import com.belvoro.player.utils.ViewUtils;

class SexPickerClickListener implements View.OnClickListener {
    final BlankOtherInfoActivity activity;

    SexPickerClickListener(BlankOtherInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Hides the keyboard first so it does not cover the picker.
        ViewUtils.hideSoftInput(this.activity.activity);
        // The picker is built once and reused on later clicks; sexList is passed to it only at
        // creation.
        if (this.activity.sexPicker == null) {
            this.activity.sexPicker = new a_2(this.activity.activity, new SexPickerSelectListener(this)).c(ContextCompat.getColor(this.activity.activity, R.color.c_26E4BF)).h(ContextCompat.getColor(this.activity.activity, R.color.c_26E4BF)).k(ContextCompat.getColor(this.activity.activity, R.color.c_2A2A2A)).b(ContextCompat.getColor(this.activity.activity, R.color.c_151515)).e(ContextCompat.getColor(this.activity.activity, R.color.c_2A2A2A)).i(ContextCompat.getColor(this.activity.activity, R.color.white)).i(ContextCompat.getColor(this.activity.activity, R.color.white)).a();
            this.activity.sexPicker.a(this.activity.sexList);
        }
        // Shown on every click, whether just built or reused.
        this.activity.sexPicker.l();
    }
}
