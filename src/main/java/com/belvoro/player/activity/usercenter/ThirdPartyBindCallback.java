/*
 * Handles a successful third-party bind response on UserInfoActivity. It shows a fixed text, marks
 * the bound platform's row as bound, and sets that platform's flag to 1 on the stored login user
 * so the bind click listeners skip it next time.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.LoginUserModel;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ThirdPartyBindCallback extends BaseObserver<LoginUserModel> {

    private final UserInfoActivity activity;

    /**
     * Which platform was bound; it picks the row and flag to update.
     */
    private final SHARE_MEDIA media;

    ThirdPartyBindCallback(UserInfoActivity activity, LoadingListener loadingListener, SHARE_MEDIA media) {
        super(loadingListener);
        this.activity = activity;
        this.media = media;
    }

    @Override
    protected void handleResult(LoginUserModel model) {
        activity.showErrorMessage("绑定成功");
        // Looked up after the message is shown. A missing local user still gets the on-screen
        // bound state but no database write.
        UserEntity userEntity = DaoManager.getLoginUser();
        // Mark the platform as bound and persist the local user
        switch (media) {
            case SINA:
                // For example, a SINA bind sets the Weibo row to state 1 and bindWeibo to 1, then
                // saves the entity.
                activity.setBindState(activity.linearWeibo.txtInfo, 1);
                if (userEntity != null) {
                    userEntity.setBindWeibo(Integer.valueOf(1));
                    DaoManager.getInstance().getDaoSession().getUserEntityDao().update(userEntity);
                }
                break;
            case WEIXIN:
                activity.setBindState(activity.linearWechat.txtInfo, 1);
                if (userEntity != null) {
                    userEntity.setBindWechat(Integer.valueOf(1));
                    DaoManager.getInstance().getDaoSession().getUserEntityDao().update(userEntity);
                }
                break;
            case QQ:
                activity.setBindState(activity.linearQq.txtInfo, 1);
                if (userEntity != null) {
                    userEntity.setBindQq(Integer.valueOf(1));
                    DaoManager.getInstance().getDaoSession().getUserEntityDao().update(userEntity);
                }
                break;
            // Platforms other than SINA, WEIXIN and QQ only get the message.
            default:
                break;
        }
    }
}
