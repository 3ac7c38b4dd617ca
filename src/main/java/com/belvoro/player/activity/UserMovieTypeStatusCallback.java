/*
 * After the status request succeeds, marks the current stored user's status as 0 and opens
 * HomeActivity if it is not on the stack. It then fetches the app config, finishes the welcome,
 * login and bind screens, posts event 10 and closes the tag screen.
 */
package com.belvoro.player.activity;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.push.ActivityStack;

import org.greenrobot.eventbus.EventBus;

class UserMovieTypeStatusCallback extends BaseObserver<StatusModel> {
  final UserMovieTypeActivity owner;

  UserMovieTypeStatusCallback(UserMovieTypeActivity owner, LoadingListener loadingListener) {
    super(loadingListener);
    this.owner = owner;
  }

  @Override
  protected void onSuccess(StatusModel model) {
    UserEntity user = DaoManager.getCurrentUser();
    // Without a current user nothing is written, but navigation still goes ahead. Status 0
    // together with isOld 1 is what BindThirdAccountLoginCallback requires to skip tag selection.
    if (user != null) {
      user.setStatus(0);
      DaoManager.getInstance().getDaoSession().getLocalUserModelDao().update(user);
    }
    if (!ActivityStack.getInstance().contains(HomeActivity.class)) {
      HomeActivity.start(owner.activity, true);
    }
    ApiRequests.fetchAppConfig(null);
    ActivityStack.getInstance().finishActivity(WelcomeActivity.class);
    ActivityStack.getInstance().finishActivity(LoginActivity.class);
    ActivityStack.getInstance().finishActivity(BindThirdAccountActivity.class);
    EventBus.getDefault().post(EventFactory.create(10));
    owner.finish();
  }
}
