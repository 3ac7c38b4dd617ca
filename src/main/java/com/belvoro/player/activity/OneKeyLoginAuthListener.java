package com.belvoro.player.activity;

import android.content.Context;
import android.view.View;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.utils.push.ActivityStack;

final class OneKeyLoginAuthListener implements com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface {
    @Override
    public void onClick(Context context, View view) {
        // Opens the phone login screen from whichever activity is on top of the stack, then calls
        // closes the authorisation page and records scene 27.19.
        LoginActivity.start(ActivityStack.getInstance().getTopActivity());
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().finishAuthActivity();
        DaoManager.addStatistics(StatisticsParams.create("scene_id","27.19"));
    }
}
