/*
 * Wires RentPayHuaweiActivity's views and handlers. The constructor looks up each required view
 * under the given root and stores it in the activity's field. It also attaches listeners that
 * forward five clicks and the checkbox change to the activity's handler methods. Views that carry
 * listeners are kept here too, so unbind can detach them. unbind works once: it clears the
 * activity's fields and the listeners, and throws if called again.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.PayWayView;
import com.belvoro.player.widget.TitleView;

public class RentPayHuaweiActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null after unbind, which is how a second unbind is detected.
     */
    private RentPayHuaweiActivity target;

    /**
     * Views holding listeners, kept only so unbind can remove them.
     */
    private View viewBtnPay;
    private View viewBtnAuto;
    private View viewLlCoupons;
    private View viewCboxAuto;
    private View viewTxtAgreement;
    private View viewImgAutoTip;

    @UiThread
    public RentPayHuaweiActivity_ViewBinding(RentPayHuaweiActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RentPayHuaweiActivity_ViewBinding(final RentPayHuaweiActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, if the id is missing or the view
        // has another type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onBtnPayClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        viewBtnPay = view;
        // Debounced listeners ignore repeat clicks that arrive before the first has been handled,
        // on top of the activity's own double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnPayClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_auto, "field 'btnAuto' and method 'onBtnAutoClicked'");
        target.btnAuto = Utils.castView(view, R.id.btn_auto, "field 'btnAuto'", Button.class);
        viewBtnAuto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnAutoClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_coupons, "field 'llCoupons' and method 'onLlCouponsClicked'");
        target.llCoupons = Utils.castView(view, R.id.ll_coupons, "field 'llCoupons'", LinearItemView.class);
        viewLlCoupons = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLlCouponsClicked();
            }
        });
        target.payWayView = Utils.findRequiredViewAsType(source, R.id.pay_way_view, "field 'payWayView'", PayWayView.class);
        target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'imgPortrait'", ImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtMonthlyRent = Utils.findRequiredViewAsType(source, R.id.txt_monthly_rent, "field 'txtMonthlyRent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cbox_auto, "field 'cboxAuto' and method 'onCboxAutoChange'");
        target.cboxAuto = Utils.castView(view, R.id.cbox_auto, "field 'cboxAuto'", CheckBox.class);
        viewCboxAuto = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCboxAutoChange(isChecked);
            }
        });
        target.txtCouponsTip = Utils.findRequiredViewAsType(source, R.id.txt_coupons_tip, "field 'txtCouponsTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_agreement, "field 'txtAgreement' and method 'onTxtAgreementClicked'");
        target.txtAgreement = Utils.castView(view, R.id.txt_agreement, "field 'txtAgreement'", TextView.class);
        viewTxtAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTxtAgreementClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_auto_tip, "field 'imgAutoTip' and method 'onImgAutoTipClicked'");
        target.imgAutoTip = Utils.castView(view, R.id.img_auto_tip, "field 'imgAutoTip'", ImageView.class);
        viewImgAutoTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImgAutoTipClicked();
            }
        });
        target.txtPayWayIntro = Utils.findRequiredViewAsType(source, R.id.txt_pay_way_intro, "field 'txtPayWayIntro'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RentPayHuaweiActivity target = this.target;
        // A second unbind fails fast instead of clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding the views; code that touches them
        // after unbind sees null.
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
        target.imgAutoTip = null;
        target.txtPayWayIntro = null;

        // Listeners are removed so the views no longer call into the activity.
        viewBtnPay.setOnClickListener(null);
        viewBtnPay = null;
        viewBtnAuto.setOnClickListener(null);
        viewBtnAuto = null;
        viewLlCoupons.setOnClickListener(null);
        viewLlCoupons = null;
        ((CompoundButton) viewCboxAuto).setOnCheckedChangeListener(null);
        viewCboxAuto = null;
        viewTxtAgreement.setOnClickListener(null);
        viewTxtAgreement = null;
        viewImgAutoTip.setOnClickListener(null);
        viewImgAutoTip = null;
    }
}
