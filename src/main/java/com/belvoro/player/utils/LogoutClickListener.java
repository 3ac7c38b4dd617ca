/*
 * Handles a tap on an account in a dialog list. It drops the current login's push alias, empties
 * the HTTP and player caches, cancels requests, clears the session, resets three AppConfig fields
 * to 0 and fetches the app config again. It then marks the tapped entry as selected, passes the
 * whole list to the DAO, and relaunches InitActivity from the top activity. All of the cleanup
 * runs before the restart.
 */
package com.belvoro.player.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.belvoro.player.activity.InitActivity;
import com.belvoro.player.config.App;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.LocalUserModelDao;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.http.HttpCacheManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.manager.PlayerCacheManager;
import com.belvoro.player.utils.push.ActivityStack;
import com.belvoro.player.utils.push.PushManager;

import java.util.List;

class LogoutClickListener implements DialogInterface.OnClickListener {
    final DialogHelper dialogHelper;
    final List listItems;
    final LocalUserModelDao dao;

    LogoutClickListener(DialogHelper dialogHelper, List listItems, LocalUserModelDao dao) {
        this.dialogHelper = dialogHelper;
        this.listItems = listItems;
        this.dao = dao;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The alias is removed for the user still recorded as logged in. With no login user this
        // step is skipped.
        UserEntity loginUser = DaoManager.getLoginUser();
        if (loginUser != null) {
            PushManager.removeAlias(loginUser.getUserId());
        }

        HttpCacheManager.getInstance(App.getInstance()).clearCache();
        PlayerCacheManager.getInstance().clear();
        ApiClient.getInstance().cancelAll();
        ApiClient.getInstance().clearSession();
        AppConfig.getInstance().freeWatchCount = 0;
        AppConfig.getInstance().lastPlayPosition = 0;
        AppConfig.getInstance().userType = 0;
        ApiRequests.fetchAppConfig(null);

        // mark only the chosen account as selected
        for (int index = 0; index < this.listItems.size(); ++index) {
            // Every item must be a UserEntity, or the cast fails. If which is outside the list, no
            // entry ends up selected.
            UserEntity user = (UserEntity) this.listItems.get(index);
            user.setSelected(which == index);
        }

        this.dao.f(this.listItems);
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            // The activity is removed from the stack before it finishes, so the stack no longer
            // lists it. With no top activity, nothing is relaunched.
            ActivityStack.getInstance().removeActivity(activity);
            Intent intent = new Intent(activity, InitActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }

    }
}
