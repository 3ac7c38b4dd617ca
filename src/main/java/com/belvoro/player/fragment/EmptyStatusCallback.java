/*
 * Observer built with the base observer's defaults. Its success handler does nothing, so the
 * status reply is dropped.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.StatusModel;

class EmptyStatusCallback extends BaseObserver<StatusModel> {
    final StatusRequestListener owner;

    EmptyStatusCallback(StatusRequestListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void handleResult(StatusModel model) {

    }

}
