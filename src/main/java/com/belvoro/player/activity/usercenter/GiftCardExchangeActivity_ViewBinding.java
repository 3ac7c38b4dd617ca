/*
 * Extends the parent binding, and each class keeps its own target reference. unbind clears this
 * class's field before the parent clears its own fields.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belvoro.player.R;

/**
 * Binds the parent's views, then the card number field of this screen.
 */
public class GiftCardExchangeActivity_ViewBinding extends GiftCardExchangeUserActivity_ViewBinding {
  private GiftCardExchangeActivity target;

  @UiThread
  public GiftCardExchangeActivity_ViewBinding(GiftCardExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardExchangeActivity_ViewBinding(GiftCardExchangeActivity target, View source) {
    // The parent constructor runs first and finds its views in the same root view.
    super(target, source);

    this.target = target;

    target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", EditText.class);
  }

  @Override
  public void unbind() {
    GiftCardExchangeActivity target = this.target;
    // A second unbind throws here, before the parent's unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editInput = null;

    super.unbind();
  }
}
