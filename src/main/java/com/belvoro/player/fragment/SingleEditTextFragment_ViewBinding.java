/*
 * Copies the four views of the single-field edit screen into SingleEditTextFragment's fields with
 * ButterKnife and clears them in unbind. No click bindings are made, so unbind only nulls fields.
 * A second unbind throws IllegalStateException.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class SingleEditTextFragment_ViewBinding implements Unbinder {
  private SingleEditTextFragment target;

  @UiThread
  public SingleEditTextFragment_ViewBinding(SingleEditTextFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or has another view type, so a wrong
    // layout fails here rather than with a later null field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.editValue = Utils.findRequiredViewAsType(source, R.id.edit_value, "field 'editValue'", EditText.class);
    target.imgCleanValue = Utils.findRequiredViewAsType(source, R.id.img_clean_value, "field 'imgCleanValue'", ImageView.class);
    target.txtErrorTip = Utils.findRequiredViewAsType(source, R.id.txt_error_tip, "field 'txtErrorTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleEditTextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.titleView = null;
    target.editValue = null;
    target.imgCleanValue = null;
    target.txtErrorTip = null;
  }
}
