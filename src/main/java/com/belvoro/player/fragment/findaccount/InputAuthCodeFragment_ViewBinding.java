/*
 * Looks up all seven views InputAuthCodeFragment needs by their ids in the source view and stores
 * them in the fragment's fields. unbind later nulls those fields again.
 */
package com.belvoro.player.fragment.findaccount;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.editcodeview.EditCodeView;

public class InputAuthCodeFragment_ViewBinding implements Unbinder {
  private InputAuthCodeFragment target;

  @UiThread
  public InputAuthCodeFragment_ViewBinding(InputAuthCodeFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if an id is absent or the view is not the expected type,
    // so binding fails at the first bad view. The string names the field for that message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
    target.txtSendTip = Utils.findRequiredViewAsType(source, R.id.txt_send_tip, "field 'txtSendTip'", TextView.class);
    target.txtPostCode = Utils.findRequiredViewAsType(source, R.id.txt_post_code, "field 'txtPostCode'", SendValidateButton.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditCodeView.class);
    target.txtErrorTip = Utils.findRequiredViewAsType(source, R.id.txt_error_tip, "field 'txtErrorTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputAuthCodeFragment target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.txtTip = null;
    target.txtSendTip = null;
    target.txtPostCode = null;
    target.txtPhone = null;
    target.editCode = null;
    target.txtErrorTip = null;
  }
}
