/*
 * Binds MineCacheSeasonActivity's annotated views and click handlers. The constructor looks up
 * each required view under the source view and assigns it to the activity's field. It also puts
 * debouncing click listeners on the select and delete rows, which call the activity's handlers.
 * unbind clears those fields and listeners again.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class MineCacheSeasonActivity_ViewBinding implements Unbinder {
  private MineCacheSeasonActivity target;

  private View linearSelectView;
  private View linearDelView;

  @UiThread
  public MineCacheSeasonActivity_ViewBinding(MineCacheSeasonActivity target) {
    // Without an explicit root, the window's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCacheSeasonActivity_ViewBinding(final MineCacheSeasonActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txtSelect = Utils.findRequiredViewAsType(source, R.id.txt_select, "field 'txtSelect'", TextView.class);
    target.txtDel = Utils.findRequiredViewAsType(source, R.id.txt_del, "field 'txtDel'", TextView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.linear_select, "method 'onLinearSelectClicked'");
    // The clicked views are kept so unbind can remove their listeners later.
    linearSelectView = view;
    // DebouncingOnClickListener drops repeated taps that come right after one another, so one
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearSelectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_del, "method 'onLinearDelClicked'");
    linearDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearDelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCacheSeasonActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
    target.txtSelect = null;
    target.txtDel = null;
    target.clBottom = null;

    // Removing the listeners drops their references to the activity held by the views.
    linearSelectView.setOnClickListener(null);
    linearSelectView = null;
    linearDelView.setOnClickListener(null);
    linearDelView = null;
  }
}
