/*
 * Toggles a movie-type tag when its list item is clicked, keeping the item's isSelected flag, the
 * activity's tagSelection map keyed by tid and the adapter row in step. It then enables btnNext
 * only while at least one tag is selected.
 */
package com.belvoro.player.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.MovieTypeAdapter;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.utils.ListUtils;

import java.util.HashMap;
import java.util.Map;

class UserMovieTypeItemClickListener extends RecyclerItemClickListener {
  final UserMovieTypeActivity activity;

  UserMovieTypeItemClickListener(UserMovieTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(RecyclerView.ViewHolder holder, int position) {
    MovieTypeAdapter adapter = (MovieTypeAdapter) activity.recyclerView.getAdapter();

    if (adapter != null) {
      if (ListUtils.isEmpty(activity.tagSelection)) {
        activity.tagSelection = new HashMap<>();
      }

      // The count is rebuilt from the map on every click. For example, {a:true, b:false} gives 1,
      // and deselecting a drops it to 0, which disables btnNext.
      int tagNum = 0;
      for (Map.Entry<String, Boolean> entry : activity.tagSelection.entrySet()) {
        if (entry.getValue()) {
          tagNum += 1;
        }
      }

      //选中逻辑/取消选中
      if (activity.tagSelection.get(adapter.getData()
              .get(position)
              .getTid()) != null && activity.tagSelection.get(adapter.getData().get(position).getTid())) {
        // A tid missing from the map counts as unselected, so its first click selects it.
        adapter.getData().get(position).isSelected = false;
        activity.tagSelection.put(adapter.getData().get(position).getTid(), false);
        tagNum -= 1;
        //更新适配器
        adapter.notifyItemChanged(position);
      } else {
        adapter.getData().get(position).isSelected = true;
        activity.tagSelection.put(adapter.getData().get(position).getTid(), true);
        tagNum += 1;
        //更新适配器
        adapter.notifyItemChanged(position);
      }

      //检查标签，判断是否可以点击下一步
      activity.btnNext.setEnabled(tagNum > 0 ? true : false);
    }
  }
}
