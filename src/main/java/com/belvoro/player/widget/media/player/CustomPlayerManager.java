package com.belvoro.player.widget.media.player;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

/**
 * The app's playing kernel, set for every player by App.
 */
public class CustomPlayerManager implements IPlayerManager {
}
