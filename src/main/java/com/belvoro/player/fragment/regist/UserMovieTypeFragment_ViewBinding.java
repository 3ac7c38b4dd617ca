/*
 * Binds UserMovieTypeFragment's title, step bar, RecyclerView and next button from a root view,
 * and clears them in unbind. unbind works once, and a second call throws IllegalStateException
 * because target has already been set to null.
 */
package com.belvoro.player.fragment.regist;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.StepView;

public class UserMovieTypeFragment_ViewBinding implements Unbinder {
  private UserMovieTypeFragment target;

  @UiThread
  public UserMovieTypeFragment_ViewBinding(UserMovieTypeFragment target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", StepView.class);
    // The grid must be an androidx RecyclerView under recycler_view, since the fragment attaches a
    // layout manager and an adapter to it in initViews.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMovieTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call fails at once.
    this.target = null;

    target.txtName = null;
    target.stepView = null;
    target.recyclerView = null;
    target.btnNext = null;
  }
}
