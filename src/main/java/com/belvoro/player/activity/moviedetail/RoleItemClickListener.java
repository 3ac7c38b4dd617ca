/*
 * Opens StaffProductsActivity for a tapped cast entry, passing its stfid and name, only when the
 * entry's num is at least 3. Entries with num 2 or less, and taps before actorAdapter exists, do
 * nothing.
 */
package com.belvoro.player.activity.moviedetail;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.RoleListModel;

class RoleItemClickListener extends RecyclerItemClickListener {

    final MovieDetailInfoActivity activity;

    RoleItemClickListener(MovieDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        if (activity.actorAdapter == null) return;
        RoleListModel model = (RoleListModel)activity.actorAdapter.getData().get(position);
        if (model.getNum() >= 3)
            StaffProductsActivity.start(activity.activity, model.getStfid(), model.getNameChs());
    }
}
