/*
 * Submits the not-found form on tap only when checkInput accepts the input; otherwise the tap does
 * nothing here.
 */
package com.belvoro.player.activity;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final SearchNotFoundSubmitActivity activity;

    SubmitClickListener(final SearchNotFoundSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.checkInput()) {
            activity.submit();
        }
    }
}
