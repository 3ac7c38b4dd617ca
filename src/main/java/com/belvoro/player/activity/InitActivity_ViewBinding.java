/*
 * Binds InitActivity's three views from the layout and routes taps on the skip text through a
 * ViewClickListener; unbind undoes this and may be called only once.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

public class InitActivity_ViewBinding implements Unbinder {
  private InitActivity target;

  private View skipView;

  @UiThread
  public InitActivity_ViewBinding(InitActivity target) {
    // Binds against the window's decor view, so the layout must already be set, since each
    // required lookup fails when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitActivity_ViewBinding(final InitActivity target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_skip, "field 'txtSkip' and method 'onViewClicked'");
    target.txtSkip = Utils.castView(view, R.id.txt_skip, "field 'txtSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new ViewClickListener(this, target));
    target.imgHuaweiLogo = Utils.findRequiredViewAsType(source, R.id.img_huawei_logo, "field 'imgHuaweiLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InitActivity target = this.target;
    // A second unbind throws because target is cleared on the first; the skip view's listener is
    // removed so it no longer reaches the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txtSkip = null;
    target.imgHuaweiLogo = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
