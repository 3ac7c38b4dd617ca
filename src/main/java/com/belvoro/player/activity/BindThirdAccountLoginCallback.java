/*
 * Handles a successful LoginUserModel response for BindThirdAccountActivity. It stores the
 * returned user locally and marks every other stored user inactive. It then either opens the home
 * screen and closes the login screens, or moves on to tag selection in UserMovieTypeActivity. API
 * errors stay on this screen and are shown in the activity's txtErrorTip.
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
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.utils.push.ActivityStack;
import com.belvoro.player.utils.push.PushManager;
import com.belvoro.player.config.EventFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

class BindThirdAccountLoginCallback extends BaseObserver<LoginUserModel> {
  final BindThirdAccountActivity activity;

  BindThirdAccountLoginCallback(BindThirdAccountActivity activity, LoadingListener loadingListener, boolean showLoading,
      boolean defaultOnError) {
    super(loadingListener, showLoading, defaultOnError);
    this.activity = activity;
  }

  @Override
  protected void onSuccess(LoginUserModel model) {
    AbstractDao dao = DaoManager.getInstance().getDaoSession().getLocalUserModelDao();
    // insertOrReplace overwrites a stored row with the same key instead of failing on a duplicate.
    dao.insertOrReplace(model.genLocalUserModel(null));

    // Every stored user whose uid differs from the new one is set inactive. The empty
    // WhereCondition array adds no conditions beyond the uid filter.
    List<UserEntity> users = dao.queryBuilder()
        .where(LocalUserModelDao.Properties.Uid.notEq(model.getUid()), new WhereCondition[0])
        .list();
    if (ListUtils.isNotEmpty(users)) {
      for (UserEntity user : users) {
        user.setActive(false);
        dao.update(user);
      }
    }

    //老用户直接进，新用户标签个性化
    if (model.getIsOld() == 1 && model.getStatus() == 0) {
      // Reached only when isOld is 1 and status is 0. UserMovieTypeStatusCallback sets a stored
      // user's status to 0 after its request succeeds.
      PushManager.addAlias2(model.getPhone());
      // HomeActivity starts only if it is not already on the ActivityStack. WelcomeVideoActivity
      // and LoginActivity are then finished and event 10 is posted before this screen closes.
      if (!ActivityStack.getInstance().contains(HomeActivity.class)) {
        HomeActivity.start(activity.activity, true);
      }
      ApiRequests.fetchAppConfig(null);
      ActivityStack.getInstance().finishActivity(WelcomeVideoActivity.class);
      ActivityStack.getInstance().finishActivity(LoginActivity.class);
      EventBus.getDefault().post(EventFactory.create(10));
      activity.finish();
    } else {
      // Any other combination, such as isOld 0 or a nonzero status, leads to tag selection. This
      // screen stays open here, and UserMovieTypeStatusCallback later finishes
      // BindThirdAccountActivity.
      UserMovieTypeActivity.start(activity.activity);
    }
  }

  @Override
  protected void onApiError(ApiException e) {
    // The error message is shown inline and the user stays on the bind screen.
    ViewUtils.showErrorTip(e.getMsg(), activity.txtErrorTip);
  }
}
