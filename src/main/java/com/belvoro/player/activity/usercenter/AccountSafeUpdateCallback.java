/*
 * Copies a successful profile update into local state. The keys actually sent in the request
 * decide which cached user fields change; then the sex picker is closed and the screen reloads
 * user info.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.StatusModel;

class AccountSafeUpdateCallback extends BaseObserver<StatusModel> {
    final AccountSafeActivity activity;
    final RequestModel model;

    AccountSafeUpdateCallback(AccountSafeActivity accountSafeActivity, LoadingListener loadingListener, RequestModel requestModel) {
        super(loadingListener);
        this.activity = accountSafeActivity;
        this.model = requestModel;
    }

    @Override // com.belvoro.player.http.BaseObserver
    protected void onSuccess(StatusModel statusModel) {
        UserEntity loginUser = DaoManager.getLoginUser();
        if (loginUser != null) {
            // Only keys present in the request are copied, so a birth-only update leaves sex
            // untouched. The sex value must be stored as an Integer, or the cast throws.
            if (this.model.getPriParams().containsKey("sex")) {
                loginUser.setSex(Integer.valueOf(((Integer) this.model.getPriParams().get("sex")).intValue()));
            }
            if (this.model.getPriParams().containsKey("birth")) {
                loginUser.setBirth((String) this.model.getPriParams().get("birth"));
            }
            DaoManager.getInstance().getDaoSession().getUserEntityDao().update(loginUser);
        }
        // Closing the picker and calling refreshUserInfo happen even when no user is logged in.
        if (this.activity.sexPicker != null) {
            this.activity.sexPicker.dismiss();
        }
        this.activity.refreshUserInfo();
    }
}
