/*
 * Binds MovieInfoPreviewDailog's five view fields by id and, on the play button, also installs a
 * MovieInfoPreviewClickListener built with this binding and the dialog. unbind nulls the fields
 * and detaches that listener through the kept button reference, so the button no longer holds the
 * released dialog through it.
 */
package com.belvoro.player.fragment.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.media.HomeClipsPlayer;

public class MovieInfoPreviewDailog_ViewBinding implements Unbinder {
  private MovieInfoPreviewDailog target;

  /**
   * Kept apart from target.btnPlay because unbind nulls the target fields first and still needs
   * the view to remove its listener.
   */
  private View viewBtnPlay;

  @UiThread
  public MovieInfoPreviewDailog_ViewBinding(final MovieInfoPreviewDailog target, View source) {
    this.target = target;

    View view;
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", HomeClipsPlayer.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    // Looked up as a plain View first, so the same reference serves the field cast, the listener
    // and viewBtnPlay.
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onViewClicked'");
    target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", LinearLayout.class);
    viewBtnPlay = view;
    view.setOnClickListener(new MovieInfoPreviewClickListener(this, target));
    target.txtTagInfo = Utils.findRequiredViewAsType(source, R.id.txt_tag_info, "field 'txtTagInfo'", TextView.class);
    target.txtDis = Utils.findRequiredViewAsType(source, R.id.txt_dis, "field 'txtDis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieInfoPreviewDailog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.txtName = null;
    target.btnPlay = null;
    target.txtTagInfo = null;
    target.txtDis = null;

    viewBtnPlay.setOnClickListener(null);
    viewBtnPlay = null;
  }
}
