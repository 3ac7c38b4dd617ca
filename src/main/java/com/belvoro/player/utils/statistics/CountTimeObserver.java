/*
 * Times how long a lifecycle owner stays resumed and saves that time as a statistics record.
 * ON_RESUME stamps the start time, and ON_PAUSE turns the elapsed time into seconds scaled by
 * rate. The result is saved through DaoManager keyed by the provider's scene id, in named form
 * when the provider also gives a scene name.
 */
package com.belvoro.player.utils.statistics;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.belvoro.player.daogen.DaoManager;

public class CountTimeObserver implements LifecycleObserver {
    private long startTime = 0;
    private SceneProvider sceneProvider;
    private float rate = 1.0f;

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setPageTag(String pageTag) {
    }

    public CountTimeObserver(SceneProvider provider) {
        this.sceneProvider = provider;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void startTimeCount() {
        startTime = System.currentTimeMillis();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void stopTimeCount() {
        if (null == sceneProvider) {
            return;
        }

        String sceneId = sceneProvider.getSceneId();
        // With no scene id the pause is ignored and nothing is saved.
        if (TextUtils.isEmpty(sceneId)) {
            return;
        }
        // Milliseconds are truncated to whole seconds before scaling: 2,500 ms gives 2, and with
        // rate 1.5 the compound multiply narrows 3.0 back to a long 3.
        long duration = (System.currentTimeMillis() - startTime) / 1000L;
        // A rate of zero or below leaves the seconds unscaled, like the default rate of 1.0.
        if (rate > 0) {
            duration *= rate;
        }
        // A stay under one second, or one scaled down to zero, is still recorded as 1.
        if (duration == 0) {
            duration = 1;
        }
        String sceneName = sceneProvider.getSceneName();
        if (!TextUtils.isEmpty(sceneName)) {
            DaoManager.saveJsonRecord(StatisticsParams.buildNamed(sceneName, new String[]{"duration", String.valueOf(duration), "scene_id", sceneId}));
        } else {
            DaoManager.saveJsonRecord(StatisticsParams.build("duration", String.valueOf(duration), "scene_id", sceneId));
        }
    }

    public interface SceneProvider {
        String getSceneId();
        String getSceneName();
    }
}
