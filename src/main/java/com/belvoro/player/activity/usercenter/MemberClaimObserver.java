/*
 * Observer for one claimed member task: the type given at construction picks which status view of
 * MemberTaskActivity is updated once the claim succeeds.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

/**
 * 领取成功后该任务显示为已领取
 */
class MemberClaimObserver extends BaseObserver<StatusModel> {
    final MemberTaskActivity activity;
    /**
     * 1头像 2资料 3邮箱 4地址 5微信 6QQ
     */
    final int type;

    MemberClaimObserver(MemberTaskActivity activity, LoadingListener loadingListener, int type) {
        super(loadingListener);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        // Each case passes "2" to applyBindStatus for its own view; for example, type 3 updates
        // txtSetEmail. A type outside 1 to 6 changes nothing.
        switch (type) {
            case 1:
                activity.applyBindStatus(activity.txtSetAvatar, "2");
                break;
            case 2:
                activity.applyBindStatus(activity.txtBlankInfo, "2");
                break;
            case 3:
                activity.applyBindStatus(activity.txtSetEmail, "2");
                break;
            case 4:
                activity.applyBindStatus(activity.txtSetAddress, "2");
                break;
            case 5:
                activity.applyBindStatus(activity.txtSetWechat, "2");
                break;
            case 6:
                activity.applyBindStatus(activity.txtSetQq, "2");
                break;
            default:
                break;
        }
    }
}
