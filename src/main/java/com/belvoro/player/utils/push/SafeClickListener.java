package com.belvoro.player.utils.push;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that lets one tap through per interval. LoadManager also takes it as the
 * callback of its state views: a tap on the retry or empty view arrives in onSafeClick,
 * bindEmptyView fills the empty view each time it shows, and getLayoutRes can replace the
 * loading view.
 */
public class SafeClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 800;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSafeClick(v);
    }

    public void onSafeClick(View v) {
    }

    public void bindEmptyView(View emptyView) {
    }

    /**
     * Called with the loading view each time it shows.
     */
    public void bindLoadingView(View loadingView) {
    }

    /**
     * The loading layout to show instead of the default one; 0 keeps the default.
     */
    public int getLayoutRes() {
        return 0;
    }

    /**
     * The retry layout to show instead of the default one; 0 keeps the default.
     */
    public int getRetryLayoutRes() {
        return 0;
    }
}
