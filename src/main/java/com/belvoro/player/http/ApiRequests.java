/*
 * Starts two requests through the shared ApiClient service. Each builds a RequestModel, sends its
 * getPriParams() map, switches threads with the io-to-main transformer and passes the result to a
 * callback observer that stores it. Both calls turn off the loading dialog and error toasts, so a
 * listener only gets the subscription and hide calls.
 */
package com.belvoro.player.http;

import androidx.annotation.Nullable;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;

public class ApiRequests {
    public static void fetchAppConfig(@Nullable LoadingListener loadingListener) {
        RequestModel model = new RequestModel();
        model.put("version", "2.18.2");
        model.put("device", 2);
        model.put("channel", ViewUtils.getChannelName());
        ApiClient.getService().getAppConfig(model.getPriParams()).compose(RxSchedulers.ioToMain()).subscribe(new AppConfigCallback(loadingListener, false, false));
    }


    public static void fetchUserInfo(@Nullable LoadingListener loadingListener) {
        // Returns before building anything when no user is logged in, so no request is sent and no
        // callback runs.
        if (DaoManager.isLoggedOut()) return;
        RequestModel model = new RequestModel();
        ApiClient.getService().getUserInfo(model.getPriParams()).compose(RxSchedulers.ioToMain()).subscribe(new LoginUserCallback(loadingListener, false, false));
    }
}
