/*
 * Reacts to network type changes for PlayerWithCastGroup by comparing them against its stored
 * connectionType. Moving to MOBILE while playing uncached content pauses playback and shows the
 * mobile notice layout; moving to WIFI hides that layout and resumes when allowed. For MOBILE or
 * WIFI, whether changed or not, a pending reload is handled and the detail screen is asked to
 * refresh. The new type is stored last so the next call compares against it.
 */
package com.belvoro.player.widget.media;

import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

class PlayerNetChangeListener implements NetInfoModule.NetChangeListener {
        final PlayerWithCastGroup player;

        PlayerNetChangeListener(PlayerWithCastGroup group) {
            this.player = group;
        }

        @Override
        public void changed(String netType) {
            // connectionType must not be null here, since equals is called on it.
            if (!this.player.connectionType.equals(netType)) {
                boolean showWifiTip;
                if (!this.player.isLocallyCached && CustomerPlayer.shouldShowMobileNotice() && "MOBILE".equals(netType) && this.player.player.isInPlayingState()) {
                    showWifiTip = true;
                } else {
                    showWifiTip = false;
                }

                if (showWifiTip) {
                    this.player.player.pauseAndShowWifiLayout();
                    this.player.player.onVideoPause();
                    this.player.setVideoPauseForScrollState(true);
                    this.player.updatePlayButtonText(netType);
                }

                if ("WIFI".equals(netType) && this.player.player.isWifiLayoutShowing()) {
                    this.player.player.hideWifiLayout();
                    if (this.player.canResume()) {
                        // A state of 0 or less starts playback from scratch; a higher state
                        // resumes the paused video.
                        if (this.player.player.getCurrentState() <= 0) {
                            this.player.player.startPlayLogic();
                        } else {
                            this.player.player.onVideoResume();
                        }

                        if (this.player.getContext() instanceof MovieDetailActivity) {
                            ((MovieDetailActivity) this.player.getContext()).setHeaderExpanded(true);
                        }

                        this.player.setVideoPauseForScrollState(false);
                    }

                    this.player.updatePlayButtonText(netType);
                }
            }

            if ("MOBILE".equals(netType) || "WIFI".equals(netType)) {
                if (this.player.needReload) {
                    // With needReload set, a playing video only sends watch statistics, while a
                    // stopped one reloads its play address.
                    if (this.player.player.isInPlayingState()) {
                        this.player.sendWatchStatistics();
                    } else {
                        this.player.reloadPlayUrl();
                    }
                }

                if (this.player.getContext() instanceof MovieDetailActivity) {
                    ((MovieDetailActivity) this.player.getContext()).requestMovieDetailIfLoaded();
                }
            }

            this.player.connectionType = netType;
        }
    }
