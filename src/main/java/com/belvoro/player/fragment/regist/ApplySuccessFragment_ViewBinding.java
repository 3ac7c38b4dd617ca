/*
 * Connects ApplySuccessFragment's three view fields to views found under a given root view, and
 * clears them again in unbind. The constructor keeps the target and fills each field, and unbind
 * drops the target so it can succeed only once.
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

public class ApplySuccessFragment_ViewBinding implements Unbinder {
  private ApplySuccessFragment target;

  @UiThread
  public ApplySuccessFragment_ViewBinding(ApplySuccessFragment target, View source) {
    this.target = target;

    // Each lookup needs a view with this id and type under source, and the quoted field name
    // labels the error when the view is absent.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", StepView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplySuccessFragment target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.stepView = null;
    target.btnNext = null;
  }
}
