/*
 * Player callback for the insight video list. It advances to the next item when playback ends on
 * WIFI outside fullscreen, or when the player was left after finishing in fullscreen. It moves the
 * title below the status bar while in fullscreen and hides the floating loading window there.
 * After prepare, it preloads the next item's video file and saves a statistics record; on error,
 * it deletes the cached file.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.media.CustomerPlayer;
import com.belvoro.player.widget.media.FloatingLoadingWindow;
import com.belvoro.player.widget.media.InsightPlayer;
import com.belvoro.player.widget.media.NoOpPlayerCallback;

class InsightPlayerListener extends NoOpPlayerCallback {
    final InsightFragment fragment;

    InsightPlayerListener(InsightFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        // Auto-advance happens only on WIFI.
        if ("WIFI".equals(fragment.connectionType)) {
            if (!fragment.videoPlayer.isFullScreen()) {
                int currentPosition = fragment.adapter.getSelectedPosition();
                // The last item never advances. With 5 items, position 3 scrolls to 4, while
                // position 4 stays.
                if (currentPosition >= 0 && currentPosition < fragment.adapter.getItemCount() - 1) {
                    fragment.scrollToPosition(currentPosition+1);
                }
            }
        }
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        //全屏时，隐藏标题
        if (objects.length == 2) {
            CustomerPlayer videoPlayer = (CustomerPlayer) objects[1];
            // Adds a top margin equal to the status bar height to the title's parent, so the title
            // is not covered in fullscreen.
            BarUtils.addMarginTopEqualStatusBarHeight((ViewGroup) videoPlayer.getTitleTextView().getParent());
        }

        FloatingLoadingWindow.getInstance().setLoadingVisibility(View.GONE);
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        fragment.showErrorMessage("加载失败");
        // The cached file for this url is removed, so a failed download is not reused.
        VideoDownloadManager.deleteInsightFile(url);
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        if (fragment.orientationListener != null) {
            fragment.orientationListener.enable();
        }

        // Marks playback as ready for the fragment's other logic.
        fragment.prepared = true;

        // The next item's mp4 is downloaded ahead of time, but only when a next item exists.
        if (fragment.adapter.getSelectedPosition() + 1 < fragment.adapter.getItemCount()) {
            VideoDownloadManager.downloadInsightFile(fragment.adapter.getModel(fragment.adapter.getSelectedPosition() + 1).getMp4());
        }

        // Records scene 2.1 for the current video, with type "2" when initialFetch is set and "1"
        // otherwise.
        DaoManager.saveJsonRecord(StatisticsParams.build(
                "scene_id", "2.1",
                "vid", fragment.adapter.getModel(fragment.adapter.getSelectedPosition()).getVid(),
                "type", fragment.initialFetch?"2":"1"
        ));

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        if (objects.length == 2) {
            CustomerPlayer videoPlayer = (CustomerPlayer) objects[1];
            // Removes the status-bar margin added on entering fullscreen, so the two calls stay
            // balanced.
            BarUtils.subtractMarginTopEqualStatusBarHeight((ViewGroup) videoPlayer.getTitleTextView().getParent());
        }

        if ("WIFI".equals(fragment.connectionType)) {
            if (objects.length > 1) {
                if (objects[1] instanceof InsightPlayer) {
                    InsightPlayer player = (InsightPlayer) objects[1];
                    // If the video ended while in fullscreen, leaving fullscreen advances to the
                    // next item, just as onAutoComplete does.
                    if (player.getCurrentState() == InsightPlayer.CURRENT_STATE_AUTO_COMPLETE) {
                        int currentPosition = fragment.adapter.getSelectedPosition();
                        if (currentPosition >= 0 && currentPosition < fragment.adapter.getItemCount() - 1) {
                            fragment.scrollToPosition(currentPosition+1);
                        }
                    }
                }
            }
        }

        // Restores the floating loading window that was hidden on entering fullscreen.
        FloatingLoadingWindow.getInstance().setLoadingVisibility(View.VISIBLE);
    }
}
