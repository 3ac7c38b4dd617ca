package com.belvoro.player.activity;

import android.content.Context;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.LocalUserModelDao;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.ToastUtils;
import com.belvoro.player.utils.push.ActivityStack;
import com.belvoro.player.utils.push.PushManager;

import java.util.List;

final class OneKeyLoginCallback extends BaseObserver<LoginUserModel> {
    final Context context;

    @Override
    protected void onStart() {
        super.onStart();
        // Keeps the loading indicator from super.onStart but turns off the generic error toast,
        // because onApiError shows its own message.
        showErrorToast = false;
    }

    @Override
    protected void handleResult(LoginUserModel t) {
        // The returned user is passed to dao.i first. Then every stored row with the same uid has
        // current set to false.
        org.greenrobot.greendao.a_2 dao = DaoManager.getInstance().getDaoSession().getLocalUserModelDao();
        dao.i(t.genLocalUserModel(null));
        List<UserEntity> list =
                dao.p().a(LocalUserModelDao.Properties.Uid.f(t.getUid())).g();
        if (ListUtils.isNotEmpty(list)) {
            for (UserEntity userEntity : list) {
                userEntity.setCurrent(false);
                dao.n(userEntity);
            }
        }
        PushManager.addAlias2(t.getPhone());
        // Any value other than 1 sends the user to the movie type choice instead of home.
        if (t.getIsOld()==1){//1  老用户
            // Home starts only if it is not already in the activity stack.
            if (!ActivityStack.getInstance().contains(HomeActivity.class)) {
                HomeActivity.start(context);
            }
            ApiRequests.fetchAppConfig(null);
            org.greenrobot.eventbus.e_2.c().c(EventFactory.create(10));
            ActivityStack.getInstance().finishActivity(WelcomeActivity.class);
            // a_2.b().a() runs on both branches, and a_2.b().d() always follows it.
            com.chuanglan.shanyan_sdk.a_2.b().a();
        }else {
            UserMovieTypeActivity.start(context);
            com.chuanglan.shanyan_sdk.a_2.b().a();
        }
        com.chuanglan.shanyan_sdk.a_2.b().d();
    }

    @Override
    protected void onApiError(ApiException e) {
        super.onApiError(e);
        // This message replaces the generic toast turned off in onStart, and a_2.b().a() still
        // runs after an error.
        ToastUtils.show("一键登录验证失败,请使用手机号码验证登录");
        com.chuanglan.shanyan_sdk.a_2.b().a();
    }

    OneKeyLoginCallback(LoadingListener loadingListener, Context context) {
        super(loadingListener);
        this.context = context;
    }
}
