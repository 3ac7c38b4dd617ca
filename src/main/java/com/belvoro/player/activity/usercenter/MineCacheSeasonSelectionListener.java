/*
 * Keeps the season cache bottom bar in step with the adapter's selection. The select button reads
 * unselect-all when every item is selected and select-all otherwise. The delete button is
 * highlighted and shows the count when at least one item is selected, and is grey with the plain
 * delete label when none is.
 */
package com.belvoro.player.activity.usercenter;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.adapter.SelectableAdapter;

import java.util.Locale;

class MineCacheSeasonSelectionListener implements SelectableAdapter.OnSelectionChangedListener {
  final MineCacheSeasonActivity activity;

  MineCacheSeasonSelectionListener(MineCacheSeasonActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelectionChanged() {
    if (activity.cacheAdapter.isAllSelected()) {
      activity.txtSelect.setText(R.string.unselect_all);
    } else {
      activity.txtSelect.setText(R.string.select_all);
    }
    int count = activity.cacheAdapter.getSelectedCount();
    if (count > 0) {
      activity.txtDel.setTextColor(ContextCompat.getColor(activity.activity, R.color.c_1C9E85));
      // The count fills the delete_count format string, using the default locale.
      activity.txtDel.setText(String
          .format(Locale.getDefault(), activity.getString(R.string.delete_count), count));
    } else {
      activity.txtDel.setTextColor(ContextCompat.getColor(activity.activity, R.color.c_9B9B9B));
      activity.txtDel.setText(R.string.delete);
    }
  }
}
