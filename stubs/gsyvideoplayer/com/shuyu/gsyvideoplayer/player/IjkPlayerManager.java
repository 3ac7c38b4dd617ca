// Stand-in for GSYVideoPlayer IjkPlayerManager (the ijkplayer kernel, not available here): only its log level.
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager implements IPlayerManager {
    private static int logLevel;

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
