package com.belvoro.player.utils.push;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app's activities: keeps ActivityStack up to date and counts the started activities,
 * so callers can tell whether a screen is in front.
 */
public class PlayerSettings implements Application.ActivityLifecycleCallbacks {
    private static PlayerSettings instance;

    private int startedCount;

    public static void init(Application application) {
        instance = new PlayerSettings();
        application.registerActivityLifecycleCallbacks(instance);
    }

    public static PlayerSettings getInstance() {
        return instance;
    }

    public int getStartedCount() {
        return startedCount;
    }

    /**
     * True while at least one activity of the app is started (visible).
     */
    public boolean isAppVisible() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.getInstance().removeActivity(activity);
    }
}
