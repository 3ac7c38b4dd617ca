/*
 * Processes a successful login response. It merges the response into any stored row for the same
 * uid, saves it, marks every other stored account logged out, and registers the phone for push. It
 * then takes one of three exits: a fingerprint opt-in dialog whose buttons finish the flow, a
 * direct jump to home, or the movie-type picker. On an API error with code -1011 it records the
 * entered phone and the time on the login activity.
 */
package com.belvoro.player.activity;

import androidx.appcompat.app.AlertDialog;

import com.belvoro.player.R;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.LocalUserModelDao;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.push.ActivityStack;
import com.belvoro.player.utils.push.PushManager;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.widget.biometrics.BiometricsDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.Iterator;
import java.util.List;

class LoginRequestCallback extends BaseObserver<LoginUserModel> {

    final LoginActivity activity;

    LoginRequestCallback(final LoginActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override  // com.belvoro.player.http.BaseObserver
    protected void onStart() {
        super.redirectToLogin = false;
    }

    @Override  // com.belvoro.player.http.BaseObserver
    protected void handleResult(LoginUserModel result) {
        AbstractDao userDao = DaoManager.getInstance().getDaoSession().getLocalUserModelDao();
        // This is null when no row with this uid exists yet, which on its own makes the
        // fingerprint prompt eligible below.
        UserEntity existingUser = (UserEntity)userDao.queryBuilder().where(LocalUserModelDao.Properties.Uid.eq(result.getUid()), new WhereCondition[0]).limit(1).unique();
        // The existing row, when present, is passed in so the new record is built from it rather
        // than from scratch.
        UserEntity loginUser = result.genLocalUserModel(existingUser);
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
        // These are the same preferences the dialog listeners later write the fingerprint switch
        // into.
        Preferences settings = new Preferences(this.activity.activity).openDefaultPrefs("VideoPlayerSetting");
        // Returning users on a device with biometrics are asked whether to enable fingerprint login
        if(BiometricsDialog.isAvailable(this.activity.activity) && (existingUser == null || !settings.contains("SETTING_FINGERPRINT_SWITCH_v1")) && result.getIsOld() == 1) {
            // The dialog cannot be dismissed, so the flow continues only through one of its two
            // buttons, and each button writes the switch and runs the exit sequence. For example,
            // a stored user whose switch key already exists fails the middle test and skips the
            // dialog.
            new AlertDialog.Builder(this.activity.activity).setTitle("指纹登录").setMessage("现在可以用指纹登录").setCancelable(false).setNegativeButton(R.string.cancel, new FingerprintCancelListener(this, settings)).setPositiveButton("开启", new FingerprintEnableListener(this, settings)).show();
        }
        else if(result.getIsOld() == 1) {
            // Reached when biometrics are unavailable or a stored user already has a switch value;
            // the exit is the same as the dialog buttons'.
            if(!ActivityStack.getInstance().contains(HomeActivity.class)) {
                HomeActivity.start(this.activity.activity);
            }

            ApiRequests.fetchAppConfig(null);
            EventBus.getDefault().post(EventFactory.create(10));
            ActivityStack.getInstance().finishActivity(WelcomeActivity.class);
            this.activity.finish();
        }
        else {
            // Any isOld other than 1 goes to the movie-type picker, never shows the prompt, and
            // leaves login open.
            UserMovieTypeActivity.start(this.activity.activity);
        }
    }

    @Override  // com.belvoro.player.http.BaseObserver
    protected void onApiError(ApiException e) {
        // The phone is read from the input box as it is when the error arrives; other error codes
        // leave these fields unchanged.
        if(e.getCode() == -1011) {
            this.activity.lastErrorPhone = this.activity.editPhone.getText().toString();
            this.activity.lastErrorTime = System.currentTimeMillis();
        }
    }
}
