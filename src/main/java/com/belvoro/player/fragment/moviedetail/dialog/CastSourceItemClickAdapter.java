/*
 * Handles a tap on a cast source row: the dialog is dismissed first, then a registered listener,
 * if any, receives the tapped index and the title of that entry in the dialog's sourceList.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.SwitchVideoModel;

class CastSourceItemClickAdapter extends RecyclerItemClickListener {
  final CastSourceListDialog dialog;

  CastSourceItemClickAdapter(CastSourceListDialog castSourceListDialog) {
    dialog = castSourceListDialog;
  }

  @Override
  public void onItemClick(RecyclerView.ViewHolder holder, int position) {
    dialog.dismiss();
    if (dialog.listener != null) {
      dialog.listener.onSourceSelected(position, ((SwitchVideoModel) dialog.sourceList.get(position)).getTitle());
    }
  }
}
