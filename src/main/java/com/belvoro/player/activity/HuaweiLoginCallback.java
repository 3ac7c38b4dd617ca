/*
 * Handles the server's answer to a Huawei ID sign-in made from LoginActivity. An empty uid sends
 * the user to BindThirdAccountActivity with type 6 and the Huawei openId, access token, display
 * name and photo URL, and nothing is stored. Any other uid stores the returned user as the current
 * local account and sets the push alias from the phone. It then opens HomeActivity if it is
 * missing, refreshes the app config and posts event 10. Finally it closes WelcomeActivity and the
 * login screen.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;

import com.huawei.hms.support.api.hwid.SignInHuaweiId;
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

import java.util.List;

class HuaweiLoginCallback extends BaseObserver<LoginUserModel> {
    final LoginActivity activity;
    final SignInHuaweiId signInId;

    @Override
    protected void onStart() {
        // Turns off the inherited redirectToLogin flag for this request.
        redirectToLogin = false;
    }

    @Override
    protected void handleResult(LoginUserModel t) {
        // TextUtils.isEmpty treats null and "" alike, so either value leads to the binding screen.
        if (TextUtils.isEmpty(t.getUid())) {
            BindThirdAccountActivity.start(
                    activity.activity, 6,signInId.getOpenId(), signInId.getAccessToken(),signInId.getDisplayName(),signInId.getPhotoUrl());
        } else {
            LocalUserModelDao dao = DaoManager.getInstance().getDaoSession().getLocalUserModelDao();
            // Insert first, then demote: the query below excludes the new uid. For example, with
            // rows A and B stored and a login as C, C is written and then A and B get
            // current=false.
            dao.insertOrReplace(t.genLocalUserModel(null));
            List<UserEntity> list =
                    dao.queryBuilder().where(LocalUserModelDao.Properties.Uid.notEq(t.getUid())).list();
            if (ListUtils.isNotEmpty(list)) {
                for (UserEntity userEntity : list) {
                    userEntity.setCurrent(false);
                    dao.update(userEntity);
                }
            }
            PushManager.addAlias2(t.getPhone());
            // HomeActivity is started only when it is not already on the stack, so a second copy
            // is never pushed.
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

    HuaweiLoginCallback(LoginActivity activity, LoadingListener loadingListener, SignInHuaweiId signInId) {
        super(loadingListener);
        this.activity = activity;
        this.signInId = signInId;
    }

}
