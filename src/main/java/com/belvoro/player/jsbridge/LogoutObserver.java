/*
 * Handles a successful account-destroy response from JsBridge by wiping local account state and
 * restarting at the welcome screen. It deletes the stored current user and removes that user's
 * push alias, clears the player and collection caches, zeroes three AppConfig state flags and
 * requests a fresh app config. It then opens WelcomeActivity and asks ActivityStack to finish
 * every other activity it tracks. The loading listener is passed on to BaseObserver.
 */
package com.belvoro.player.jsbridge;

import com.belvoro.player.activity.WelcomeActivity;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.manager.PlayerCacheManager;
import com.belvoro.player.manager.CollectCacheManager;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.push.ActivityStack;
import com.belvoro.player.utils.push.PushManager;

import org.greenrobot.greendao.AbstractDao;

class LogoutObserver extends BaseObserver<StatusModel> {
    final JsBridge bridge;

    LogoutObserver(JsBridge bridge, LoadingListener loadingListener) {
        super(loadingListener);
        this.bridge = bridge;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        // 删除本地用户
        UserEntity demo = DaoManager.getCurrentUser();
        AbstractDao dao = DaoManager.getInstance().getDaoSession().getUserEntityDao();
        // Deletion and alias removal happen only when a current user exists; the cache and flag
        // resets below run either way.
        if (demo != null) {
            dao.delete(demo);
            PushManager.removeAlias(demo.getUserId());
        }
        // 缓存清除
        PlayerCacheManager.getInstance().clear();
        CollectCacheManager.getInstance().reset();
        CollectCacheManager.getInstance().clear();
        // 清除全局标记
        AppConfig.getInstance().accountState = 0;
        AppConfig.getInstance().memberState = 0;
        AppConfig.getInstance().noticeState = 0;
        // Passing null means no callback here receives the refetched config.
        ApiRequests.fetchAppConfig(null);
        // The welcome screen is started first, and then every other tracked activity is finished.
        ActivityNavigator.startActivity(bridge.activity, WelcomeActivity.class);
        ActivityStack.getInstance().finishAllExcept(WelcomeActivity.class);
    }
}
