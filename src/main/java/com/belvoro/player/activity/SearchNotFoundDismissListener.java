/*
 * Finishes SearchNotFoundSubmitActivity whenever its dialog is dismissed. onDismiss fires for
 * every way the dialog closes, whether by a button, a back press or code.
 */
package com.belvoro.player.activity;

import android.content.DialogInterface;

class SearchNotFoundDismissListener implements DialogInterface.OnDismissListener {
    final SearchNotFoundSubmitActivity activity;

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }

    SearchNotFoundDismissListener(SearchNotFoundSubmitActivity activity) {
        this.activity = activity;
    }
}
