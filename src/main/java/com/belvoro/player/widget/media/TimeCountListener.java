/*
 * Supplies the time counter with scene data: a fixed scene id of 5 and, as the scene name, the
 * player's current statistics JSON.
 */
package com.belvoro.player.widget.media;

import com.belvoro.player.utils.statistics.CountTimeObserver;

class TimeCountListener implements CountTimeObserver.SceneProvider {
        final PlayerWithCastGroup player;

        TimeCountListener(PlayerWithCastGroup group) {
            this.player = group;
        }

        @Override
        public String getSceneName() {
            return this.player.getJsonDataForStatistics();
        }

        @Override
        public String getSceneId() {
            return "5";
        }
    }
