/*
 * Keeps the cache screen's bottom bar in step with the adapter's selection. The select label flips
 * between select_all and unselect_all. The delete label shows the selected count or falls back to
 * the plain delete text.
 */
package com.belvoro.player.activity.usercenter;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.adapter.SelectableAdapter;

import java.util.Locale;

/**
 * 当用户选择变化时的回调接口
 */

class MineCacheSelectionListener implements SelectableAdapter.OnSelectionChangedListener {
    final MineCacheActivity activity;

    MineCacheSelectionListener(MineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged() {
        if (activity.cacheAdapter.isAllSelected())
            activity.txtSelect.setText(R.string.unselect_all);
        else
            activity.txtSelect.setText(R.string.select_all);

        // For example, 3 selected rows format delete_count with 3 and use colour c_1C9E85, while 0
        // selected rows restore the delete string in c_9B9B9B.
        int selectedCount = activity.cacheAdapter.getSelectedCount();
        if (selectedCount > 0) {
            activity.txtDel.setTextColor(ContextCompat.getColor(activity.activity, R.color.c_1C9E85));
            activity.txtDel.setText(String.format(Locale.getDefault(), activity.getString(R.string.delete_count), selectedCount));
        } else {
            activity.txtDel.setTextColor(ContextCompat.getColor(activity.activity, R.color.c_9B9B9B));
            activity.txtDel.setText(R.string.delete);
        }
    }
}
