/*
 * Recycler adapter for the cache dialog's density choices: each row inflates the
 * item_pop_movie_cache_density layout, shows the model's name, and is selected when its position
 * matches densityIndex.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.DensityListModel;

import java.util.List;

class DensityAdapter extends BaseRecyclerAdapter<DensityListModel> {
  final MovieCreateCacheDialog dialog;

  DensityAdapter(MovieCreateCacheDialog movieCreateCacheDialog, Context context, List list) {
    super(context, list);
    dialog = movieCreateCacheDialog;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    TextView txtName = holder.getView(R.id.txt_name);
    txtName.setText((data.get(position)).getName());
    // At most one row can equal densityIndex, so at most one name is selected; an index outside
    // the list selects none.
    txtName.setSelected((dialog.densityIndex == position));
  }

  @Override
  public int getLayoutId(int viewType) {
    return R.layout.item_pop_movie_cache_density;
  }
}
