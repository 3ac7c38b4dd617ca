/*
 * Tap handler of the floating button. It acts only when the overlay holds a non-empty movie id, a
 * detail and video info. If a MovieDetailActivity is on top, it restores the player there;
 * otherwise it starts a detail screen from the top activity with the stored movie id and the value
 * 40.
 */
package com.belvoro.player.widget.media;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.utils.push.ActivityStack;

class MovieDetailOpenListener implements View.OnClickListener {
    final FloatingLoadingWindow overlay;

    MovieDetailOpenListener(FloatingLoadingWindow window) {
        this.overlay = window;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(overlay.movieId) && overlay.movieDetail != null && overlay.videoInfo != null) {
            if (ActivityStack.getInstance().getTopActivity() instanceof MovieDetailActivity) {
                ((MovieDetailActivity) ActivityStack.getInstance().getTopActivity()).restoreFromPlayer();
                return;
            }
            MovieDetailActivity.start(ActivityStack.getInstance().getTopActivity(), overlay.movieId, 40);
        }
    }
}
