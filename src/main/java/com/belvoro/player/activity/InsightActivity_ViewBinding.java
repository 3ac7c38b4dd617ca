/*
 * Binds InsightActivity's drag layout, recycler view, and close and share buttons, giving each
 * button a listener built with both the binding and the activity. unbind clears all four fields
 * and both listeners, and it throws if called again.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.InsightNavLayout;

public class InsightActivity_ViewBinding implements Unbinder {
  private InsightActivity target;

  private View closeView;

  private View shareView;

  @UiThread
  public InsightActivity_ViewBinding(InsightActivity target) {
    // Uses the window's decor view, so the layout must be set first; a missing id makes the
    // required lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsightActivity_ViewBinding(final InsightActivity target, View source) {
    this.target = target;

    View view;
    target.viewDrag = Utils.findRequiredViewAsType(source, R.id.view_drag, "field 'viewDrag'", InsightNavLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onImgCloseClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    // The view is kept in closeView, and later shareView, so unbind can detach the same listeners.
    closeView = view;
    view.setOnClickListener(new InsightCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onImgShareClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new InsightShareClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    InsightActivity target = this.target;
    // target is nulled first, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDrag = null;
    target.recyclerView = null;
    target.imgClose = null;
    target.imgShare = null;

    closeView.setOnClickListener(null);
    closeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
