package com.belvoro.player.service;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.AppInfoModel;

/**
 * Passes the version-check result back to AppUpgradeService. A success goes to onVersionChecked,
 * which also handles null data, and an API error just stops the service so it does not linger.
 */
class AppVersionObserver extends BaseObserver<AppInfoModel> {
    final AppUpgradeService service;

    AppVersionObserver(AppUpgradeService service) {
        super(null, false, false);
        this.service = service;
    }

    @Override
    protected void onSuccess(AppInfoModel data) {
        service.onVersionChecked(data);
    }

    @Override
    protected void onApiError(ApiException e) {
        service.stopSelf();
    }
}
