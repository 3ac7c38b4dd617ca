/*
 * Updates the skip label on each countdown tick, but only while the splash is shown: tick 0 shows
 * 4 and tick 3 shows 1.
 */
package com.belvoro.player.activity;

import android.view.View;

import io.reactivex.functions.Consumer;

class SkipCountdownListener implements Consumer<Long> {

    final InitActivity activity;

    SkipCountdownListener(InitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        if (activity.splashShown) {
            activity.txtSkip.setVisibility(View.VISIBLE);
            activity.txtSkip.setText((4-aLong) + " 跳过");
        }
    }
}
