/*
 * Wires WatchRecordActivity's annotated fields and handlers to views found under the given root.
 * The constructor assigns each required view and attaches a checked-change listener to the switch.
 * It also attaches debounced click listeners to the select, select-done and delete rows, and keeps
 * those views so unbind can detach them. unbind clears the target's fields and the listeners, and
 * it may be called only once.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WatchRecordActivity_ViewBinding implements Unbinder {
  private WatchRecordActivity target;

  private View btnSwitchView;
  private View selectView;
  private View selectDoneView;
  private View delView;

  @UiThread
  public WatchRecordActivity_ViewBinding(WatchRecordActivity target) {
    // This form searches the window's decor view, so the activity's layout must already be set on
    // the window when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchRecordActivity_ViewBinding(final WatchRecordActivity target, View source) {
    this.target = target;

    // If the id is missing, the binding library raises an error, and the description string names
    // the field or method that needed the view.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    View view;
    // The switch view is looked up once, cast to SwitchButton for the field, and kept in
    // btnSwitchView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onBtnSwitchChange'");
    target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", SwitchButton.class);
    btnSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is passed on, and the button argument is dropped.
        target.onBtnSwitchChange(p1);
      }
    });
    target.llTopFilter = Utils.findRequiredViewAsType(source, R.id.ll_top_filter, "field 'llTopFilter'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.txtSelect = Utils.findRequiredViewAsType(source, R.id.txt_select, "field 'txtSelect'", TextView.class);
    target.txtDel = Utils.findRequiredViewAsType(source, R.id.txt_del, "field 'txtDel'", TextView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_select, "method 'onLinearSelectClicked'");
    selectView = view;
    // The library's DebouncingOnClickListener drops extra clicks that arrive before the first has
    // been handled, so rapid taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearSelectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_select_done, "method 'onLinearSelectDoneClicked'");
    selectDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearSelectDoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_del, "method 'onLinearDelClicked'");
    delView = view;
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
    WatchRecordActivity target = this.target;
    // A second unbind throws, because the first call nulls target. The local copy lets the fields
    // still be cleared after this.target is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.btnSwitch = null;
    target.llTopFilter = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.txtSelect = null;
    target.txtDel = null;
    target.clBottom = null;

    ((CompoundButton) btnSwitchView).setOnCheckedChangeListener(null);
    btnSwitchView = null;
    // Each saved view loses its listener before its reference is dropped, so the views no longer
    // call back into the activity.
    selectView.setOnClickListener(null);
    selectView = null;
    selectDoneView.setOnClickListener(null);
    selectDoneView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
