/*
 * Base for lazy fragments that ties a CountTimeObserver to the fragment lifecycle, with each
 * subclass supplying the scene id the observer reads through SceneProvider.
 */
package com.belvoro.player.utils.statistics;

import android.os.Bundle;

import com.belvoro.player.fragment.BaseLazyFragment;

/**
 * 抽象类。负责跟踪相应Fragment的生命周期
 */
public abstract class CountTimeLazyFragment extends BaseLazyFragment implements CountTimeObserver.SceneProvider {

    protected CountTimeObserver countTimeObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created with this fragment as its scene provider and registered at once, so it gets
        // lifecycle events from onCreate until onDestroy removes it.
        countTimeObserver = new CountTimeObserver(this);
        getLifecycle().addObserver(countTimeObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(countTimeObserver);
    }

    @Override
    public abstract String getSceneId();

    @Override
    public String getSceneName() {
        return "";
    }
}
