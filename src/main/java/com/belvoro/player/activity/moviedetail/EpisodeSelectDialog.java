/*
 * Opens and closes the detail screen's dialogs: the cache dialog, a VIP prompt, the episode list
 * and the season list. Each fragment dialog is shown on the activity's support FragmentManager
 * under a fixed tag, and dismissAll finds them again by those same tags. Episode and season picks
 * come back through EpisodeSelectedListener and SeasonSelectedListener, which call into the
 * activity.
 */
package com.belvoro.player.activity.moviedetail;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belvoro.player.R;
import com.belvoro.player.fragment.moviedetail.dialog.EpisodeListDialog;
import com.belvoro.player.fragment.moviedetail.dialog.MovieCreateCacheDialog;
import com.belvoro.player.fragment.moviedetail.dialog.SeasonListDialog;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.MovieSeasonModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.widget.CommonDialogBuilder;

import java.util.ArrayList;

public class EpisodeSelectDialog {
  /**
   * Holds the last VIP prompt built so that dismissAll can close it. It stays null until
   * showVipDialog runs.
   */
  private CommonDialogBuilder builder;
  /**
   * Package-visible so that the listener classes in this package can reach the activity.
   */
  MovieDetailActivity activity;

  public EpisodeSelectDialog(MovieDetailActivity movieDetailActivity) {
    this.activity = movieDetailActivity;
  }

  public void showCacheDialog() {
    MovieCreateCacheDialog.newInstance(this.activity.getMovie()).show(this.activity.getSupportFragmentManager(), "MovieCreateCacheDialog");
  }

  public void showVipDialog() {
    // The positive button opens the pay screen through OpenVipClickListener.
    this.builder = new CommonDialogBuilder(this.activity).setTitle("本影片开通会员后可缓存").setMessage("缓存为付费VIP会员特权，成为付费VIP会员后可专享缓存特权").setPositiveButton("开通VIP", new OpenVipClickListener(this)).setPositiveTextColor(ContextCompat.getColor(this.activity, R.color.c_C7A780));
    this.builder.show();
  }

  public void showEpisodeList() {
    MovieDetailModel movie = this.activity.getMovie();
    String vid2 = this.activity.getVid2();
    // Nothing is shown when the movie is not loaded or has no videos.
    if (movie != null && !ListUtils.isEmpty(movie.getVideo())) {
      // The videos are copied into a new ArrayList, so the dialog gets its own list instance and
      // not the model's list.
      EpisodeListDialog newInstance = EpisodeListDialog.newInstance(movie.getHcover(), vid2, this.activity.txtEpisodeCount.getText().toString(), new ArrayList<MovieSeasonModel>(movie.getVideo()));
      newInstance.setOnEpisodeSelectedListener(new EpisodeSelectedListener(this));
      newInstance.show(this.activity.getSupportFragmentManager(), "EpisodeListDialog");
    }
  }

  public void showSeasonList() {
    MovieDetailModel movie = this.activity.getMovie();
    String vid2 = this.activity.getVid2();
    // Same guard as the episode list, applied to the sitcom list.
    if (movie != null && !ListUtils.isEmpty(movie.getSitcom())) {
      SeasonListDialog newInstance = SeasonListDialog.newInstance(vid2, movie);
      newInstance.setSelectListener(new SeasonSelectedListener(this));
      newInstance.show(this.activity.getSupportFragmentManager(), "SeasonListDialog");
    }
  }

  public void dismissAll() {
    if (this.activity != null) {
      if (this.builder != null) {
        this.builder.dismiss();
      }
      FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
      Fragment episodeFragment = supportFragmentManager.findFragmentByTag("EpisodeListDialog");
      // instanceof is false for null, so a dialog that is not showing is skipped.
      // dismissAllowingStateLoss lets this run even after the activity has saved its state.
      if (episodeFragment instanceof EpisodeListDialog) {
        ((EpisodeListDialog) episodeFragment).dismissAllowingStateLoss();
      }
      Fragment seasonFragment = supportFragmentManager.findFragmentByTag("SeasonListDialog");
      if (seasonFragment instanceof SeasonListDialog) {
        ((SeasonListDialog) seasonFragment).dismissAllowingStateLoss();
      }
      Fragment cacheFragment = supportFragmentManager.findFragmentByTag("MovieCreateCacheDialog");
      if (cacheFragment instanceof MovieCreateCacheDialog) {
        ((MovieCreateCacheDialog) cacheFragment).dismissAllowingStateLoss();
      }
    }
  }
}
