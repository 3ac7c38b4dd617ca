/*
 * Receives the rent plan list for RentPayActivity. It stores the list on the activity, where
 * RentPayResultCallback later updates its renewal fields, and then refreshes the screen through
 * updateRentInfo.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.RentListModel;

class RentListSubscriber extends BaseObserver<RentListModel> {
    final RentPayActivity activity;

    RentListSubscriber(RentPayActivity activity, LoadingListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(RentListModel data) {
        activity.rentList = data;
        activity.updateRentInfo(data);
    }
}
