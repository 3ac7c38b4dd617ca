/*
 * Binds StaffProductsActivity's title and list fields to their views and clears them, following
 * ButterKnife's Unbinder contract; each binding can be unbound only once.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class StaffProductsActivity_ViewBinding implements Unbinder {
  private StaffProductsActivity activity;

  @UiThread
  public StaffProductsActivity_ViewBinding(StaffProductsActivity activity) {
    // Searches the whole window through its decor view, so both ids must exist in the activity's
    // layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffProductsActivity activity = this.activity;
    if (activity == null) {
      // A second unbind throws IllegalStateException instead of doing nothing.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Both fields set in the constructor are cleared, so the activity holds no views after
    // unbinding.
    activity.titleView = null;
    activity.recyclerView = null;
  }

  @UiThread
  public StaffProductsActivity_ViewBinding(StaffProductsActivity activity, View source) {
    this.activity = activity;

    // Throws if an id is missing or its view is not the expected type; the quoted name appears in
    // that error message.
    activity.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }
}
