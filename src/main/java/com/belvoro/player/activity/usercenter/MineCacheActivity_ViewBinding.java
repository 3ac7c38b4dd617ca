/*
 * Binds MineCacheActivity's thirteen view fields by id and wires four handlers: a click on rl_top,
 * the switch's checked change, and clicks on linear_select and linear_del. The select and delete
 * areas are looked up only for their clicks and get no field. References to the four views with
 * handlers are kept, so unbind can remove the handlers after nulling the activity's fields.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class MineCacheActivity_ViewBinding implements Unbinder {
  private MineCacheActivity target;

  /**
   * These are kept only so unbind can detach the listeners it attached.
   */
  private View rlTopView;
  private View btnSwitchView;
  private View linearSelectView;
  private View linearDelView;

  @UiThread
  public MineCacheActivity_ViewBinding(MineCacheActivity target) {
    // Without an explicit root, the activity's window decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCacheActivity_ViewBinding(final MineCacheActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.txtCacheNum = Utils.findRequiredViewAsType(source, R.id.txt_cache_num, "field 'txtCacheNum'", TextView.class);
    target.txtDownStatus = Utils.findRequiredViewAsType(source, R.id.txt_down_status, "field 'txtDownStatus'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtMovieName = Utils.findRequiredViewAsType(source, R.id.txt_movie_name, "field 'txtMovieName'", TextView.class);
    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
    // A view that is both a field and a handler target is looked up once and then cast. The
    // description names both the field and the method and is used in the error when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onRlTopClicked'");
    target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    rlTopView = view;
    // The listener receives both the binding and the activity. The description string ties this
    // view to onRlTopClicked.
    view.setOnClickListener(new MineCacheRlTopClickListener(this, target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txtSelect = Utils.findRequiredViewAsType(source, R.id.txt_select, "field 'txtSelect'", TextView.class);
    target.txtDel = Utils.findRequiredViewAsType(source, R.id.txt_del, "field 'txtDel'", TextView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onBtnSwitchChange'");
    target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", SwitchButton.class);
    btnSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new MineCacheSwitchCheckListener(this, target));
    target.llTopFilter = Utils.findRequiredViewAsType(source, R.id.ll_top_filter, "field 'llTopFilter'", LinearLayout.class);
    // Looked up only to attach a click listener; the description names onLinearSelectClicked, and
    // no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.linear_select, "method 'onLinearSelectClicked'");
    linearSelectView = view;
    view.setOnClickListener(new MineCacheSelectClickListener(this, target));
    // Also used only for its click, tied to onLinearDelClicked.
    view = Utils.findRequiredView(source, R.id.linear_del, "method 'onLinearDelClicked'");
    linearDelView = view;
    view.setOnClickListener(new MineCacheDelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCacheActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.txtCacheNum = null;
    target.txtDownStatus = null;
    target.progressBar = null;
    target.txtMovieName = null;
    target.txtProgress = null;
    target.rlTop = null;
    target.recyclerView = null;
    target.txtSelect = null;
    target.txtDel = null;
    target.clBottom = null;
    target.btnSwitch = null;
    target.llTopFilter = null;

    // Listeners are removed before the stored views are dropped, so the views no longer hold
    // listeners that reference the binding or the activity.
    rlTopView.setOnClickListener(null);
    rlTopView = null;
    ((CompoundButton) btnSwitchView).setOnCheckedChangeListener(null);
    btnSwitchView = null;
    linearSelectView.setOnClickListener(null);
    linearSelectView = null;
    linearDelView.setOnClickListener(null);
    linearDelView = null;
  }
}
