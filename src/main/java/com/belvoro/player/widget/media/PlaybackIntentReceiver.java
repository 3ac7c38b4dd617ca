/*
 * Maps cast playback broadcasts onto the play control's state while a cast is active, then
 * refreshes the view.
 */
package com.belvoro.player.widget.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvoro.player.utils.LogUtils;

/**
 * 投屏播放状态变化监听器
 */
class PlaybackIntentReceiver extends BroadcastReceiver {
    final CastControlView castView;

    PlaybackIntentReceiver(CastControlView view) {
        this.castView = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts are ignored entirely unless a cast is active.
        if (!castView.castActive) {
            return;
        }
        String pAction = intent.getAction();
        LogUtils.log("Receive playback intent:" + pAction);
        // Playing, paused and transitioning set states 1, 2 and 4; stopped and unrecognised
        // actions leave the state as it is.
        if ("com.belvoro.link.action.playing".equals(pAction)) {
            castView.playControl.setCurrentState(1);
        } else if ("com.belvoro.link.action.paused_playback".equals(pAction)) {
            castView.playControl.setCurrentState(2);
        } else if ("com.belvoro.link.action.stopped".equals(pAction)) {
            // 停止状态不做处理
        } else if ("com.belvoro.link.action.transitioning".equals(pAction)) {
            castView.playControl.setCurrentState(4);
        }
        // Runs for every action that passes the guard, including stopped and unrecognised ones.
        castView.updatePlayState();
    }
}
