/*
 * Callback contract through which cast controls report volume, seek range, device and URL
 * selection, playback position, play state, and the start and stop of casting.
 */
package com.belvoro.player.widget.media;

import com.belvoro.link.entity.ClingDevice;

import org.fourthline.cling.support.model.PositionInfo;

public interface CastCallback {
    void onVolumeChanged(int progress);

    /**
     * Both values come from the seek range; their units are set by the caller.
     */
    void onSeekRangeChanged(int current, int duration);

    void onDeviceSelected(ClingDevice dmr, String url);//选中设备

    void onUrlChanged(String url);//播放地址改变

    void onPositionChanged(PositionInfo positionInfo);//更新当前进度

    void onPlayStateChanged(boolean isPlay);//播放,暂停

    void onCastStarted();//投屏

    void onCastStopped();//投屏停止
}
