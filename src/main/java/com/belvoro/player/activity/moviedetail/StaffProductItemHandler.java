/*
 * Opens the detail screen for a staff member's tapped product, passing the product's mid, the
 * value 26 and the staff id.
 */
package com.belvoro.player.activity.moviedetail;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.StaffProductItemModel;

class StaffProductItemHandler extends RecyclerItemClickListener {

        StaffProductItemHandler(StaffProductsActivity activity) {
            this.activity = activity;
        }

        final StaffProductsActivity activity;

        @Override
        public void onItemClick(RecyclerView.ViewHolder vh, int position) {
            // The row index picks the model from the adapter's data, and activity.activity is the
            // context handed to start.
            StaffProductItemModel model = activity.adapter.getData().get(position);
            MovieDetailActivity.start(activity.activity, model.getMid(), 26, activity.staffId);
        }

}
