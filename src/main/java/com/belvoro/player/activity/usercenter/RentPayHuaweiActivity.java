/*
 * Shows the member's profile and VIP status, loads the membership plans payable through Huawei,
 * and drives payment for the plan the user picks. Toggling the auto-pay checkbox runs
 * refreshPayWay, which calls bindRentList. That method switches between the continuous and one-off
 * plan lists, preselects the first plan and calls requestPay to fetch its price. The pay button
 * then either redeems a coupon directly when payAmount is zero or less, or passes the plan id and
 * optional coupon id to the pay-way view. Network results go to separate callback objects built
 * with this activity.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import skin.support.content.res.SkinCompatResources;

import com.belvoro.player.R;
import com.belvoro.player.activity.AutoPayInfoActivity;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.RentListAdapter;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CouponsModel;
import com.belvoro.player.model.RentListModel;
import com.belvoro.player.model.RentModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.pay.HuaweiPayManager;
import com.belvoro.player.pay.JDPayManager;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.utils.push.ActivityStack;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.PayWayView;
import com.belvoro.player.widget.TitleView;

/**
 * 会员充值页-华为
 */
public class RentPayHuaweiActivity extends BaseActivity implements PayWayView.PayWayClickListener {


    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.btn_auto)
    Button btnAuto;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_coupons)
    LinearItemView llCoupons;
    @BindView(R.id.pay_way_view)
    PayWayView payWayView;
    @BindView(R.id.img_portrait)
    ImageView imgPortrait;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_monthly_rent)
    TextView txtMonthlyRent;
    @BindView(R.id.cbox_auto)
    CheckBox cboxAuto;
    @BindView(R.id.txt_coupons_tip)
    TextView txtCouponsTip;
    @BindView(R.id.txt_agreement)
    TextView txtAgreement;
    @BindView(R.id.img_auto_tip)
    ImageView imgAutoTip;
    @BindView(R.id.txt_pay_way_intro)
    TextView txtPayWayIntro;

    RentListAdapter rentProductAdapter;
    /**
     * Plan-list response; bindRentList returns early while it is null.
     */
    RentListModel rentList;
    /**
     * Plan whose price and payment are requested; bindRentList resets it and sets it to the first
     * plan shown, so it stays null when the current list is empty.
     */
    RentModel selectedRent;
    /**
     * Coupon picked on the coupon screen; set to null when the user declines a coupon there.
     */
    CouponsModel selectedCoupon;
    /**
     * Amount for the selected plan; zero or less sends the pay button down the coupon-only path.
     */
    double payAmount;

    /**
     * Starts true and is overwritten by the coupon screen's result; requestPay asks for coupon
     * pricing only while it is true and auto-pay is off.
     */
    boolean useCoupon = true;
    /**
     * The coupon screen opens only while this is above zero and a plan is selected.
     */
    int couponCount = 0;

    /**
     * Mirrors the auto-pay checkbox; it picks which plan list is shown, hides the coupon rows and
     * turns off coupon pricing while true.
     */
    private boolean autoPayEnabled = false;

    @Override
    protected int getLayoutId() {
        return R.layout.act_rent_pay_huawei;
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg(v -> finish());
        titleView.setRightBtnImg(R.mipmap.ic_nav_record, v -> RentRecordActivity.launch(activity));

        recyclerView.addOnItemTouchListener(new RentPayCardAdapter(this));

        // Payment outcomes from the pay-way view go to a callback holding this activity, and this
        // activity also listens for pay-way changes.
        payWayView.setPayResultCallBack(new RentPayResultCallback2(this));
        payWayView.setChangeListener(this);

    }

    @Override
    protected void initData() {
        // Returning right after finish keeps the profile binding and plan load below from running
        // on a screen that is closing.
        if (DaoManager.isLoggedOut()) {
            LoginActivity.start(activity);
            finish();
            return;
        }

        UserEntity user = DaoManager.getLoginUser();
        if (user != null) {
            txtName.setText(user.getNickName());
            ImageLoader2.displayImage(user.getPortrait(), imgPortrait, activity);

            SpannableStringBuilder s = new SpannableStringBuilder();

            // An auto-renewing member sees the expiry date plus auto-renew; otherwise any status
            // other than 2 shows the expiry date with the membership label, and status 2 shows the
            // member and expired labels with no date.
            if (user.getAutoRenew() != null && user.getAutoRenew() == 1) {
                s.append(TimeUtils.formatDate(user.getVipExpireTime()));
                s.append("自动续费");
            } else {
                if (user.getVipStatus() != 2) {
                    s.append(TimeUtils.formatDate(user.getVipExpireTime()));
                    s.append(getString(R.string.str_member_ship));
                } else {
                    s.append(getString(R.string.str_member));
                    s.append(getString(R.string.hasexpire));
                }
            }
            txtMonthlyRent.setText(s);
        }

        rentProductAdapter = new RentListAdapter(activity);
        recyclerView.addItemDecoration(new GridSpacingDecoration().setSpanCount(3).setIncludeEdge(true).setSpacing(DensityUtils.dp2px(activity, 15f)));
        recyclerView.setAdapter(rentProductAdapter);

        // Auto-pay starts enabled, so the continuous plan list is the first one shown.
        autoPayEnabled = true;

        //HUAWEI ONLY
        payWayView.setOnlyHuawei(true);

        // The handler is also called directly so the pay-way view and coupon rows match the state
        // even if setChecked raised no change; rentList is still null here, so no plan list is
        // bound yet.
        cboxAuto.setChecked(autoPayEnabled);
        onCboxAutoChange(autoPayEnabled);

        // The plan list is requested last, after the checkbox state that decides which list it
        // fills has been set.
        loadHuaweiPayInfo();
    }


    @Override
    public void onItemClick(int position, View view) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 21 is the coupon screen started by onLlCouponsClicked; its extras say whether a
        // coupon is used and which one, and the price is then fetched again.
        if (requestCode == 21 && resultCode == RESULT_OK) {
            Bundle b = data.getExtras();
            if (b != null) {
                useCoupon = b.getBoolean(getString(R.string.intent_key_boolean));
                if (useCoupon) {
                    selectedCoupon = b.getParcelable(getString(R.string.intent_key_id));
                } else {
                    selectedCoupon = null;
                }
                requestPay();
            }
        }

        //取消连续扣费后重置签约状态
        if (requestCode == 23 && resultCode == RESULT_OK) {
            // Clearing the flag, price and plan id locally and rebinding hides the auto-renew
            // button and stops both duplicate-signing checks in onBtnPayClicked from firing.
            rentList.setIsContinue(0);
            rentList.setContinuePrice(0);
            rentList.setContinueRid("");
            bindRentList(rentList);
        }

        // Every result, whatever its code, is also forwarded to both payment managers.
        JDPayManager.getInstance().onActivityResult(requestCode, resultCode, data);
        HuaweiPayManager.getInstance().onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // Opens the home screen first when it is not in the activity stack, so going back lands
        // there.
        if (!ActivityStack.getInstance().contains(HomeActivity.class)) {
            HomeActivity.start(activity);
        }
        super.onBackPressed();
    }

    @OnClick(R.id.ll_coupons)
    public void onLlCouponsClicked() {
        if (selectedRent != null && couponCount > 0) {
            RentCouponsActivity.start(activity, selectedRent.getRid(), 21);
        }
    }

    @OnCheckedChanged(R.id.cbox_auto)
    public void onCboxAutoChange(boolean isChecked) {
        autoPayEnabled = isChecked;
        refreshPayWay();
    }

    @OnClick(R.id.txt_agreement)
    public void onTxtAgreementClicked() {
        String url = new Preferences().openDefaultPrefs("appConfigStore").getString("automatic_fee_deduction");
        WebViewActivity.start(activity, url);
    }

    @OnClick(R.id.img_auto_tip)
    public void onImgAutoTipClicked() {
        new AlertDialog.Builder(activity, R.style.BaseFragmentDialog)
                .setView(R.layout.dialog_auto_tip)
                .show();
    }

    @OnClick(R.id.btn_auto)
    public void onBtnAutoClicked() {
        AutoPayInfoActivity.start(activity);
    }

    @OnClick(R.id.btn_pay)
    public void onBtnPayClicked() {

        // Repeated taps inside the double-click window are dropped, so one burst of taps cannot
        // submit two payments.
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }

        // Nothing happens until a plan is selected, which also covers an empty plan list.
        if (selectedRent == null) {
            return;
        }

        // A zero or negative amount is settled by coupon alone, without the pay-way view.
        if (payAmount <= 0) {
            requestCouponPay();
        } else {

            //已签约该连续扣费产品
            if (autoPayEnabled && rentList != null && rentList.getIsContinue() == 1 && selectedRent != null && !TextUtils.isEmpty(rentList.getContinueRid()) && rentList.getContinueRid().equals(selectedRent.getRid())) {
                showErrorMessage("您已签约过该产品，请勿重复签约");
                return;
            }
            //已签约其他连续扣费产品
            if (autoPayEnabled && rentList != null && rentList.getIsContinue() == 1 && selectedRent != null && !TextUtils.isEmpty(rentList.getContinueRid())) {
                showErrorMessage("您已签约连续扣费产品，若要更换套餐，请解约后重新签约");
                return;
            }

            // Coupon id sent with the order; it stays empty unless the selected coupon has a
            // non-empty id.
            String benifitOrderId = "";

            boolean hasCoupon = selectedCoupon != null && !TextUtils.isEmpty(selectedCoupon.getCid());
            if (hasCoupon) {
                benifitOrderId = selectedCoupon.getCid();
            }

            // The pay-way view takes over with the plan id, the coupon flag and the coupon id; its
            // outcome goes to the callback set in initViews.
            payWayView.submitPay(selectedRent.getRid(), hasCoupon, benifitOrderId);
            return;
        }

    }


    /**
     * 刷新支付方式
     */
    public void refreshPayWay() {
        // Both branches rebind because continuous and one-off plans are separate lists. Coupon
        // rows are hidden in auto-pay mode since requestPay sends no coupon there.
        if (autoPayEnabled) {
            txtAgreement.setVisibility(View.VISIBLE);
            payWayView.setDaikou(true);
            txtCouponsTip.setVisibility(View.GONE);
            llCoupons.setVisibility(View.GONE);
            bindRentList(rentList);
        } else {
            txtAgreement.setVisibility(View.INVISIBLE);
            payWayView.setDaikou(false);
            txtCouponsTip.setVisibility(View.VISIBLE);
            llCoupons.setVisibility(View.VISIBLE);
            bindRentList(rentList);

        }
    }


    void bindRentList(RentListModel response) {
        if (response == null) {
            return;
        }

        //已签约连续扣费时显示自动续费按钮
        btnAuto.setVisibility(response.getIsContinue() == 1 ? View.VISIBLE : View.INVISIBLE);

        //显示vip信息
        UserEntity user = DaoManager.getLoginUser();
        // Unlike initData, this text never shows the expired form; it always starts with the
        // expiry date.
        if (user != null) {

            SpannableStringBuilder s = new SpannableStringBuilder();
            s.append(TimeUtils.formatDate(user.getVipExpireTime()));
            if (user.getAutoRenew() != null && user.getAutoRenew() == 1) {
                s.append("自动续费");
            } else {
                s.append(getString(R.string.str_member_ship));
            }
            txtMonthlyRent.setText(s);
        }

        // Cleared before the lists are swapped so a plan from the other list is never kept as the
        // selection.
        selectedRent = null;

        if (autoPayEnabled) {
            rentProductAdapter.setData(response.getContinueList());
        } else {
            rentProductAdapter.setData(response.getDiscontinueList());
        }


        //默认选择第一个
        if (ListUtils.isNotEmpty(rentProductAdapter.getData())) {
            rentProductAdapter.setSelectedPosition(0);
            selectedRent = rentProductAdapter.getData().get(0);
            requestPay();
        }

    }

    /**
     * Reads selectedRent's duration label and days without a null check, so a plan must be
     * selected before this is called.
     */
    final void showPaySuccessDialog() {
        View view = View.inflate(activity, R.layout.dialog_rent_pay_succ, null);
        AlertDialog d = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setView(view)
                .create();

        Button commitButton = view.findViewById(R.id.btn_commit);
        TextView monthText = view.findViewById(R.id.txt_mouth);
        TextView dayText = view.findViewById(R.id.txt_day);

        commitButton.setOnClickListener(new PayDialogConfirmListener(this, d));
        SpannableStringBuilder s = new SpannableStringBuilder("您的会员已续费：");
        // Start index of the duration text, so only that part gets the theme color.
        int i = s.length();
        s.append(selectedRent.getDurStr());
        s.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(activity, R.color.common_subject2_color)), i, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        monthText.setText(s);

        UserEntity user = DaoManager.getLoginUser();
        if (user != null && user.getVipDays() != null) {
            // Remaining days are the stored VIP days plus the plan's days; for example 20 stored
            // and a 30-day plan show 50. The line is left unset when the user or the day count is
            // missing.
            dayText.setText("会员剩余天数：" + (user.getVipDays() + selectedRent.getDurDay()) + getString(R.string.day));
        }

        d.show();

    }

    /**
     * 加载华为支付可用的会员套餐列表
     */
    private void loadHuaweiPayInfo() {
        RequestModel r = new RequestModel();
        // Asks for the plan list with type 2 and the Huawei flag; RentListCallback receives the
        // response with this activity passed as both arguments.
        r.put("type", 2);
        r.put("isHuawei", 1);
        ApiClient.getApi().getRentList(r.getPriParams())
                .compose(RxSchedulers.ioMain())
                .subscribe(new RentListCallback(this, this));
    }

    /**
     * 选择套餐或优惠券后请求支付信息
     */
    final void requestPay() {

        if (selectedRent == null) {
            return;
        }

        RequestModel r = new RequestModel();
        r.put("rid", selectedRent.getRid());
        r.put("type", 2);

        // With auto-pay off and coupons wanted, use_coupon 0 is sent, plus the coupon id when one
        // is selected; every other case sends use_coupon 1 and no coupon id.
        if (!autoPayEnabled && useCoupon) {
            r.put("use_coupon", 0);
            if (selectedCoupon != null && !TextUtils.isEmpty(selectedCoupon.getCid())) {
                r.put("cid", selectedCoupon.getCid());
            }
        } else {
            r.put("use_coupon", 1);
        }

        r.encryptParam();

        ApiClient.getApi().getRentPrice(r.getPriParams())
                .compose(RxSchedulers.ioMain())
                .subscribe(new RentCouponPriceCallback(this, this));
    }


    /**
     * 支付金额为0时，使用优惠券直接支付
     */
    private void requestCouponPay() {
        // A plan id and a coupon id are both required; if either is missing the tap is ignored
        // without a message.
        if (selectedRent == null || TextUtils.isEmpty(selectedRent.getRid())) {
            return;
        }
        if (selectedCoupon == null || TextUtils.isEmpty(selectedCoupon.getCid())) {
            return;
        }

        RequestModel r = new RequestModel();
        r.put("rid", selectedRent.getRid());
        r.put("cid", selectedCoupon.getCid());
        r.put("type", 2);
        r.encryptParam();

        ApiClient.getApi().payByCoupon(r.getPriParams())
                .compose(RxSchedulers.ioMain())
                .subscribe(new RentPayResultCallback3(this, this));
    }

    public static void launch(Context context) {
        // Starts RentPayActivity for a result with request code 25.
        ActivityNavigator.startActivityForResult(context, RentPayActivity.class, new Bundle(), 25);
    }

}
