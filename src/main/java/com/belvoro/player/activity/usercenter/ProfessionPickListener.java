/*
 * Receives the option picker's selection and writes the chosen profession into the other-info
 * screen's text.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class ProfessionPickListener implements OnOptionsSelectListener {
    final ProfessionPickerClickListener holder;

    ProfessionPickListener(ProfessionPickerClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        holder.activity.txtProfession.setText(holder.activity.professionList.get(options1));
    }
}
