/*
 * Opens the share dialog for the movie shown in a CommentAudienceActivity. The link is built from
 * a base URL kept in the app's config preferences and the movie's mid.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.model.MovieListDetailItemModel;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.widget.ShareDialog;

/**
 * 分享影片: 影片数据加载后才能分享, 链接是影片的下载分享页.
 */
class CommentAudienceShareListener implements View.OnClickListener {
    final CommentAudienceActivity activity;

    CommentAudienceShareListener(CommentAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Before the detail response arrives, or when it carries no movie, a tap does nothing.
        if (activity.detail == null || activity.detail.getMovies() == null) {
            return;
        }
        MovieListDetailItemModel movie = activity.detail.getMovies();
        String shareWap = new Preferences().openDefaultPrefs("appConfigStore").getString("share_base_wap_url_save");
        // For mid 42 the link is the stored base followed by
        // common/download-shareinstall.html?a=1&mid=42. No slash is inserted, so the stored base
        // must end with one.
        String clickUrl = shareWap + "common/download-shareinstall.html?a=1&mid=" + movie.getMid();
        // Empty strings fill the dialog's unused text arguments, and the dialog is shown through
        // the activity's support fragment manager.
        ShareDialog.newMovieInstance(movie.getNameChs(), movie.getSummary(), movie.getCover(), clickUrl,
                "", movie.getMid(), "").displayIn(activity.getSupportFragmentManager());
    }
}
