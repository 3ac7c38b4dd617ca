/*
 * Reacts to the result of starting playback on the cast device. On failure it only reports a
 * stopped state to the listener, if one is set. On success it registers the transport and
 * rendering-control services, sets the control state to 1, starts the timer and reports playing.
 * After 2000 ms it runs CastControlResumeRunnable to apply the pending seek and read the volume.
 */
package com.belvoro.player.widget.media;

import com.blankj.utilcode.util.LogUtils;
import com.belvoro.link.control.callback.ControlCallback;
import com.belvoro.link.entity.IResponse;
import com.belvoro.link.service.manager.ClingManager;

class CastPlayCallback implements ControlCallback {
    final CastControlView view;

    CastPlayCallback(CastControlView view) {
        this.view = view;
    }

    @Override
    public void fail(IResponse iResponse) {
        if (this.view.playerListener != null) {
            this.view.playerListener.onPlayStateChanged(false);
        }
    }

    @Override
    public void success(IResponse iResponse) {
        LogUtils.d("playNewCallback");
        ClingManager.getInstance().registerAVTransport(this.view.context);
        ClingManager.getInstance().registerRenderingControl(this.view.context);
        this.view.playControl.setCurrentState(1);
        this.view.startTimer();
        if (this.view.playerListener != null) {
            this.view.playerListener.onPlayStateChanged(true);
        }
        this.view.postDelayed(new CastControlResumeRunnable(this), 2000);
    }
}
