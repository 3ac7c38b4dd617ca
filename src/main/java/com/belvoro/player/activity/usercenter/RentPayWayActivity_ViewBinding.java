/*
 * Binds RentPayWayActivity's title view, pay way view, pay button and four text views from the
 * layout to its fields, and clears them again on unbind.
 */
package com.belvoro.player.activity.usercenter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.PayWayView;
import com.belvoro.player.widget.TitleView;

public class RentPayWayActivity_ViewBinding implements Unbinder {
  private RentPayWayActivity target;

  @UiThread
  public RentPayWayActivity_ViewBinding(RentPayWayActivity target) {
    // With only the activity given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentPayWayActivity_ViewBinding(RentPayWayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so the layout must supply every id below.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.payWayView = Utils.findRequiredViewAsType(source, R.id.pay_way_view, "field 'payWayView'", PayWayView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.txtDur = Utils.findRequiredViewAsType(source, R.id.txt_dur, "field 'txtDur'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    target.txtCoupons = Utils.findRequiredViewAsType(source, R.id.txt_coupons, "field 'txtCoupons'", TextView.class);
    target.txtCoun = Utils.findRequiredViewAsType(source, R.id.txt_coun, "field 'txtCoun'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    RentPayWayActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.payWayView = null;
    target.btnPay = null;
    target.txtDur = null;
    target.txtAmount = null;
    target.txtCoupons = null;
    target.txtCoun = null;
  }
}
