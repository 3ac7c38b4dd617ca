/*
 * Finds PreviewDetailActivity's player, loading indicator, player frame and title background by id
 * and stores them in its fields, after the parent binding has bound the inherited views. unbind
 * clears them again.
 */
package com.belvoro.player.activity.moviedetail;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.AspectRatioFrame;
import com.belvoro.player.widget.media.DetailVideoPlayer;

public class PreviewDetailActivity_ViewBinding extends MovieDetailInfoActivity_ViewBinding {
  private PreviewDetailActivity target;

  @UiThread
  public PreviewDetailActivity_ViewBinding(PreviewDetailActivity target) {
    // With only the activity given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewDetailActivity_ViewBinding(PreviewDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", DetailVideoPlayer.class);
    target.mLoadingProgressBar = Utils.findRequiredView(source, R.id.loading, "field 'mLoadingProgressBar'");
    target.framePlayer = Utils.findRequiredViewAsType(source, R.id.frame_player, "field 'framePlayer'", AspectRatioFrame.class);
    target.viewTitleBg = Utils.findRequiredView(source, R.id.view_title_bg, "field 'viewTitleBg'");
  }

  @Override
  public void unbind() {
    PreviewDetailActivity target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.mLoadingProgressBar = null;
    target.framePlayer = null;
    target.viewTitleBg = null;

    // This class's fields are cleared before the parent binding clears the inherited ones.
    super.unbind();
  }
}
