/*
 * Fills the staff product list when the request succeeds.
 */
package com.belvoro.player.activity.moviedetail;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StaffProductItemModel;

import java.util.List;

class StaffProductsLoadCallback extends BaseObserver<List<StaffProductItemModel>> {

        StaffProductsLoadCallback(StaffProductsActivity activity, LoadingListener listener) {
            super(listener);
            this.activity = activity;
        }

        final StaffProductsActivity activity;

        @Override
        protected void onSuccess(List<StaffProductItemModel> staffProductItemModels) {
            // Clearing before addAll makes each response replace the list instead of appending to
            // it, so a reload does not duplicate rows.
            activity.adapter.clear();
            activity.adapter.addAll(staffProductItemModels);
        }

}
