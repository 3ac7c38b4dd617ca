/*
 * Receives the RentModel result of a request observed through BaseObserver and passes it unchanged
 * to AutoPayInfoActivity.bindRentInfo, so all display work sits in the activity. The
 * LoadingListener goes to the base class.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.RentModel;

class AutoPayRentCallback extends BaseObserver<RentModel> {
    final AutoPayInfoActivity activity;

    @Override
    protected void handleResult(RentModel model) {
        activity.bindRentInfo(model);
    }

    AutoPayRentCallback(AutoPayInfoActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

}
