/*
 * Butter Knife view binding for the cache player: it runs the parent binding first and then binds
 * one more view, the cast button, to imgCast. unbind clears that field before the parent's fields
 * and can be called only once.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belvoro.player.R;

public class CacheVideoPlayerActivity_ViewBinding extends VideoPlayerActivity_ViewBinding {
  private CacheVideoPlayerActivity target;

  @UiThread
  public CacheVideoPlayerActivity_ViewBinding(CacheVideoPlayerActivity target) {
    // Uses the window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CacheVideoPlayerActivity_ViewBinding(CacheVideoPlayerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if the layout has no R.id.cast view or if that view is not an ImageView.
    target.imgCast = Utils.findRequiredViewAsType(source, R.id.cast, "field 'imgCast'", ImageView.class);
  }

  @Override
  public void unbind() {
    CacheVideoPlayerActivity target = this.target;
    // target becomes null after the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCast = null;

    super.unbind();
  }
}
