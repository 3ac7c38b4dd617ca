/*
 * Submit button handler for BlankOtherInfoActivity that calls submit only when isFormValid returns
 * true; otherwise the click does nothing.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class SubmitClickListener2 implements View.OnClickListener {
    final BlankOtherInfoActivity activity;

    SubmitClickListener2(BlankOtherInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFormValid())
            activity.submit();
    }
}
