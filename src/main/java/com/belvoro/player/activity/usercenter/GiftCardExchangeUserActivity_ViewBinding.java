/*
 * Butter Knife view binding for GiftCardExchangeUserActivity. The constructor looks up every
 * @BindView view by id in the given root and assigns it to the activity's field, and unbind clears
 * those fields again. The binding holds the activity until unbind, which may run only once.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.editcodeview.CardNumInputView;

public class GiftCardExchangeUserActivity_ViewBinding implements Unbinder {
  private GiftCardExchangeUserActivity target;

  @UiThread
  public GiftCardExchangeUserActivity_ViewBinding(GiftCardExchangeUserActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardExchangeUserActivity_ViewBinding(GiftCardExchangeUserActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is missing from the
    // layout. A missing view therefore fails at bind time, not later as a null field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.cardNumInput = Utils.findRequiredViewAsType(source, R.id.card_num_input, "field 'cardNumInput'", CardNumInputView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.txtErrorTip = Utils.findRequiredViewAsType(source, R.id.txt_error_tip, "field 'txtErrorTip'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.linearMore = Utils.findRequiredViewAsType(source, R.id.linear_more, "field 'linearMore'", LinearItemView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardExchangeUserActivity target = this.target;
    // A second unbind call fails fast instead of silently clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // keeps the activity alive.
    this.target = null;

    // Nulling the views releases them from the activity, so any use of these fields after unbind
    // sees null.
    target.titleView = null;
    target.cardNumInput = null;
    target.editCode = null;
    target.imgCode = null;
    target.txtErrorTip = null;
    target.btnNext = null;
    target.linearMore = null;
    target.recyclerView = null;
  }
}
