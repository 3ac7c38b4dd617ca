/*
 * Binds PreviewPlayerActivity's player field to its view and clears it, following ButterKnife's
 * Unbinder contract; each binding can be unbound only once.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.media.InsightPlayer;

public class PreviewPlayerActivity_ViewBinding implements Unbinder {
  private PreviewPlayerActivity activity;

  @UiThread
  public PreviewPlayerActivity_ViewBinding(PreviewPlayerActivity activity) {
    // Looks the view up through the window's decor view, so the id must be in the activity's
    // layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewPlayerActivity activity = this.activity;
    if (activity == null) {
      // A repeated unbind throws rather than failing silently.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.player = null;
  }

  @UiThread
  public PreviewPlayerActivity_ViewBinding(PreviewPlayerActivity activity, View source) {
    this.activity = activity;

    // Throws if the video_player id is missing or is not an InsightPlayer.
    activity.player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'player'", InsightPlayer.class);
  }
}
