/*
 * Handles a tap in the density popup: the popup always closes, and only a different choice updates
 * densityIndex, the shown density name and the size text.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.DensityListModel;

class DensityItemClickAdapter extends RecyclerItemClickListener {
  final MovieCreateCacheDialog dialog;

  DensityItemClickAdapter(MovieCreateCacheDialog movieCreateCacheDialog) {
    dialog = movieCreateCacheDialog;
  }

  @Override
  public void onItemClick(RecyclerView.ViewHolder holder, int position) {
    dialog.densityPopup.dismiss();
    // Re-tapping the current choice stops here, so the name and size text are not reset for an
    // unchanged selection.
    if (dialog.densityIndex == position) {
      return;
    }
    dialog.densityIndex = position;
    dialog.txtDensity.setText(((DensityListModel) dialog.densityList.get(position)).getName());
    dialog.updateSizeText();
  }
}
