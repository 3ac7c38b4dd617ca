/*
 * Shows an intro video that plays while the screen is resumed, pauses in onPause and has its
 * playback stopped in onStop. Prepared and completion events go to listeners that hold this
 * activity. The login button opens LoginActivity and records scene 27.15.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.belvoro.player.R;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.statistics.StatisticsParams;

/**
 * 介绍视频
 */
public class WelcomeVideoActivity extends BaseActivity {
    @BindView(R.id.video_player)
    VideoView videoPlayer;
    @BindView(R.id.img_thumb)
    ImageView imgThumb;



    public static void start(Context context){
        // Started with an empty Bundle, which matches parseIntent reading nothing.
        ActivityNavigator.start(context, WelcomeVideoActivity.class, new Bundle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_welcome_video;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // start() runs on every resume, including the first, so playback begins once the screen is
        // visible.
        videoPlayer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop stops playback fully, while onPause only pauses it.
        videoPlayer.stopPlayback();
    }

    @Override
    protected void initViews() {
        BarUtils.setStatusBarColor(activity, 0);
        videoPlayer.setOnPreparedListener(new WelcomeVideoPreparedListener(this));
        videoPlayer.setOnCompletionListener(new WelcomeVideoCompletionListener(this));
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        // LoginActivity is started before the scene 27.15 statistic is saved. This screen stays
        // open.
        LoginActivity.start(activity);
        DaoManager.saveJsonRecord(StatisticsParams.of("scene_id", "27.15"));
    }

    @Override
    protected void parseIntent() {

    }
}
