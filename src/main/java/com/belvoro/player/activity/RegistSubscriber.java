/*
 * Stores a newly registered user as the logged-in local user and marks every other stored account
 * as logged out. It then opens the home screen for an old user, or the tag choice for a new one,
 * and closes registration.
 */
package com.belvoro.player.activity;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.LocalUserModelDao;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.LoginUserModel;

import java.util.List;

/**
 * 注册成功后保存为当前登录用户
 */
class RegistSubscriber extends BaseObserver<LoginUserModel> {

    final RegistActivity activity;

    RegistSubscriber(RegistActivity activity, LoadingListener loadingListener) {
        super(loadingListener);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(LoginUserModel data) {
        LocalUserModelDao dao = DaoManager.getInstance().getDaoSession().getLocalUserModelDao();
        // insertOrReplace writes over a stored row with the same key instead of adding a second
        // one.
        dao.insertOrReplace(data.genLocalUserModel(null));
        // 其他账号标记为未登录
        List<UserEntity> others = dao.queryBuilder().where(LocalUserModelDao.Properties.Uid.notEq(data.getUid())).list();
        // Each other account is saved again with loggedIn false, so only the new user stays logged
        // in.
        for (UserEntity user : others) {
            user.setLoggedIn(false);
            dao.update(user);
        }
        // 老用户直接进首页，新用户先选择标签
        if (data.getIsOld() == 1) {
            HomeActivity.start(activity);
        } else {
            UserMovieTypeActivity.start(activity);
        }
        // Finishing after the start call means going back from the next screen skips registration.
        activity.finish();
    }
}
