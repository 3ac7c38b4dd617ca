/*
 * Resumes the video players that MovieLongClickListener paused once the preview dialog is
 * cancelled; MovieHomeAdapter keeps one shared instance.
 */
package com.belvoro.player.adapter.home;

import com.belvoro.player.fragment.dialog.MovieInfoPreviewDailog;
import com.belvoro.player.widget.media.KeyedVideoManager;

final class PreviewCancelListener implements MovieInfoPreviewDailog.OnCancelCallback {
    @Override
    public void onCancel() {
        KeyedVideoManager.resumeAllWithState(true);
    }
}
