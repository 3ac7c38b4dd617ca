/*
 * Attaches a CountTimeObserver to this activity's lifecycle, so each resumed-to-paused span is
 * saved as a duration record under the subclass's scene id. Subclasses must implement getSceneId;
 * the observer is removed again in onDestroy.
 */
package com.belvoro.player.utils.statistics;

import android.os.Bundle;

import com.belvoro.player.activity.BaseActivity;

public abstract class CountTimeActivity extends BaseActivity implements CountTimeObserver.SceneProvider {
    public CountTimeObserver timeObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        timeObserver = new CountTimeObserver(this);
        getLifecycle().addObserver(timeObserver);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(timeObserver);
    }

    @Override
    public abstract String getSceneId();

    @Override
    public String getSceneName() {
        // An empty name makes the observer save the unnamed record form, built from the duration
        // and scene id only.
        return "";
    }
}
