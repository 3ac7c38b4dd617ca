/*
 * Audio focus callback tied to one HomeClipsPlayer; its change handler takes no action for any
 * focus change.
 */
package com.belvoro.player.widget.media;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final HomeClipsPlayer player;

    AudioFocusListener(HomeClipsPlayer player) {
        this.player = player;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
    }
}
