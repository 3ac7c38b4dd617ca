/*
 * Logs the user out and wipes local state when the dialog button is pressed. If a login user is
 * stored, a logout request is sent, the stored record is marked logged out and its push alias is
 * removed. Then the HTTP, player and collect caches, the three message counters, the API session
 * and the floating loading window are cleared. Finally the default skin is loaded with a logout
 * listener.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

import com.belvoro.player.config.App;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.HttpCacheManager;
import com.belvoro.player.manager.CollectCacheManager;
import com.belvoro.player.manager.PlayerCacheManager;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.push.PushManager;
import com.belvoro.player.widget.media.FloatingLoadingWindow;

import org.greenrobot.greendao.AbstractDao;

import skin.support.SkinCompatManager;

/**
 * 清除缓存点击事件监听器：退出登录，清除所有缓存等操作
 */
class ClearCacheClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    ClearCacheClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Step1: 执行logout请求
        UserEntity userEntity = DaoManager.getLoginUser();
        if (userEntity != null) {
            RequestModel model = new RequestModel();
            model.put("token", userEntity.getToken());
            // The logout request runs asynchronously on the shared schedulers. The local cleanup
            // below does not wait for LogoutCallback to be called.
            ApiClient.getApi().logout(model.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new LogoutCallback(this));
            AbstractDao mDaoUser = DaoManager.getInstance().getDaoSession().getUserDao();
            // The stored user is flagged as logged out and written back through the user DAO.
            userEntity.setLogin(false);
            mDaoUser.update(userEntity);
            // 登出push推送功能
            PushManager.removeAlias(userEntity.getUserId());
        }
        // Step2: 清除数据
        HttpCacheManager.getInstance(App.getInstance()).clear();
        PlayerCacheManager.getInstance().clear();
        CollectCacheManager.getInstance().clear();
        // The collect cache is both cleared and reset. The message, notice and reply counters are
        // then zeroed with it.
        CollectCacheManager.getInstance().reset();
        AppConfig.getInstance().messageCount = 0;
        AppConfig.getInstance().noticeCount = 0;
        AppConfig.getInstance().replyCount = 0;
        // The stored user is no longer logged in, so requests carry no token; the session cookies
        // go as well.
        ApiClient.getInstance().clearSession();
        FloatingLoadingWindow.getInstance().reset();
        FloatingLoadingWindow.getInstance().release();
        // 恢复默认皮肤
        SkinCompatManager.getInstance().loadSkin("", new LogoutCallbackListener(this), -1);
    }
}
