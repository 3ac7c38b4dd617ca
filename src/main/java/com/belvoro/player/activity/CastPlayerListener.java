/*
 * Receives cast-session callbacks for VideoPlayerActivity, writing statistics records through
 * DaoManager and driving the activity's player and episode switching. onDeviceSelected stores the
 * chosen device and clears the reported flag. onPlayStateChanged and onPositionChanged write
 * records only once a device is stored, and onPositionChanged writes at most one per selection.
 * onVolumeChanged sets up local playback from the activity's videoInfo. onSeekRangeChanged tracks
 * the position and switches to the next episode when the end is reached. Apart from device and
 * reported, all state lives in the activity's fields.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.link.entity.ClingDevice;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.model.SwitchVideoModel;
import com.belvoro.player.model.VideoUrlModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.media.CastCallback;

import java.util.List;

import org.fourthline.cling.support.model.PositionInfo;

class CastPlayerListener implements CastCallback {
    /**
     * The activity whose fields (videoInfo, player, lastPosition, hasStarted and others) the
     * callbacks read or write.
     */
    final VideoPlayerActivity activity;

    /**
     * Set by onDeviceSelected and null until then; while null, the play-state and position
     * callbacks record nothing.
     */
    ClingDevice device;
    /**
     * Becomes true at the first position callback after a device selection, so onPositionChanged
     * writes only one record per selection.
     */
    boolean reported;

    CastPlayerListener(VideoPlayerActivity activity) {
        this.activity = activity;
        this.device = null;
        this.reported = false;
    }

    @Override
    public void onDeviceSelected(ClingDevice device, String castUrl) {
        // Stored first because the later callbacks read the equipment name from this field.
        this.device = device;

        DaoManager.saveJsonRecord(
                StatisticsParams.build(
                        "scene_id", "5.1",
                        "mid", this.activity.movieId,
                        "vid", this.activity.vid,
                        "equipment", device.getDevice().getDetails().getFriendlyName(),
                        "movie", String.valueOf(this.activity.getMovieName()),
                        "casturl", castUrl,
                        "version", "2.18.2"
                )
        );

        // Re-arms the one-shot position record for the new device.
        reported = false;
    }

    @Override
    public void onCastStarted() {

    }

    @Override
    public void onCastStopped() {
        // When casting ends, closes the screen through the activity's back handling.
        activity.onBackPressed();
    }

    /**
     * Uses the passed value as a candidate start position and sets up local playback from
     * videoInfo's first play entry. If that list or its switch models are empty, it only refreshes
     * the three flags. It reads activity.videoInfo without a null check, so videoInfo must already
     * be set.
     */
    @Override
    public void onVolumeChanged(int volume) {
        activity.localCached = activity.videoInfo.getLocalCacheStatus() > 0;
        activity.hasPermission = activity.videoInfo.isHasPermissions();
        // hasRelation needs a relation model whose mid and vid are both non-empty.
        activity.hasRelation = activity.videoInfo.getRelationModel() != null && !TextUtils.isEmpty(activity.videoInfo.getRelationModel().getMid()) && !TextUtils.isEmpty(activity.videoInfo.getRelationModel().getVid());
        if (ListUtils.isNotEmpty(activity.videoInfo.getPlay())) {
            VideoUrlModel videoUrlModel = activity.videoInfo.getPlay().get(0);

            List<SwitchVideoModel> videoData = videoUrlModel.getSwitchVideoModels(true);
            if (ListUtils.isNotEmpty(videoData)) {

                activity.movieName = videoUrlModel.getNameChs();
                if (!TextUtils.isEmpty(activity.movieName)) {
                    activity.player.getTitleTextView().setVisibility(View.VISIBLE);
                }

                // findPlayIndex picks one of the switch models; the same index feeds the file-size
                // display and setUpSource.
                int mediaPlayIndex = activity.findPlayIndex(videoData);

                activity.player.setFileSizeForWifiRl(videoData.get(mediaPlayIndex).getFileSize());

                // Episode label that is appended to the title only when typeid parses to 2.
                String prefix = "第" + videoUrlModel.getEpisode() + "集";

                activity.player.setUpSource(
                        videoData,
                        mediaPlayIndex,
                        false,
                        (2 == TimeUtils.toInt(videoUrlModel.getTypeid())) ? activity.movieName.concat(prefix) : activity.movieName
                );

                // Starts from the larger of videoInfo's duration and the passed value; for
                // example, 120 and 300 give 300.
                int startPosition = Math.max(
                        TimeUtils.toInt(activity.videoInfo.getDuration()),
                        volume
                );

                // computeTailTime combines the tail and total length into the tail point used in
                // the seek check below.
                int tailTimeSec = VideoPlayerActivity.computeTailTime(TimeUtils.toInt(videoUrlModel.getTail()), TimeUtils.toInt(videoUrlModel.getSec()));

                // When skipping the opening, the start only moves forward to the head mark, never
                // back; for example, a start of 300 with a head of 90 stays 300.
                if (activity.skipOpening) {
                    //跳过片头
                    startPosition = Math.max(startPosition, TimeUtils.toInt(videoUrlModel.getHead()));
                }

                //起播位置距片尾不足30秒时不跳转
                if ((tailTimeSec > 0 && startPosition < tailTimeSec - 30) || tailTimeSec <= 0 || TimeUtils.toInt(videoUrlModel.getSec()) <= 0) {
                    // The seek is set only when the start is more than 30 before the tail point,
                    // or when there is no tail point or no known length. For example, with a tail
                    // of 2400 a start of 2380 leaves no seek set. The factor 1000 converts to the
                    // unit setSeekOnStart takes.
                    activity.player.setSeekOnStart(startPosition * 1000);
                }

                activity.player.startPlayLogic();

                // After playback starts, refreshes the season and episode views from the same
                // entry.
                activity.updateSeasonViews(activity.videoInfo, videoUrlModel, activity.chooseSeason, activity.next);
            }
        }
    }

    @Override
    public void onPlayStateChanged(boolean playing) {
        // Without a device there is no equipment name to record, so the event is dropped.
        if (device == null) return;

        // The playing and paused records differ only in scene_id.
        if (playing) {
            DaoManager.saveJsonRecord(
                    StatisticsParams.build(
                            "scene_id", "5.7",
                            "mid", this.activity.movieId,
                            "vid", this.activity.vid,
                            "equipment", device.getDevice().getDetails().getFriendlyName(),
                            "version", "2.18.2"
                    )
            );
        } else {
            DaoManager.saveJsonRecord(
                    StatisticsParams.build(
                            "scene_id", "5.6",
                            "mid", this.activity.movieId,
                            "vid", this.activity.vid,
                            "equipment", device.getDevice().getDetails().getFriendlyName(),
                            "version", "2.18.2"
                    )
            );
        }
    }

    @Override
    public void onUrlChanged(String url) {

    }

    @Override
    public void onPositionChanged(PositionInfo positionInfo) {
        // The flag is set before the device check, so a callback that arrives with no device still
        // uses up the one record.
        if (reported) return;

        reported = true;

        if (device == null) return;

        DaoManager.saveJsonRecord(
                StatisticsParams.build(
                        "scene_id", "5.8",
                        "mid", this.activity.movieId,
                        "vid", this.activity.vid,
                        "equipment", device.getDevice().getDetails().getFriendlyName(),
                        "version", "2.18.2"
                )
        );
    }

    /**
     * Treats duration as the current position and trackDuration as the total length. When the
     * position equals the computed tail point or the total, continuePlay is on and no switch is in
     * progress, it moves to the next episode in videoInfo's video list.
     */
    @Override
    public void onSeekRangeChanged(int duration, int trackDuration) {
        // Keeps the last positive position. A value of 0 or below leaves lastPosition unchanged.
        activity.lastPosition = duration > 0 ? duration : activity.lastPosition;

        //投屏
        int tailTimeSec = 0;//跳过片尾时间

        if (activity.videoInfo != null && ListUtils.isNotEmpty(activity.videoInfo.getPlay())) {
            // The tail comes from the first play entry; with no videoInfo or play list it stays 0.
            tailTimeSec = TimeUtils.toInt(activity.videoInfo.getPlay().get(0).getTail());
        }

        // The total is passed as a float, and the result replaces the raw tail value.
        tailTimeSec = VideoPlayerActivity.computeTailTime(tailTimeSec, (float) trackDuration);

        // The checks are exact equality. For example, with a tail of 2400 and a total of 2520,
        // positions 2400 and 2520 trigger the switch but 2401 does not.
        if ((duration == tailTimeSec && tailTimeSec > 0) || duration == trackDuration) {

            if (activity.continuePlay && !activity.hasStarted) {
                if (activity.videoInfo != null && ListUtils.isNotEmpty(activity.videoInfo.getVideo())) {
                    // hasStarted blocks repeated switches while more end-position callbacks
                    // arrive. It is cleared here only when there is no next episode.
                    activity.hasStarted = true;

                    // Stops the cast control view's timer before the switch.
                    activity.castControlView.stopTimer();

                    // Index of the next episode; switchEpisode runs only if that index falls
                    // inside the video list.
                    int nextIndex = activity.getCurrentEpisodeIndex() + 1;

                    if (nextIndex < activity.videoInfo.getVideo().size()) {
                        activity.switchEpisode(nextIndex);
                    } else {
                        //没有下一集了
                        activity.hasStarted = false;
                    }
                }
            }
        }
    }
}
