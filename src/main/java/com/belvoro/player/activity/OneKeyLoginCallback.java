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
        // The returned user is inserted or replaced first. Then every stored row with another uid
        // has current set to false.
        LocalUserModelDao dao = DaoManager.getInstance().getDaoSession().getLocalUserModelDao();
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
        // Any value other than 1 sends the user to the movie type choice instead of home.
        if (t.getIsOld()==1){//1  老用户
            // Home starts only if it is not already in the activity stack.
            if (!ActivityStack.getInstance().contains(HomeActivity.class)) {
                HomeActivity.start(context);
            }
            ApiRequests.fetchAppConfig(null);
            org.greenrobot.eventbus.EventBus.getDefault().post(EventFactory.create(10));
            ActivityStack.getInstance().finishActivity(WelcomeActivity.class);
            // The page's loading view is hidden on both branches, and the page is always closed
            // after it.
            com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setLoadingVisibility(false);
        }else {
            UserMovieTypeActivity.start(context);
            com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setLoadingVisibility(false);
        }
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().finishAuthActivity();
    }

    @Override
    protected void onApiError(ApiException e) {
        super.onApiError(e);
        // This message replaces the generic toast turned off in onStart, and the page's loading
        // view is still hidden after an error.
        ToastUtils.show("一键登录验证失败,请使用手机号码验证登录");
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setLoadingVisibility(false);
    }

    OneKeyLoginCallback(LoadingListener loadingListener, Context context) {
        super(loadingListener);
        this.context = context;
    }
}
