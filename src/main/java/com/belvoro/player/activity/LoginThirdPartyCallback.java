/*
 * Handles the server's answer to a QQ or WeChat login whose credentials came from the Umeng auth
 * map. An empty uid opens BindThirdAccountActivity with that platform's uid and access token. Any
 * other uid stores the returned user as the current local account and sets the push alias from the
 * phone. It then opens HomeActivity if it is missing, refreshes the app config and posts event 10.
 * Last, it closes WelcomeActivity and the login screen.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.LocalUserModelDao;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.push.ActivityStack;
import com.belvoro.player.utils.push.PushManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

class LoginThirdPartyCallback extends BaseObserver<LoginUserModel> {
    final LoginActivity activity;
    final SHARE_MEDIA media;
    final Map params;

    @Override
    protected void onStart() {
        // Turns off the inherited redirectToLogin flag for this request.
        redirectToLogin = false;
    }

    @Override
    protected void handleResult(LoginUserModel t) {
        // TextUtils.isEmpty treats a null uid like an empty one, and in that branch nothing is
        // written to the local database.
        if (TextUtils.isEmpty(t.getUid())) {
            // The bind type is 2 for QQ and 1 for WEIXIN. The uid and accessToken entries of the
            // auth map are cast to String, so a missing key passes null.
            switch (media) {
                case QQ:
                    BindThirdAccountActivity.start(activity.activity, 2, (String) params.get("uid"), (String) params.get("accessToken"));
                    break;
                case WEIXIN:
                    BindThirdAccountActivity.start(activity.activity, 1, (String) params.get("uid"), (String) params.get("accessToken"));
                    break;
                // Any other platform with an empty uid does nothing: no screen opens and no user
                // is stored.
                default:
                    break;
            }
        } else {
            LocalUserModelDao dao = DaoManager.getInstance().getDaoSession().getLocalUserModelDao();
            dao.insertOrReplace(t.genLocalUserModel(null));
            // Only rows whose uid differs from the new one are loaded. Example: stored A and B,
            // login as A; A is replaced and only B gets current=false.
            List<UserEntity> list = dao.queryBuilder().where(LocalUserModelDao.Properties.Uid.notEq(t.getUid())).list();
            if (ListUtils.isNotEmpty(list)) {
                for (UserEntity userEntity : list) {
                    userEntity.setCurrent(false);
                    dao.update(userEntity);
                }
            }
            PushManager.addAlias2(t.getPhone());
            // This check keeps a second HomeActivity off the stack.
            if (!ActivityStack.getInstance().contains(HomeActivity.class)) {
                HomeActivity.start(activity.activity);
            }
            ApiRequests.fetchAppConfig(null);
            org.greenrobot.eventbus.EventBus.getDefault().post(EventFactory.create(10));
            // WelcomeActivity is closed before this activity, so neither screen is left behind the
            // home screen.
            ActivityStack.getInstance().finishActivity(WelcomeActivity.class);
            activity.finish();
        }
    }

    LoginThirdPartyCallback(LoginActivity activity, LoadingListener loadingListener, SHARE_MEDIA media, Map params) {
        super(loadingListener);
        this.activity = activity;
        this.media = media;
        this.params = params;
    }

}
