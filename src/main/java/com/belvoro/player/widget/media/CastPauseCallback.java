/*
 * Control callback for a pause command sent to the cast device: on success the play control is set
 * to state 2 and progress polling is scheduled again, while a failure changes nothing.
 */
package com.belvoro.player.widget.media;

import com.belvoro.link.control.callback.ControlCallback;
import com.belvoro.link.entity.IResponse;

class CastPauseCallback implements ControlCallback {
        final CastControlView castView;

        CastPauseCallback(CastControlView castView) {
            this.castView = castView;
        }

        @Override
        public void success(IResponse response) {
            this.castView.playControl.setCurrentState(2);
            this.castView.scheduleProgressUpdate();
        }

        @Override
        public void fail(IResponse response) {
        }
    }
