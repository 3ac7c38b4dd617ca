/*
 * Shows a chosen rental plan's duration and price, the coupon deduction, and an amount passed in
 * by the caller, then submits payment through PayWayView. start packs the plan, coupon flag,
 * coupon and amount into extras; parseIntent unpacks them, and initData fills the text views from
 * them. On a successful payment, the user info is refreshed, event 4 is posted on EventBus, and a
 * non-cancelable dialog shows the added duration and the new remaining days. The dialog's button
 * opens HomeActivity and finishes this screen. Errors and cancels only show a message.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.model.CouponsModel;
import com.belvoro.player.model.RentModel;
import com.belvoro.player.pay.PayResultCallBack;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.widget.PayWayView;
import com.belvoro.player.widget.TitleView;

import org.greenrobot.eventbus.EventBus;

public class RentPayWayActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.pay_way_view)
    PayWayView payWayView;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.txt_dur)
    TextView txtDur;
    @BindView(R.id.txt_amount)
    TextView txtAmount;
    @BindView(R.id.txt_coupons)
    TextView txtCoupons;
    @BindView(R.id.txt_coun)
    TextView txtCoun;
    private RentModel rentModel;
    /**
     * True only when start received a coupon with a non-empty cid. The pay button and the price
     * display read coupon whenever this is true.
     */
    private boolean useCoupon;
    private CouponsModel coupon;
    /**
     * Amount string from the caller, shown in txtCoun. It is not recomputed from the coupon
     * deduction here.
     */
    private String couponCount;

    public static void start(Context context, RentModel rentModel,
                             CouponsModel coupon, String couponCount) {
        // Without a plan, nothing is launched.
        if (rentModel == null) {
            return;
        }

        Bundle extra = new Bundle();
        extra.putSerializable(context.getString(R.string.intent_key_parcelable), rentModel);
        boolean useCoupon = coupon != null && !TextUtils.isEmpty(coupon.getCid());
        extra.putBoolean(context.getString(R.string.intent_key_boolean), useCoupon);
        // The coupon is stored even when its cid is empty, but useCoupon is then false, so the
        // coupon is ignored.
        if (coupon != null) {
            extra.putParcelable(context.getString(R.string.intent_key_parcelable_array_list), coupon);
        }
        extra.putString(context.getString(R.string.intent_key_string), couponCount);
        ActivityNavigator.startActivity(context, RentPayWayActivity.class, extra);
    }


    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            rentModel = (RentModel) bundle.getSerializable(getString(R.string.intent_key_parcelable));
            useCoupon = bundle.getBoolean(getString(R.string.intent_key_boolean));
            coupon = bundle.getParcelable(getString(R.string.intent_key_parcelable_array_list));
            couponCount = bundle.getString(getString(R.string.intent_key_string));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_rent_pay_way;
    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();

        payWayView.setPayResultCallBack(new PayResultCallBack() {
            @Override
            public void onPaySuccess(PayType type) {
                //刷新用户信息
                ApiRequests.fetchUserInfo(RentPayWayActivity.this);
                //发送事件通知
                EventBus.getDefault().post(EventFactory.create(4));

                //显示成功框
                showPaySuccessDialog();
            }

            @Override
            public void onPayError(PayType type, int status) {
                showErrorMessage("支付失败");
            }

            @Override
            public void onPayCancel(PayType type) {
                showErrorMessage("取消支付");
            }

            @Override
            public void onPayPending() {

            }
        });

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rentModel == null){
                    return;
                }
                // Without a coupon, an empty code is sent together with useCoupon false.
                String coupnCode = useCoupon ? coupon.getCid() : "";
                payWayView.submitPay(rentModel.getRid(), useCoupon, coupnCode);
            }
        });
    }


    @Override
    protected void initData() {
        if (rentModel != null) {
            //时长
            txtDur.setText(rentModel.getDurStr());
            //套餐金额
            txtAmount.setText(TimeUtils.formatPrice(rentModel.getPrice())
                    .concat(getString(R.string.unit_yuan)));

            //优惠券金额
            if (useCoupon) {
                double couponPrice = 0;
                // Type 2 treats the discount as tenths of the price; for example, discount 8 on a
                // price of 30 gives 8 / 10 * 30 = 24. Any type other than 1 or 2 deducts 0.
                if (coupon.getType() == 1) {
                    //满减券，直接减免金额
                    couponPrice = TimeUtils.parsePrice(coupon.getDiscount());

                } else if (coupon.getType() == 2) {
                    //折扣券：折扣/10*套餐金额
                    couponPrice = TimeUtils.parsePrice(coupon.getDiscount())
                            / 10 * TimeUtils.parsePrice(rentModel.getPrice());
                }

                // The deduction is shown negated, so a deduction of 24 is passed to formatAmount
                // as -24.
                txtCoupons.setText(TimeUtils.formatAmount(0 - couponPrice)
                        .concat(getString(R.string.unit_yuan)));

            } else {
                txtCoupons.setText(TimeUtils.formatAmount(0d)
                        .concat(getString(R.string.unit_yuan)));
            }

            // couponCount goes through formatPrice as received.
            txtCoun.setText(TimeUtils.formatPrice(couponCount)
                    .concat(getString(R.string.unit_yuan)));
        }
    }

    /**
     * 显示支付成功弹框
     */
    private void showPaySuccessDialog() {
        View dialogView = View.inflate(activity, R.layout.dialog_rent_pay_succ, null);
        // Not cancelable, so the confirm button is the only way out, and that button leaves this
        // screen for HomeActivity.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setView(dialogView)
                .create();

        Button btnCommit = dialogView.findViewById(R.id.btn_commit);
        TextView txtMouth = dialogView.findViewById(R.id.txt_mouth);
        TextView txtDay = dialogView.findViewById(R.id.txt_day);

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                HomeActivity.start(activity);
                finish();
            }
        });

        //续费时长
        SpannableStringBuilder builder = new SpannableStringBuilder("您的会员已续费：");
        // The span starts after the fixed prefix, so only the duration text is colored.
        int start = builder.length();
        builder.append(rentModel.getDurStr());
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity,R.color.c_1C9E85)),start,builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtMouth.setText(builder);

        //会员剩余天数
        UserEntity memberEntity = DaoManager.getLoginUser();
        // Remaining days are the stored value plus the plan's days; for example, 10 + 30 shows 40.
        // The line stays unset when there is no logged-in user or no remaining days.
        if(memberEntity != null && memberEntity.getRemainDays() != null){
            txtDay.setText("会员剩余天数："+ (memberEntity.getRemainDays() + rentModel.getDurDay()) + getString(R.string.day));
        }

        dialog.show();
    }
}
