package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.StatusModel;

/**
 * Answer to a progress report. It runs quietly: no loading view and no error toast.
 */
class StatusCallback extends BaseObserver<StatusModel> {
    final VideoPlayerActivity activity;

    StatusCallback(VideoPlayerActivity activity) {
        super(activity, false, false);
        this.activity = activity;
    }
}
