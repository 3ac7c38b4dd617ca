/*
 * Binds WelcomeVideoActivity's video view and thumbnail, and sets the login button's click
 * listener, which calls onViewClicked. unbind() reverses all three and may run only once per
 * binding.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

public class WelcomeVideoActivity_ViewBinding implements Unbinder {
  private WelcomeVideoActivity target;

  private View loginButtonView;

  @UiThread
  public WelcomeVideoActivity_ViewBinding(WelcomeVideoActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeVideoActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.imgThumb = null;

    // The listener is detached before the view reference is dropped.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }

  @UiThread
  public WelcomeVideoActivity_ViewBinding(WelcomeVideoActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", VideoView.class
        );
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class
        );
    View view;
    // The button is looked up only for its click. No activity field holds it, so loginButtonView
    // keeps the reference that unbind() needs.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    loginButtonView = view;
    view.setOnClickListener(new WelcomeVideoClickListener(this,target));
  }
}
