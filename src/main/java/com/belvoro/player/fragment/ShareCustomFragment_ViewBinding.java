/*
 * Binds ShareCustomFragment's views with ButterKnife. The constructor stores the title view and
 * custom layout in the fragment's fields and wires the choose and confirm buttons to the
 * fragment's click methods. unbind reverses each step and may run only once. The two button views
 * are kept in fields only so unbind can detach their listeners.
 */
package com.belvoro.player.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.sharecustom.ShareCustomLayout;

public class ShareCustomFragment_ViewBinding implements Unbinder {
  private ShareCustomFragment target;

  private View viewBtnChoose;

  private View viewBtnConfirm;

  @UiThread
  public ShareCustomFragment_ViewBinding(final ShareCustomFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.customLayout = Utils.findRequiredViewAsType(source, R.id.custom_layout, "field 'customLayout'", ShareCustomLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_choose, "method 'onBtnChooseClicked'");
    viewBtnChoose = view;
    // DebouncingOnClickListener ignores a click that follows another one immediately, so a quick
    // double tap calls onBtnChooseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnChooseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onBtnConfirmClicked'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirmClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCustomFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.customLayout = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // target.
    viewBtnChoose.setOnClickListener(null);
    viewBtnChoose = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
