/*
 * After a successful registration it saves the returned account locally, marks every other stored
 * account as logged out, and then moves the fragment to the tester-choice step.
 */
package com.belvoro.player.fragment.regist;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.LocalUserModelDao;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.LoginUserModel;

import java.util.List;

/**
 * 注册成功后保存为当前登录用户，再进入选择体验页
 */
class RegistObserver extends BaseObserver<LoginUserModel> {

    final RegistFragment fragment;

    RegistObserver(RegistFragment fragment, LoadingListener loadingListener) {
        super(loadingListener);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(LoginUserModel data) {
        LocalUserModelDao dao = DaoManager.getInstance().getDaoSession().getLocalUserModelDao();
        // insertOrReplace overwrites a row with the same key rather than failing on a duplicate.
        dao.insertOrReplace(data.genLocalUserModel(null));
        // 其他账号标记为未登录
        List<UserEntity> others = dao.queryBuilder().where(LocalUserModelDao.Properties.Uid.notEq(data.getUid())).list();
        for (UserEntity user : others) {
            user.setLoggedIn(false);
            dao.update(user);
        }
        // Navigation comes after the local writes, so the next step already sees the new account
        // saved.
        fragment.goToChooseTester();
    }
}
