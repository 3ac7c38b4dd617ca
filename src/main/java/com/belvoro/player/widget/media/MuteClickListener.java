/*
 * Toggles mute on the clips player, keeping its needMute flag, the mute button icon and the video
 * manager's mute setting in step.
 */
package com.belvoro.player.widget.media;

import android.view.View;

import com.belvoro.player.R;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;

class MuteClickListener implements View.OnClickListener {
        final HomeClipsPlayer player;

        MuteClickListener(HomeClipsPlayer player) {
            this.player = player;
        }

        @Override
        public void onClick(View view) {
            // Only a GSYVideoBaseManager takes the mute setting; with any other manager the click
            // does nothing, and the flag and icon stay as they are.
            if (this.player.getGSYVideoManager() instanceof GSYVideoBaseManager) {
                if (this.player.needMute) {
                    this.player.needMute = false;
                    this.player.muteButton.setImageResource(R.mipmap.volume_on);
                    ((GSYVideoBaseManager) this.player.getGSYVideoManager()).setNeedMute(false);
                } else {
                    this.player.needMute = true;
                    this.player.muteButton.setImageResource(R.mipmap.volume_off);
                    ((GSYVideoBaseManager) this.player.getGSYVideoManager()).setNeedMute(true);
                }
            }

        }
    }
