/*
 * Looks up the eight views InputPhoneAndEmailFragment uses by their ids in the source view and
 * assigns them to the fragment's fields. unbind nulls them all and forgets the fragment.
 */
package com.belvoro.player.fragment.findaccount;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class InputPhoneAndEmailFragment_ViewBinding implements Unbinder {
  private InputPhoneAndEmailFragment target;

  @UiThread
  public InputPhoneAndEmailFragment_ViewBinding(InputPhoneAndEmailFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if an id is absent or the view has another type. Binding
    // therefore stops at the first such view, and the quoted field name identifies it in the
    // message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.imgCleanPhone = Utils.findRequiredViewAsType(source, R.id.img_clean_phone, "field 'imgCleanPhone'", ImageView.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.imgCleanEmail = Utils.findRequiredViewAsType(source, R.id.img_clean_email, "field 'imgCleanEmail'", ImageView.class);
    target.rlEmail = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
    target.txtErrorTip = Utils.findRequiredViewAsType(source, R.id.txt_error_tip, "field 'txtErrorTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPhoneAndEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind hits the IllegalStateException
    // above instead of running twice.
    this.target = null;

    target.titleView = null;
    target.txtTip = null;
    target.editPhone = null;
    target.imgCleanPhone = null;
    target.editEmail = null;
    target.imgCleanEmail = null;
    target.rlEmail = null;
    target.txtErrorTip = null;
  }
}
