/*
 * Assigns PayWayFragment's title, step bar and pay button from a root view, and sets them to null
 * in unbind. unbind is allowed once, and a second call throws IllegalStateException.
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

public class PayWayFragment_ViewBinding implements Unbinder {
  private PayWayFragment target;

  @UiThread
  public PayWayFragment_ViewBinding(PayWayFragment target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", StepView.class);
    // The pay button is looked up under the id btn_pay, not btn_next as in the other registration
    // screens here.
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields is what makes a repeat unbind fail the check above.
    this.target = null;

    target.txtName = null;
    target.stepView = null;
    target.btnPay = null;
  }
}
