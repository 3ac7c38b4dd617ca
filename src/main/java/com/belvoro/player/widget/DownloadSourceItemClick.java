/*
 * Handles a tap on a row of the download-source list in the cache popup, choosing a path by the
 * movie's type id. For type 2 the tap stores the chosen index on the popup and shows that entry's
 * label in the season popup's source-type text. For any other type the tap starts a cache
 * download, unless the popup already holds a cache record.
 */
package com.belvoro.player.widget;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.MovieDetailModel;

class DownloadSourceItemClick extends RecyclerItemClickListener {
    final MovieCachePopup dialogHolder;
    final MovieDetailModel movie;
    final TextView anchorView;

    DownloadSourceItemClick(MovieCachePopup dialogHolder, MovieDetailModel movie, TextView anchorView) {
        this.dialogHolder = dialogHolder;
        this.movie = movie;
        this.anchorView = anchorView;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        // Type 2 only records the choice, and the label is read back from the popup's sourceList
        // at that index, so position must be valid for that list.
        if (movie.getTypeid() == 2) {
            dialogHolder.sourcePopup.dismiss();
            dialogHolder.selectedIndex = position;
            // If any link in the season popup chain is missing, the index stays saved but the
            // label is not updated.
            if (dialogHolder.seasonPopup == null
                    || dialogHolder.seasonPopup.getContentView() == null
                    || dialogHolder.seasonPopup.getContentView().findViewById(R.id.txt_source_type) == null) {
                return;
            }
            ((TextView) dialogHolder.seasonPopup.getContentView().findViewById(R.id.txt_source_type))
                    .setText(dialogHolder.sourceList.get(dialogHolder.selectedIndex).getLabel());
        } else {
            String status = "该视频已缓存";
            if (dialogHolder.cacheRecord != null) {
                // A status of 2 shows one message and any other status shows another; in both
                // cases no second download is started.
                if (dialogHolder.cacheRecord.getStatus().intValue() == 2) {
                    dialogHolder.activity.showErrorMessage(status);
                } else {
                    dialogHolder.activity.showErrorMessage("正在缓存中");
                }
                return;
            }
            // The Wi-Fi tip is shown when needed; the download still starts, held off Wi-Fi.
            dialogHolder.showWifiCacheTipIfNeeded();
            // The holder is cast to BaseRecyclerAdapter.ViewHolder, so this listener must be
            // attached to an adapter built on that class.
            dialogHolder.onSourceItemClick((BaseRecyclerAdapter.ViewHolder) holder, position, anchorView);
        }
    }
}
