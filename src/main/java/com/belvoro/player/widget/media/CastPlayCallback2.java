/*
 * Control callback for a play command sent to the cast device: on success the play control is set
 * to state 1 and progress polling is scheduled again, while a failure changes nothing.
 */
package com.belvoro.player.widget.media;

import com.belvoro.link.control.callback.ControlCallback;
import com.belvoro.link.entity.IResponse;

class CastPlayCallback2 implements ControlCallback {
        final CastControlView castView;

        CastPlayCallback2(CastControlView castView) {
            this.castView = castView;
        }

        @Override
        public void success(IResponse response) {
            this.castView.playControl.setCurrentState(1);
            this.castView.scheduleProgressUpdate();
        }

        @Override
        public void fail(IResponse response) {
        }
    }
