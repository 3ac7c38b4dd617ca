/*
 * Writes the chosen entry of sexList into the sex text field. Only options1 is read, since
 * setPicker was given a single list, which makes one column.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class SexPickerSelectListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    final SexPickerClickListener clickListener;

    SexPickerSelectListener(SexPickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        this.clickListener.activity.txtSex.setText(this.clickListener.activity.sexList.get(options1));
    }
}
