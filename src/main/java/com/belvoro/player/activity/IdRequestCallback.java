/*
 * Stores the ID from a successful response as the active device code in the runRecordStore
 * preferences. The BaseObserver flags passed to the constructor decide loading and error display.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.IdModel;
import com.belvoro.player.utils.Preferences;

class IdRequestCallback extends BaseObserver<IdModel> {

    final InitActivity activity;

    IdRequestCallback(InitActivity activity, LoadingListener dialogListener, boolean async, boolean autoShowError) {
        super(dialogListener, async, autoShowError);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(IdModel idModel) {
        // An empty or null ID is ignored, so a device code saved earlier is kept.
        if(TextUtils.isEmpty(idModel.getId()))return;
        new Preferences().openDefaultPrefs("runRecordStore").putString("activeDeviceCode",idModel.getId());
    }
}
