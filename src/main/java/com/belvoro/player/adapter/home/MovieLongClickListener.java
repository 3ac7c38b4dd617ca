/*
 * Long-press handler that pauses every keyed video player. It then shows a MovieInfoPreviewDailog
 * built from the pressed movie's ids, name, tag/country/year line, recommendation, cover and clip
 * addresses. The dialog gets MovieHomeAdapter's shared cancel callback, which resumes the players
 * on cancel.
 */
package com.belvoro.player.adapter.home;

import android.content.Context;
import android.view.View;

import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.fragment.dialog.MovieInfoPreviewDailog;
import com.belvoro.player.model.ClipAddr;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.widget.media.KeyedVideoManager;

import java.util.List;

final class MovieLongClickListener implements View.OnLongClickListener {
    final MovieListItemModel model;
    final Context context;

    MovieLongClickListener(MovieListItemModel model, Context context) {
        this.model = model;
        this.context = context;
    }

    @Override
    public boolean onLongClick(View v) {
        KeyedVideoManager.pauseAll();
        String movieId = model.getMid();
        String movieDetailId = model.getVid();
        String movieName = model.getMname();
        String moviePlot = model.getTagCountryYear();
        String movieTitle = model.getRecommendation();
        String movieCover = model.getHcover();
        List<ClipAddr> movieUrl = model.getClip();

        MovieInfoPreviewDailog dailog = MovieInfoPreviewDailog.newInstance(
                movieId, movieDetailId, movieName, moviePlot, movieTitle, movieCover, movieUrl);
        dailog.setCancelCallback(MovieHomeAdapter.cancelCallback);
        // The BaseActivity cast holds because bindLongClick attaches this listener only when the
        // context is a BaseActivity.
        dailog.show(((BaseActivity) context).getSupportFragmentManager(), "MovieInfoPreviewDailog");
        // Returning true consumes the long press, so no normal click fires after it.
        return true;
    }
}
