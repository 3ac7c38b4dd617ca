/*
 * Handles taps on the splash image, which startCountdown attaches only when a cached splash was
 * shown. A user without uid and token, or with skipClicked set, goes to WelcomeActivity. A
 * logged-in user is sent wherever appConfigStore's SPLASH_ACTIVITY_JUMP_TYPE says, with
 * splash_activity_url as the target.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.activity.usercenter.RentPayActivity;
import com.belvoro.player.config.App;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.statistics.StatisticsParams;

class InitSkipClickListener implements View.OnClickListener{
    final InitActivity activity;
    InitSkipClickListener(InitActivity activity){
        this.activity=activity;
    }
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        UserEntity userEntity= DaoManager.getLoginUser();
        if(userEntity==null
                ||(TextUtils.isEmpty(userEntity.getUid())
                ||TextUtils.isEmpty(userEntity.getToken()))
                ||activity.skipClicked){
            ActivityNavigator.startActivity(activity.activity, WelcomeActivity.class);
        }else{
            Preferences preferences=new Preferences(App.getInstance());
            Preferences oPreferences= preferences.openDefaultPrefs("appConfigStore");
            // A missing type reads as -1 and, like any value other than 0, 1 or 2, falls to
            // default, so the tap does nothing.
            int jumpType=oPreferences.getIntWithDefault("SPLASH_ACTIVITY_JUMP_TYPE",-1);
            String jumpUrl=oPreferences.getString("splash_activity_url");
            switch (jumpType){
                case 0:
                    // Only a non-empty value starting with http (so https too) opens the web page
                    // and finishes the launch screen; otherwise the tap is ignored.
                    if(!TextUtils.isEmpty(jumpUrl)&&jumpUrl.startsWith("http")){
                        WebViewActivity.start(activity.activity,jumpUrl);
                        activity.finish();
                    }
                    break;
                case 1:
                    // A statistics record is saved before the rent-pay screen opens; this case
                    // needs no URL.
                    DaoManager.saveJsonRecord(StatisticsParams.build("scene_id","12.1","type","4"));
                    RentPayActivity.start(activity.activity);
                    activity.finish();
                    break;
                case 2:
                    if(!TextUtils.isEmpty(jumpUrl)){
                        // Here the stored value is passed on as the movie detail identifier, not
                        // as a web address.
                        MovieDetailActivity.start(activity.activity,jumpUrl,38);
                        activity.finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
