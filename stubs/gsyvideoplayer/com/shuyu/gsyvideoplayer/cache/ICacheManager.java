// Stand-in for GSYVideoPlayer ICacheManager: a video cache.
package com.shuyu.gsyvideoplayer.cache;

public interface ICacheManager {
}
