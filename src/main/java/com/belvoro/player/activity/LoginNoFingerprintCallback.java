/*
 * Processes a successful login response without any fingerprint prompt. It stores the user
 * locally, marks every other stored account logged out, and registers the phone for push. It then
 * routes either to the home screen or to the movie-type picker. Unlike the other login observer,
 * it builds the local record without reading an existing row, and it takes no action of its own on
 * API errors.
 */
package com.belvoro.player.activity;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.LocalUserModelDao;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.push.ActivityStack;
import com.belvoro.player.utils.push.PushManager;
import com.belvoro.player.config.EventFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.Iterator;
import java.util.List;

class LoginNoFingerprintCallback extends BaseObserver<LoginUserModel> {

    final LoginActivity activity;

    LoginNoFingerprintCallback(final LoginActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override  // com.belvoro.player.http.BaseObserver
    protected void onStart() {
        // Clears the base observer's redirectToLogin flag as the request starts, which switches
        // off whatever that flag drives in the base class for this login request.
        super.redirectToLogin = false;
    }

    @Override  // com.belvoro.player.http.BaseObserver
    protected void handleResult(LoginUserModel result) {
        AbstractDao userDao = DaoManager.getInstance().getDaoSession().getLocalUserModelDao();
        // Passing null builds the record with no existing row, so insertOrReplace overwrites any
        // matching stored row with only the response's data.
        UserEntity loginUser = result.genLocalUserModel(null);
        userDao.insertOrReplace(loginUser);
        // Every other stored account is marked as logged out
        List otherUsers = userDao.queryBuilder().where(LocalUserModelDao.Properties.Uid.notEq(result.getUid()), new WhereCondition[0]).list();
        if(ListUtils.isNotEmpty(otherUsers)) {
            Iterator iterator = ((List)otherUsers).iterator();
            while(iterator.hasNext()) {
                Object user = iterator.next();
                ((UserEntity)user).setLoggedIn(false);
                userDao.update(((UserEntity)user));
            }
        }

        PushManager.addAlias2(result.getPhone());
        // An isOld value of 1 goes to home and finishes this screen; any other value, including 0,
        // opens the movie-type screen and leaves login open.
        if(result.getIsOld() == 1) {
            if(!ActivityStack.getInstance().contains(HomeActivity.class)) {
                HomeActivity.start(this.activity.activity);
            }

            ApiRequests.fetchAppConfig(null);
            EventBus.getDefault().post(EventFactory.create(10));
            ActivityStack.getInstance().finishActivity(WelcomeActivity.class);
            this.activity.finish();
        }
        else {
            UserMovieTypeActivity.start(this.activity.activity);
        }
    }

    @Override  // com.belvoro.player.http.BaseObserver
    protected void onApiError(ApiException e) {
    }
}
