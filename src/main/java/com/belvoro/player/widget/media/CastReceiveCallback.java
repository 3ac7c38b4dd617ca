/*
 * Stores the volume reported by the cast device in the view's volume field by unboxing the
 * response as an Integer; fail and success do nothing.
 */
package com.belvoro.player.widget.media;

import com.belvoro.link.control.callback.ControlReceiveCallback;
import com.belvoro.link.entity.IResponse;

class CastReceiveCallback implements ControlReceiveCallback {
    final CastControlView view;

    CastReceiveCallback(CastControlView view) {
        this.view = view;
    }

    @Override
    public void fail(IResponse iResponse) {
    }

    @Override
    public void receive(IResponse iResponse) {
        this.view.volume = (Integer) iResponse.getResponse();
    }

    @Override
    public void success(IResponse iResponse) {
    }
}
