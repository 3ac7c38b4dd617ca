/*
 * Delete button of the edit bar: it counts the adapter's selected movies and, only when at least
 * one is selected, asks in a dialog before deleteSelectedMovies runs.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.widget.CommonDialogBuilder;

import java.util.Locale;

/**
 * 删除选中的影片, 先确认. 没有选中时不做处理
 */
class DeleteClickListener implements View.OnClickListener {
    final CollectListActivity activity;

    DeleteClickListener(CollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int selectCount = activity.movieAdapter.getSelectedCount();
        if (selectCount > 0) {
            // The count is put into the delete_count_msg string with the default locale; for
            // example, 3 selected movies fill its number with 3. Only the positive button calls
            // deleteSelectedMovies.
            new CommonDialogBuilder(activity)
                    .setTitle(activity.getString(R.string.delete_confirm_title))
                    .setMessage(String.format(Locale.getDefault(), activity.getString(R.string.delete_count_msg), selectCount))
                    .setNegativeButtonListener(null)
                    .setPositiveButton(R.string.delete, (dialog, which) -> activity.deleteSelectedMovies())
                    .show();
        }
    }
}
