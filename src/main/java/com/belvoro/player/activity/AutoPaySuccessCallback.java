/*
 * Finishes the auto-pay cancel flow started by AutoPayConfirmListener. When the StatusModel result
 * arrives, it reaches AutoPayInfoActivity through that listener, sets RESULT_OK and leaves the
 * screen with onBackPressed.
 */
package com.belvoro.player.activity;

import android.app.Activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

class AutoPaySuccessCallback extends BaseObserver<StatusModel> {
    @Override
    protected void handleResult(StatusModel statusModel) {
        // setResult comes before onBackPressed so the result is already set when the activity
        // closes.
        this.activity.activity.setResult(Activity.RESULT_OK);
        this.activity.activity.onBackPressed();
    }

    final AutoPayConfirmListener activity;

    AutoPaySuccessCallback(AutoPayConfirmListener activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }
}
