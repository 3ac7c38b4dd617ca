/*
 * Binds AutoPayInfoActivity's title and four text fields and connects the cancel-pay button to a
 * click listener that holds both this binding and the activity. The button view is kept in a field
 * so that unbind can remove its listener. unbind nulls target first, so a second call throws
 * IllegalStateException; it then clears every bound field.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class AutoPayInfoActivity_ViewBinding implements Unbinder {
  private AutoPayInfoActivity target;

  /**
   * Kept only so that unbind can detach the button's listener.
   */
  private View viewCancelPay;

  @UiThread
  public AutoPayInfoActivity_ViewBinding(AutoPayInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoPayInfoActivity_ViewBinding(final AutoPayInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.txtGoodsType = Utils.findRequiredViewAsType(source, R.id.txt_goods_type, "field 'txtGoodsType'", TextView.class);
    target.txtGoodsPrice = Utils.findRequiredViewAsType(source, R.id.txt_goods_price, "field 'txtGoodsPrice'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtPayType = Utils.findRequiredViewAsType(source, R.id.txt_pay_type, "field 'txtPayType'", TextView.class);
    // The button is looked up as a plain View, and its error message names the activity method it
    // is meant to reach.
    view = Utils.findRequiredView(source, R.id.btn_cancel_pay, "method 'onViewClicked'");
    viewCancelPay = view;
    view.setOnClickListener(new AutoPayInfoClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoPayInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.txtGoodsType = null;
    target.txtGoodsPrice = null;
    target.txtDate = null;
    target.txtPayType = null;

    // Removing the listener drops the button's reference to this binding and to the activity.
    viewCancelPay.setOnClickListener(null);
    viewCancelPay = null;
  }
}
