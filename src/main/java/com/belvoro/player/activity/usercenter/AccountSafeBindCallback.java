/*
 * Handles a successful third-party bind response. It shows a bound-successfully message and
 * switches the matching row's arrow to the linked icon. When a user is logged in, it also sets
 * that platform's bind flag to 1 on the local user entity, writes the entity through the user DAO,
 * and refreshes the activity's user info.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.R;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.LoginUserModel;
import com.umeng.socialize.bean.SHARE_MEDIA;

class AccountSafeBindCallback extends BaseObserver<LoginUserModel> {
  final SHARE_MEDIA media;
  final AccountSafeActivity activity;

  AccountSafeBindCallback(AccountSafeActivity activity, LoadingListener listener, SHARE_MEDIA media) {
    super(listener);
    this.activity = activity;
    this.media = media;
  }

  @Override
  protected void onSuccess(LoginUserModel loginUserModel) {
    activity.showErrorMessage("绑定成功");
    UserEntity user = DaoManager.getLoginUser();
    // Only QQ and WEIXIN are handled, so any other platform still gets the message but no icon or
    // stored flag change.
    switch (media) {
      case QQ:
        activity.linearQq.imgArrow.setImageResource(R.mipmap.ic_link_on_dark);
        // With no logged-in user, the icon still changes but nothing is stored or refreshed.
        if (null != user) {
          user.setQqBind(Integer.valueOf(1));
          DaoManager.getInstance().getDaoSession().getUserDao().update(user);
          activity.refreshUserInfo();
        }
        break;
      case WEIXIN:
        activity.linearWechat.imgArrow.setImageResource(R.mipmap.ic_link_on_dark);
        if (null != user) {
          user.setWechatBind(Integer.valueOf(1));
          DaoManager.getInstance().getDaoSession().getUserDao().update(user);
          activity.refreshUserInfo();
        }
        break;
    }

  }

}
