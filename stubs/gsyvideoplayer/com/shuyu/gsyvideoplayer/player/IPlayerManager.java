// Stand-in for GSYVideoPlayer IPlayerManager: a playing kernel.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
