/*
 * Connects RegistActivityNew's titleView field to the view with id title_view: the one-argument
 * constructor searches the window's decor view, the two-argument one searches the given view, and
 * unbind clears the field again.
 */
package com.belvoro.player.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class RegistActivityNew_ViewBinding implements Unbinder {
  private RegistActivityNew activity;

  @UiThread
  public RegistActivityNew_ViewBinding(RegistActivityNew activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivityNew_ViewBinding(RegistActivityNew activity, View source) {
    this.activity = activity;

    activity.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivityNew activity = this.activity;
    // A second unbind throws, since the activity reference is dropped on the first.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.titleView = null;
  }
}
