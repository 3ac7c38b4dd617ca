/*
 * Binds each view field of RentPayActivity from a source view and attaches listener objects, built
 * from this binding and the activity, to the five interactive views named with handler methods.
 * The one-argument constructor uses the window's decor view as the source, so it must run after
 * the layout is set. unbind nulls the activity's view fields and removes the listeners, and a
 * second call throws IllegalStateException.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.PayWayView;
import com.belvoro.player.widget.TitleView;

public class RentPayActivity_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private RentPayActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the activity's fields
   * are nulled.
   */
  private View btnPayView;

  private View btnAutoView;

  private android.view.View llCouponsView;

  private View cboxAutoView;

  private View txtAgreementView;

  @UiThread
  public RentPayActivity_ViewBinding(RentPayActivity target) {
    // The decor view must already contain the layout; otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentPayActivity_ViewBinding(final RentPayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the given field description if the id is absent or has the
    // wrong type, so a layout mismatch shows up at bind time.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onBtnPayClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new RentPayPayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_auto, "field 'btnAuto' and method 'onBtnAutoClicked'");
    target.btnAuto = Utils.castView(view, R.id.btn_auto, "field 'btnAuto'", Button.class);
    btnAutoView = view;
    view.setOnClickListener(new RentPayAutoClickListener(this, target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupons, "field 'llCoupons' and method 'onLlCouponsClicked'");
    target.llCoupons = Utils.castView(view, R.id.ll_coupons, "field 'llCoupons'", LinearItemView.class);
    llCouponsView = view;
    view.setOnClickListener(new RentPayCouponsClickListener(this, target));
    target.payWayView = Utils.findRequiredViewAsType(source, R.id.pay_way_view, "field 'payWayView'", PayWayView.class);
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'imgPortrait'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtMonthlyRent = Utils.findRequiredViewAsType(source, R.id.txt_monthly_rent, "field 'txtMonthlyRent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cbox_auto, "field 'cboxAuto' and method 'onCboxAutoChange'");
    target.cboxAuto = Utils.castView(view, R.id.cbox_auto, "field 'cboxAuto'", CheckBox.class);
    cboxAutoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new RentPayAutoChangeListener(this, target));
    target.txtCouponsTip = Utils.findRequiredViewAsType(source, R.id.txt_coupons_tip, "field 'txtCouponsTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_agreement, "field 'txtAgreement' and method 'onTxtAgreementClicked'");
    target.txtAgreement = Utils.castView(view, R.id.txt_agreement, "field 'txtAgreement'", TextView.class);
    txtAgreementView = view;
    view.setOnClickListener(new TxtAgreementClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RentPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // target is cleared first so a repeat call fails the check above.
    this.target = null;
    
    target.titleView = null;
    target.btnPay = null;
    target.btnAuto = null;
    target.recyclerView = null;
    target.llCoupons = null;
    target.payWayView = null;
    target.imgPortrait = null;
    target.txtName = null;
    target.txtMonthlyRent = null;
    target.cboxAuto = null;
    target.txtCouponsTip = null;
    target.txtAgreement = null;

    // Listeners are removed through the kept views, since the activity's fields are already null.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    btnAutoView.setOnClickListener(null);
    btnAutoView = null;
    llCouponsView.setOnClickListener(null);
    llCouponsView = null;
    ((CompoundButton) cboxAutoView).setOnCheckedChangeListener(null);
    cboxAutoView = null;
    txtAgreementView.setOnClickListener(null);
    txtAgreementView = null;
  }
}
