/*
 * Gives each LazyLoadFragment subclass the same dwell-time recording as CountTimeActivity. The
 * observer is created and registered after the base onCreate runs and removed in onDestroy, and
 * subclasses supply the scene id.
 */
package com.belvoro.player.utils.statistics;

import android.os.Bundle;

import com.belvoro.player.fragment.LazyLoadFragment;

public abstract class CountTimeFragment extends LazyLoadFragment implements CountTimeObserver.SceneProvider {
    protected CountTimeObserver timeObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timeObserver = new CountTimeObserver(this);
        getLifecycle().addObserver(timeObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(timeObserver);
    }

    @Override
    public abstract String getSceneId();

    @Override
    public String getSceneName() {
        // Returning empty here selects the observer's unnamed record; override it to save a named
        // record instead.
        return "";
    }
}
