/*
 * Binds MineCollectActivity's annotated views and click handlers. The constructor looks up each
 * required view under the source view and assigns it to the activity's field. It also puts
 * debouncing click listeners on the select, select-done and delete rows, which call the matching
 * activity methods. unbind clears the fields and removes the listeners.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCollectActivity_ViewBinding implements Unbinder {
  private MineCollectActivity target;

  private View linearSelectView;
  private View linearSelectDoneView;
  private View linearDelView;

  @UiThread
  public MineCollectActivity_ViewBinding(MineCollectActivity target) {
    // Without an explicit root, the window's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCollectActivity_ViewBinding(final MineCollectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", ConstraintLayout.class);
    target.txtSelect = Utils.findRequiredViewAsType(source, R.id.txt_select, "field 'txtSelect'", TextView.class);
    target.txtDel = Utils.findRequiredViewAsType(source, R.id.txt_del, "field 'txtDel'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.linear_select, "method 'onLinearSelectClicked'");
    // Each clicked view is kept in its own field so unbind can remove its listener.
    linearSelectView = view;
    // DebouncingOnClickListener drops repeated taps that follow right after one another, so a
    // quick double tap on a row calls its handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearSelectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_select_done, "method 'onLinearSelectDoneClicked'");
    linearSelectDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearSelectDoneClicked();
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
    MineCollectActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.linearBottom = null;
    target.txtSelect = null;
    target.txtDel = null;

    // Removing the listeners drops the views' references to the activity, and then the view
    // references are released too.
    linearSelectView.setOnClickListener(null);
    linearSelectView = null;
    linearSelectDoneView.setOnClickListener(null);
    linearSelectDoneView = null;
    linearDelView.setOnClickListener(null);
    linearDelView = null;
  }
}
