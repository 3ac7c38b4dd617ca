/*
 * Merges a fetched user profile into the stored logged-in UserEntity and announces changes over
 * EventBus. When a stored user exists, handleResult copies the profile fields. It marks an expiry
 * change when rent expiry, rent days, the expiry flag or continue-pay differ from the stored
 * values or are unset. It updates the unread counters with event 13 when either count differs,
 * then saves the entity. Event 9 follows once for any expiry change. With no stored user nothing
 * is written or posted.
 */
package com.belvoro.player.http;

import com.belvoro.player.config.AppConfig;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;

final class LoginUserCallback extends BaseObserver<LoginUserModel> {
    LoginUserCallback(LoadingListener loadingListener, boolean showLoading, boolean showErrorToast) {
        super(loadingListener, showLoading, showErrorToast);
    }

    @Override
    protected void handleResult(LoginUserModel userModel) {
        boolean needNotifyExpireChange = false;
        UserEntity user = DaoManager.getLoginUser();
        if (user != null) {
            user.setPhone(userModel.getPhone());
            user.setNick(userModel.getNick());
            user.setStatus(userModel.getStatus());
            user.setImage(userModel.getImage());
            user.setWeibo(userModel.getWeibo());
            user.setWeixin(userModel.getWeixin());
            user.setQq(userModel.getQq());
            user.setEmail(userModel.getEmail());
            user.setInviter(userModel.getInviter());
            user.setBirth(userModel.getBirth());
            user.setSex(TimeUtils.parseSex(userModel.getSex()));

            // Each check runs before its setter overwrites the stored value, so the old value is
            // compared. A stored null always counts as a change.
            if (user.getRentExp() == null || !userModel.getRentExp().equals(user.getRentExp())) {
                needNotifyExpireChange = true;
            }
            user.setRentExp(userModel.getRentExp());
            if (user.getRentDays() == null || userModel.getRentDays() != user.getRentDays()) {
                needNotifyExpireChange = true;
            }
            user.setRentDays(userModel.getRentDays());
            if (user.getIsExpire() == null || userModel.getIsExpire() != user.getIsExpire()) {
                needNotifyExpireChange = true;
            }
            user.setIsExpire(userModel.getIsExpire());
            // The pay flag is copied without comparison, so on its own it never raises the expiry
            // event.
            user.setIsPay(userModel.getIsPay());

            if (user.getContinuePay() == null || userModel.getContinuePay() != user.getContinuePay()) {
                needNotifyExpireChange = true;
            }
            user.setContinuePay(userModel.getContinuePay());

            //设置是否有未读消息
            if (userModel.getUnreadNotice() != AppConfig.getInstance().unreadNoticeCount
                    || userModel.getUnread() != AppConfig.getInstance().unreadMessageCount) {
                AppConfig.getInstance().unreadNoticeCount = userModel.getUnreadNotice();
                AppConfig.getInstance().unreadMessageCount = userModel.getUnread();
                EventBus.getDefault().post(EventFactory.create(13));
            }
            // The entity is saved after all fields and counters are set, and before the expiry
            // event is posted.
            DaoManager.getInstance().getDaoSession().getUserEntityDao().update(user);
        }
        if (needNotifyExpireChange) {
            EventBus.getDefault().post(EventFactory.create(9));
        }
    }
}
