/*
 * Receives the mission status from the server, stores it on MemberTaskActivity and redraws the
 * task rows. The task click listeners read the same checkMission field to decide between claiming
 * a reward and opening a screen.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.CheckMissionModel;

/**
 * 保存任务状态并显示
 */
class MemberTaskObserver extends BaseObserver<CheckMissionModel> {
    final MemberTaskActivity activity;

    MemberTaskObserver(MemberTaskActivity activity, LoadingListener loadingListener) {
        // The loading listener goes to BaseObserver, which handles the loading state for this
        // request.
        super(loadingListener);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(CheckMissionModel model) {
        // The model is stored before bindMissionInfo runs. That way the screen and every click
        // listener work from the same snapshot.
        activity.checkMission = model;
        activity.bindMissionInfo();
    }
}
