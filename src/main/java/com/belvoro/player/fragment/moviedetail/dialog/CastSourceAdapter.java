/*
 * Recycler adapter that lists the cast dialog's video sources by title, inflating the
 * item_video_type_change layout for every row and marking a row selected when its position equals
 * the dialog's selectedIndex.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.SwitchVideoModel;

import java.util.List;

class CastSourceAdapter extends BaseRecyclerAdapter<SwitchVideoModel> {
  final CastSourceListDialog dialog;

  CastSourceAdapter(CastSourceListDialog castSourceListDialog, Context context, List list) {
    super(context, list);
    dialog = castSourceListDialog;
  }

  @Override
  public int getLayoutId(int viewType) {
    return R.layout.item_video_type_change;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    TextView txtType = holder.getView(R.id.txt_type);
    txtType.setText((data.get(position)).getTitle());
    // The highlight follows selectedIndex only when rows are rebound, so changing the index alone
    // leaves rows already on screen as they were.
    txtType.setSelected(position == dialog.selectedIndex);
  }
}
