package com.belvoro.player.activity;

import android.content.DialogInterface;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;

class AutoPayConfirmListener implements DialogInterface.OnClickListener {
    final AutoPayInfoActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // On Huawei devices closeAutoPay ends the Huawei signing; elsewhere cancelAutoPay ends the
        // JD signing. Both send the same private params.
        RequestModel params = new RequestModel();
        (ViewUtils.isHuawei() ? ApiClient.getApi().closeAutoPay(params.getPriParams())
                : ApiClient.getApi().cancelAutoPay(params.getPriParams())).compose(RxSchedulers.applySchedulers())
                .subscribe(new AutoPaySuccessCallback(this,this.activity));
    }

    /**
     * The activity is also passed on as the loading listener for the request.
     */
    AutoPayConfirmListener(AutoPayInfoActivity activity) {
        this.activity = activity;
    }
}
