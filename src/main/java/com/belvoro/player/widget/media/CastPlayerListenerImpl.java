/*
 * Receives cast events for a PlayerWithCastGroup, writes statistics records for them and hands
 * playback back to the local player. The device and startTime fields describe the current cast
 * session: onDeviceSelected opens one, and onVolumeChanged closes it, logging its length when it
 * passed two seconds. positionReported makes onPositionChanged log only the first position report
 * after each device selection. onSeekRangeChanged drives auto-advance to the next episode while
 * casting, and onUrlChanged stores the chosen density as a preference.
 */
package com.belvoro.player.widget.media;

import android.text.TextUtils;

import com.belvoro.link.entity.ClingDevice;
import com.belvoro.player.R;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.model.SwitchVideoModel;
import com.belvoro.player.model.VideoBaseInfoModel;
import com.belvoro.player.model.VideoUrlModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.statistics.StatisticsParams;

import java.util.List;

import org.fourthline.cling.support.model.PositionInfo;

class CastPlayerListenerImpl implements CastCallback {
        final PlayerWithCastGroup player;
        ClingDevice device;
        boolean positionReported;
        /**
         * Start of the current cast session in milliseconds, or 0 when no session is open.
         */
        private long startTime;

        CastPlayerListenerImpl(PlayerWithCastGroup group) {
            this.player = group;
            this.device = null;
            this.positionReported = false;
            this.startTime = 0L;
        }

        @Override
        public void onDeviceSelected(ClingDevice selectedDevice, String castUrl) {
            // A previous session that is still open is closed here first. Its length is measured
            // in whole seconds, so 2999 ms gives 2 and is not logged, while 3000 ms gives 3 and is
            // logged as scene 5.9 with the old device's name.
            if (this.startTime > 0L && this.device != null) {
                long castSeconds = (System.currentTimeMillis() - this.startTime) / 1000L;
                if (castSeconds > 2L) {
                    DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "5.9", "mid", this.player.movieId, "vid", this.player.videoId, "version", "2.18.2", "equipment", this.device.getDevice().getDetails().getFriendlyName(), "movie", String.valueOf(this.player.getCurrentPosition()), "duration", String.valueOf(castSeconds)));
                }
            }

            // The new session starts timing now, and a 5.1 record holds the new device, the local
            // position and the cast address. positionReported is reset so that the next position
            // report is logged again.
            this.startTime = System.currentTimeMillis();
            this.device = selectedDevice;
            DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "5.1", "mid", this.player.movieId, "vid", this.player.videoId, "equipment", selectedDevice.getDevice().getDetails().getFriendlyName(), "movie", String.valueOf(this.player.getCurrentPosition()), "casturl", castUrl, "version", "2.18.2"));
            this.positionReported = false;
            this.player.updateDetailButton();
        }

        @Override
        public void onCastStarted() {
            // Local playback resumes only when canResume allows it, and the scroll-pause state is
            // cleared at the same time.
            if (this.player.canResume()) {
                this.player.player.onVideoResume();
                this.player.setVideoPauseForScrollState(false);
            }

        }

        @Override
        public void onCastStopped() {
        }

        @Override
        public void onPlayStateChanged(boolean paused) {
            // Without a selected device nothing is logged; a pause writes scene 5.7 and a resume
            // writes scene 5.6.
            if (this.device != null) {
                if (paused) {
                    DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "5.7", "mid", this.player.movieId, "vid", this.player.videoId, "equipment", this.device.getDevice().getDetails().getFriendlyName(), "version", "2.18.2"));
                } else {
                    DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "5.6", "mid", this.player.movieId, "vid", this.player.videoId, "equipment", this.device.getDevice().getDetails().getFriendlyName(), "version", "2.18.2"));
                }

            }
        }

        @Override
        public void onPositionChanged(PositionInfo positionInfo) {
            // The flag is set before the device check, so only the first report after a selection
            // can count, even when no device is set.
            if (!this.positionReported) {
                this.positionReported = true;
                if (this.device != null) {
                    DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "5.8", "mid", this.player.movieId, "vid", this.player.videoId, "equipment", this.device.getDevice().getDetails().getFriendlyName(), "version", "2.18.2"));
                }
            }
        }

        @Override
        public void onSeekRangeChanged(int position, int duration) {
            PlayerWithCastGroup group = this.player;
            // A position of 0 or less keeps the last known position instead of overwriting it.
            group.lastPosition = position > 0 ? position : group.lastPosition;
            VideoBaseInfoModel videoInfo = this.player.videoInfo;
            int tail = 0;
            // The tail comes from the first play entry and stays 0 when there is no video info or
            // no play entries. resolveTailTime turns it into a tail position measured against the
            // cast duration.
            if (videoInfo != null && ListUtils.isNotEmpty(this.player.videoInfo.getPlay())) {
                tail = TimeUtils.toInt(((VideoUrlModel) this.player.videoInfo.getPlay().get(0)).getTail());
            }

            int tailPosition = PlayerWithCastGroup.resolveTailTime(tail, (float) duration);
            // Auto-advance fires when the cast position reaches a positive tail position or the
            // end, with autoContinue on and video entries present. densityChanged acts as a
            // one-shot guard so that repeated ticks do not start several episodes. It is cleared
            // again only when there is no next episode: with 5 entries and index 4, nextIndex is
            // 5, which is not below 5.
            if ((position == tailPosition && tailPosition > 0 || position == duration) && group.autoContinue && !group.densityChanged && group.videoInfo != null && ListUtils.isNotEmpty(group.videoInfo.getVideo())) {
                group.densityChanged = true;
                group.castControl.stopTimer();
                int nextIndex = group.getIndex() + 1;
                if (nextIndex < group.videoInfo.getVideo().size()) {
                    group.playEpisode(nextIndex);
                } else {
                    group.densityChanged = false;
                }
            }

        }

        @Override
        public void onVolumeChanged(int position) {
            PlayerWithCastGroup group = this.player;
            // Rebuilds local playback from the first play entry. The local cache flag is
            // refreshed, a density index is picked from the switch models, and the file size and
            // play button text follow that choice.
            group.isLocallyCached = group.videoInfo.getLocalCacheStatus() > 0;
            if (ListUtils.isNotEmpty(group.videoInfo.getPlay())) {
                VideoUrlModel urlModel = (VideoUrlModel) group.videoInfo.getPlay().get(0);
                List<SwitchVideoModel> switchVideoModels = urlModel.getSwitchVideoModels(true);
                if (ListUtils.isNotEmpty(switchVideoModels)) {
                    String nameChs = urlModel.getNameChs();
                    int densityIndex = group.pickDensityIndex(switchVideoModels);
                    group.player.setFileSizeForWifiRl(switchVideoModels.get(densityIndex).getFileSize());
                    group.updatePlayButtonText(group.connectionType);
                    // Type id 2 gets the name followed by the formatted episode label. Other types
                    // use the name alone, with the language in brackets when one is set.
                    String title = String.format(group.getContext().getString(R.string.str_index_episode_s), urlModel.getEpisode());
                    if (2 == TimeUtils.toInt(urlModel.getTypeid())) {
                        title = nameChs.concat(title);
                    } else {
                        title = nameChs;
                        if (!TextUtils.isEmpty(urlModel.getLan())) {
                            title = nameChs.concat("(" + urlModel.getLan() + ")");
                        }
                    }

                    group.player.setUpSources(switchVideoModels, densityIndex, true, title);
                    // The start is the larger of the stored duration value and the cast position,
                    // raised to the intro head when autoSkipIntro is on. The seek applies only if
                    // it lies more than 30 seconds before a positive tail, or when there is no
                    // tail or no length. For example, tail 1300 and seek 1280 fail 1280 < 1270, so
                    // no seek is set. Seconds are multiplied by 1000 for setSeekOnStart.
                    int seekPosition = Math.max(TimeUtils.toInt(group.videoInfo.getDuration()), position);
                    int tailPosition = PlayerWithCastGroup.resolveTailTime(TimeUtils.toInt(urlModel.getTail()), (float) TimeUtils.toInt(urlModel.getSec()));
                    seekPosition = group.autoSkipIntro ? Math.max(seekPosition, TimeUtils.toInt(urlModel.getHead())) : seekPosition;
                    if (tailPosition > 0 && seekPosition < tailPosition - 30 || tailPosition <= 0 || TimeUtils.toInt(urlModel.getSec()) <= 0) {
                        group.player.setSeekOnStart((long) (1000 * seekPosition));
                    }

                    group.player.startPlayLogic();
                    group.updateEpisodeButtons(group.videoInfo, urlModel, group.seasonButton, group.nextButton);
                }
            }

            this.player.updateDetailButton();
            // Closes the session opened in onDeviceSelected, logging 5.9 under the same two-second
            // rule. startTime returns to 0 so that a later onDeviceSelected does not log the
            // session again.
            if (this.startTime > 0L && this.device != null) {
                long castSeconds = (System.currentTimeMillis() - this.startTime) / 1000L;
                if (castSeconds > 2L) {
                    DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "5.9", "mid", this.player.movieId, "vid", this.player.videoId, "version", "2.18.2", "equipment", this.device.getDevice().getDetails().getFriendlyName(), "movie", String.valueOf(this.player.getCurrentPosition()), "duration", String.valueOf(castSeconds)));
                }

                this.startTime = 0L;
            }

        }

        @Override
        public void onUrlChanged(String densityTitle) {
            // The title is matched against R.array.density and its index is saved as density_v2 in
            // VideoPlayerSetting; an empty or unknown title saves nothing. The loop returns on the
            // first match.
            if (!TextUtils.isEmpty(densityTitle)) {
                String[] densities = this.player.getResources().getStringArray(R.array.density);

                for (int index = 0; index < densities.length; ++index) {
                    if (densities[index].equals(densityTitle)) {
                        (new Preferences()).openDefaultPrefs("VideoPlayerSetting").putInt("density_v2", Integer.valueOf(index));
                        return;
                    }
                }

            }
        }
    }
