/*
 * Binds ErrorServerActivity's txtDes field to its layout view by id and nulls it on unbind. The
 * lookup from the decor view throws if the view is missing or is not a TextView. A second unbind
 * throws because target has already been cleared.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

public class ErrorServerActivity_ViewBinding implements Unbinder {
  private ErrorServerActivity target;

  @UiThread
  public ErrorServerActivity_ViewBinding(ErrorServerActivity target) {
    this(target,target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorServerActivity_ViewBinding(ErrorServerActivity target, View source) {
    this.target = target;

    target.txtDes = Utils.findRequiredViewAsType(source, R.id.txt_des, "field 'txtDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorServerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDes = null;
  }
}
