/*
 * Finishes a successful batch delete on the collection list. It drops the selected rows, toggles
 * edit mode, shows the empty text when nothing remains, and marks the result as OK so the opening
 * screen knows the list changed.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

/**
 * 删除成功: 从列表移除选中的影片, 退出编辑状态, 列表空了显示提示
 */
class MovieDeleteSubscriber extends BaseObserver<StatusModel> {
    final CollectListActivity activity;

    MovieDeleteSubscriber(CollectListActivity activity, LoadingListener loadingListener, boolean showLoading, boolean showErrorToast) {
        // The two flags pass through to BaseObserver and decide whether a loading state and an
        // error toast are shown.
        super(loadingListener, showLoading, showErrorToast);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        // The rows must be removed before the count check below, or the empty text would never
        // show after a full delete.
        activity.movieAdapter.removeSelectedItems();
        activity.toggleEditMode();
        // The check is <= 0, so a list emptied by this delete shows the empty message.
        if (activity.movieAdapter.getItemCount() <= 0) {
            activity.txtEmpty.setVisibility(View.VISIBLE);
        }
        // This sets the result without finishing. The opener receives RESULT_OK when this screen
        // closes.
        activity.setResult(CollectListActivity.RESULT_OK);
    }
}
