/*
 * Copies position replies from the cast device into the view: elapsed seconds become
 * currentPosition. The stored duration only grows, because it takes the larger of the reported and
 * stored values. Each reply with a response object also schedules a volume update and is forwarded
 * to the listener. Replies without one, and the fail and success calls, are ignored.
 */
package com.belvoro.player.widget.media;

import com.belvoro.link.control.callback.ControlReceiveCallback;
import com.belvoro.link.entity.IResponse;
import com.belvoro.link.util.Utils;

import org.fourthline.cling.support.model.PositionInfo;

class CastPositionCallback implements ControlReceiveCallback {
    final CastControlView view;

    CastPositionCallback(CastControlView view) {
        this.view = view;
    }

    @Override
    public void fail(IResponse iResponse) {
    }

    @Override
    public void receive(IResponse iResponse) {
        if (Utils.isNotNull(iResponse) && Utils.isNotNull(iResponse.getResponse())) {
            PositionInfo positionInfo = (PositionInfo) iResponse.getResponse();
            this.view.currentPosition = (int) positionInfo.getTrackElapsedSeconds();
            // A reply reporting 0 while 3600 is stored keeps 3600.
            this.view.duration = Math.max((int) positionInfo.getTrackDurationSeconds(), this.view.duration);
            this.view.scheduleVolumeUpdate();
            if (this.view.playerListener != null) {
                this.view.playerListener.onPositionChanged(positionInfo);
            }
        }
    }

    @Override
    public void success(IResponse iResponse) {
    }
}
