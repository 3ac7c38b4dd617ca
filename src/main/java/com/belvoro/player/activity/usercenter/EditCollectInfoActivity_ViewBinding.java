/*
 * Fills the four view fields of EditCollectInfoActivity by id when built and nulls them in unbind;
 * code such as ConfirmClickListener reads editValue, so these fields are usable only between the
 * two calls.
 */
package com.belvoro.player.activity.usercenter;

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

public class EditCollectInfoActivity_ViewBinding implements Unbinder {
  private EditCollectInfoActivity target;

  @UiThread
  public EditCollectInfoActivity_ViewBinding(EditCollectInfoActivity target) {
    // Searches the window's decor view, so this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCollectInfoActivity_ViewBinding(EditCollectInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is absent or its view
    // has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.txtValueTip = Utils.findRequiredViewAsType(source, R.id.txt_value_tip, "field 'txtValueTip'", TextView.class);
    target.editValue = Utils.findRequiredViewAsType(source, R.id.edit_value, "field 'editValue'", EditText.class);
    target.imgCleanValue = Utils.findRequiredViewAsType(source, R.id.img_clean_value, "field 'imgCleanValue'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCollectInfoActivity target = this.target;
    // A second unbind throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbind, and reading them
    // afterwards gives null.
    target.titleView = null;
    target.txtValueTip = null;
    target.editValue = null;
    target.imgCleanValue = null;
  }
}
