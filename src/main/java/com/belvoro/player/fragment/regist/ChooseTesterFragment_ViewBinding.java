/*
 * Fills ChooseTesterFragment's five view fields from a root view and sets them to null in unbind.
 * The target is held only from construction until the first unbind, and a second unbind throws
 * IllegalStateException.
 */
package com.belvoro.player.fragment.regist;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.StepView;

public class ChooseTesterFragment_ViewBinding implements Unbinder {
  private ChooseTesterFragment target;

  @UiThread
  public ChooseTesterFragment_ViewBinding(ChooseTesterFragment target, View source) {
    this.target = target;

    // Each lookup needs a view with the given id and type under source, and the quoted field name
    // labels the error when the view is missing.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", StepView.class);
    target.txtChoosePay = Utils.findRequiredViewAsType(source, R.id.txt_choose_pay, "field 'txtChoosePay'", TextView.class);
    target.txtChooseTest = Utils.findRequiredViewAsType(source, R.id.txt_choose_test, "field 'txtChooseTest'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTesterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields means any later unbind call fails the null check
    // above.
    this.target = null;

    target.txtName = null;
    target.stepView = null;
    target.txtChoosePay = null;
    target.txtChooseTest = null;
    target.btnNext = null;
  }
}
