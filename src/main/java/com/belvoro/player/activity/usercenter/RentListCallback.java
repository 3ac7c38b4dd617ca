/*
 * Stores the fetched rent list on the rent pay activity and then binds it. The field is set first,
 * so bindRentList and the later pay-result callback both read the same list.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.RentListModel;

class RentListCallback extends BaseObserver<RentListModel> {
    final com.belvoro.player.activity.usercenter.RentPayHuaweiActivity activity;

    RentListCallback(com.belvoro.player.activity.usercenter.RentPayHuaweiActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(RentListModel data) {
        activity.rentList = data;
        activity.bindRentList(data);
    }
}
