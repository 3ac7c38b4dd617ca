/*
 * Option-picker callback that puts the education entry at the first wheel's selected index into
 * the education text view, reaching both through the parent's activity.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class EducationPickListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {

    final PickerOpenListener parent;

    EducationPickListener(PickerOpenListener parent) {
        this.parent = parent;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        parent.activity.txtEdu.setText(parent.activity.eduList.get(options1));
    }
}
