/*
 * ButterKnife binding that fills BindEmailFragment's six @BindView fields from the inflated view
 * and clears them again. The constructor looks up each id with findRequiredViewAsType, which
 * throws if a view is missing or has another type. unbind nulls the fields and the stored target,
 * so calling it a second time throws IllegalStateException.
 */
package com.belvoro.player.fragment.email;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;

public class BindEmailFragment_ViewBinding implements Unbinder {
  private BindEmailFragment target;

  @UiThread
  public BindEmailFragment_ViewBinding(BindEmailFragment target, View source) {
    this.target = target;

    // The ids and types here must match the @BindView annotations in BindEmailFragment, or binding
    // fails at runtime.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.btnSendCode = Utils.findRequiredViewAsType(source, R.id.btn_send_code, "field 'btnSendCode'", SendValidateButton.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.txtErrorTip = Utils.findRequiredViewAsType(source, R.id.txt_error_tip, "field 'txtErrorTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, and that cleared target is what makes a repeated
    // unbind detectable.
    this.target = null;

    // Nulling the fields stops the fragment from holding views after unbind.
    target.titleView = null;
    target.editEmail = null;
    target.editCode = null;
    target.btnSendCode = null;
    target.btnConfirm = null;
    target.txtErrorTip = null;
  }
}
