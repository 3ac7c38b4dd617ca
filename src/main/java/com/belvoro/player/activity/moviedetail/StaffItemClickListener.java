/*
 * Handles taps on the actor list. For a person whose num is at least 3, it opens
 * StaffProductsActivity with that row's stfid and getNameChs value.
 */
package com.belvoro.player.activity.moviedetail;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.RoleListModel;

class StaffItemClickListener extends RecyclerItemClickListener {
  final MovieDetailActivity this$0;

  StaffItemClickListener(MovieDetailActivity movieDetailActivity) {
    this.this$0 = movieDetailActivity;
  }

  @Override
  public void onItemClick(RecyclerView.ViewHolder viewHolder, int i) {
    // With no actorAdapter there is no data to look up, so the tap is dropped.
    if (this.this$0.actorAdapter != null) {
      RoleListModel roleListModel = (RoleListModel) this.this$0.actorAdapter.getData().get(i);
      // Rows with num below 3 ignore the tap. For example, num 2 opens nothing, while num 3 opens
      // the products screen.
      if (roleListModel.getNum() >= 3) {
        StaffProductsActivity.start(this.this$0.activity, roleListModel.getStfid(), roleListModel.getNameChs());
      }
    }
  }
}
