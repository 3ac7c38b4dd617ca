/*
 * Binds DepositLevelFragment's four view fields, including its ViewPager, from a root view and
 * clears them in unbind. Binding happens once in the constructor. unbind works only once and
 * throws IllegalStateException if it is called again.
 */
package com.belvoro.player.fragment.regist;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.StepView;

public class DepositLevelFragment_ViewBinding implements Unbinder {
  private DepositLevelFragment target;

  @UiThread
  public DepositLevelFragment_ViewBinding(DepositLevelFragment target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", StepView.class);
    // The pager must be an androidx ViewPager under view_pager, or the lookup fails and names the
    // field 'viewPager'.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositLevelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes this binding unusable for a repeat call, and the fields are
    // then set to null one by one.
    this.target = null;

    target.txtName = null;
    target.stepView = null;
    target.viewPager = null;
    target.btnNext = null;
  }
}
