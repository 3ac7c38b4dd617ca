/*
 * Handles the reply to a BlankAddressActivity address request. On success it only opens the
 * activity's countdown dialog; loading and error handling stay with BaseObserver.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

class AddressStatusSubscriber extends BaseObserver<StatusModel> {
    final BlankAddressActivity activity;

    AddressStatusSubscriber(BlankAddressActivity activity, LoadingListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        activity.showCountdownDialog();
    }
}
