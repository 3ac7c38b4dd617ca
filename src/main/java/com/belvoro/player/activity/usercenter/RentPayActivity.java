/*
 * Shows the rent plans a logged-in member can buy, lets the user switch between auto-renew plans
 * and one-time plans, pick a coupon, and pay. loadRentPlans fetches the plan lists, and
 * updateRentInfo fills the grid from the list that matches autoRenew, selects the first plan and
 * calls requestRentOrder to price it. selectedRent, selectedCoupon, useCoupon, autoRenew and
 * payAmount are shared state that the pay button reads. It uses them to choose between a coupon
 * exchange when payAmount is zero or less and a PayWayView submission otherwise. Coupon choices
 * come back through onActivityResult with request code 21 and trigger a new price request.
 */
package com.belvoro.player.activity.usercenter;

import android.app.Activity;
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
import com.belvoro.player.widget.CommonDialogBuilder;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.PayWayView;
import com.belvoro.player.widget.TitleView;

public class RentPayActivity extends BaseActivity implements PayWayView.PayWayClickListener {
  @BindView(R.id.title_view) TitleView titleView;
  @BindView(R.id.btn_pay) Button btnPay;
  @BindView(R.id.btn_auto) Button btnAuto;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.ll_coupons) LinearItemView llCoupons;
  @BindView(R.id.pay_way_view) PayWayView payWayView;
  @BindView(R.id.img_portrait) ImageView imgPortrait;
  @BindView(R.id.txt_name) TextView txtName;
  @BindView(R.id.txt_monthly_rent) TextView txtMonthlyRent;
  @BindView(R.id.cbox_auto) CheckBox cboxAuto;
  @BindView(R.id.txt_coupons_tip) TextView txtCouponsTip;
  @BindView(R.id.txt_agreement) TextView txtAgreement;

  RentListAdapter rentAdapter;
  RentModel selectedRent;  //选中租期
  CouponsModel selectedCoupon;  //优惠券
  /**
   * Read by onBtnPayClicked: zero or below routes to payWithCoupon, and anything higher goes to
   * the pay-way submission.
   */
  double payAmount;
  /**
   * Set from the coupon picker result; when false, requestRentOrder sends use_coupon 1 and no cid.
   */
  boolean useCoupon = true;  //是否使用优惠券
  /**
   * onLlCouponsClicked opens the coupon picker only while this is above zero, and it starts at
   * zero.
   */
  int couponCount = 0;  //优惠券数量
  /**
   * Latest plan lists; stays null until the plan request succeeds, and updateRentInfo ignores
   * null.
   */
  RentListModel rentList;

  /**
   * Mirrors cboxAuto; decides which plan list is shown and whether the coupon views are visible.
   */
  private boolean autoRenew = false;  //是否自动续费

  @Override
  protected int getLayoutId() {
    return R.layout.act_rent_pay;
  }

  @Override
  protected void parseIntent() {

  }

  @Override
  protected void initData() {
    //若未登录则跳转登录界面
    if (DaoManager.isLoggedOut()) {
      LoginActivity.start(activity);
      finish();
      return;
    }
    UserEntity user = DaoManager.getCurrentUser();
    if (user != null) {
      txtName.setText(user.getNickName());
      ImageLoader2.displayPortrait(user.getPortrait(), imgPortrait, activity);
      SpannableStringBuilder builder = new SpannableStringBuilder();
      // Three header cases: auto-renew flag 1 shows the expiry date plus the auto-renew text, any
      // member status other than 2 shows the expiry date plus the membership text, and status 2
      // shows the expired text.
      if (user.getAutoRenew() != null && user.getAutoRenew().intValue() == 1) {
        //自动续费状态则显示到期日+自动续费
        builder.append(TimeUtils.formatDate(user.getExpireTime()));
        builder.append("自动续费");
      } else if (user.getMemberStatus().intValue() != 2) {
        builder.append(TimeUtils.formatDate(user.getExpireTime()));
        builder.append(getString(R.string.str_member_ship));
      } else {
        builder.append(getString(R.string.str_member));
        builder.append(getString(R.string.hasexpire));
      }
      txtMonthlyRent.setText(builder);
    }
    rentAdapter = new RentListAdapter(activity);
    recyclerView.addItemDecoration(
        new GridSpacingDecoration().setSpanCount(3).setIncludeEdge(true).setSpacing(DensityUtils.dp2px(activity, 15.0F)));
    recyclerView.setAdapter(rentAdapter);
    // Runs the checkbox handler directly so the coupon and agreement views start in their
    // non-auto-renew state; rentList is still null here, so updateRentInfo returns early and the
    // grid is filled later.
    autoRenew = false;
    cboxAuto.setChecked(autoRenew);
    onCboxAutoChange(autoRenew);
    loadRentPlans();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 21 is the coupon picker started in onLlCouponsClicked; its result replaces
    // useCoupon and selectedCoupon and reprices the current plan.
    if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
      //处理选中优惠券回调
      Bundle bundle = data.getExtras();
      if (bundle != null) {
        useCoupon = bundle.getBoolean(getString(R.string.intent_key_boolean));
        if (useCoupon) {
          selectedCoupon = bundle.getParcelable(getString(R.string.intent_key_id));
        } else {
          selectedCoupon = null;
        }
        requestRentOrder();
      }
    }
    // Code 23 marks the user as no longer holding a continuous plan and rebuilds the plan grid,
    // which hides btnAuto.
    if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
      rentList.setIsContinue(0);
      updateRentInfo(rentList);
    }

    // Every result is also forwarded to the payment manager singleton so it can handle its own
    // request codes.
    JDPayManager.getInstance().onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onBackPressed() {
    // Opens HomeActivity first when it is not already on the activity stack, so the user lands on
    // the home screen after leaving.
    if (!ActivityStack.getInstance().contains(HomeActivity.class)) {
      HomeActivity.start(activity);
    }
    super.onBackPressed();
  }

  @Override
  protected void initViews() {
    titleView.setLeftBtnImg(new BackClickListener(this));
    titleView.setRightBtnImg(R.mipmap.ic_nav_record, new RentRecordClickListener(this));
    recyclerView.addOnItemTouchListener(new RentPayItemClickListener(this));
    payWayView.setPayResultCallBack(new RentPayResultCallback(this));
    payWayView.setChangeListener(this);
  }

  private void loadRentPlans() {
    RequestModel model = new RequestModel();
    model.put("type", 2);
    ApiClient.getInstance()
        .getRentList(model.getPriParams())
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new RentListSubscriber(this, this));
  }

  /**
   * 优惠券换购套餐
   */
  private void payWithCoupon() {
    // Both a plan id and a coupon id are required; otherwise the click does nothing and no message
    // is shown.
    if (selectedRent == null || TextUtils.isEmpty(selectedRent.getRid())) {
      return;
    }
    if (selectedCoupon == null || TextUtils.isEmpty(selectedCoupon.getCid())) {
      return;
    }
    RequestModel model = new RequestModel();
    model.put("rid", selectedRent.getRid());
    model.put("cid", selectedCoupon.getCid());
    model.put("type", 2);
    model.encryptParam();
    ApiClient.getInstance()
        .exchangeRentByCoupon(model.getPriParams())
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new RentPayStatusSubscriber(this, this));
  }

  final void requestRentOrder() {
    if (selectedRent == null) {
      return;
    }
    RequestModel model = new RequestModel();
    model.put("rid", selectedRent.getRid());
    model.put("type", 2);
    // use_coupon is 1 whenever auto-renew is on or coupons were declined, and 0 otherwise; cid is
    // added only in the 0 case and only when the coupon has an id. Example: autoRenew false,
    // useCoupon true and a coupon with an id give use_coupon 0 plus cid.
    if (autoRenew || !useCoupon) {
      model.put("use_coupon", 1);
    } else {
      model.put("use_coupon", 0);
      if (selectedCoupon != null && !TextUtils.isEmpty(selectedCoupon.getCid())) {
        model.put("cid", selectedCoupon.getCid());
      }
    }
    model.encryptParam();
    ApiClient.getInstance()
        .getRentPrice(model.getPriParams())
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new RentCouponPriceSubscriber(this, this));
  }

  /**
   * Needs selectedRent to be non-null, since its duration text and day count are read without a
   * check.
   */
  final void showPaySuccessDialog() {
    View view =
        View.inflate(activity, R.layout.dialog_rent_pay_succ, null);
    AlertDialog dialog =
        new AlertDialog.Builder(activity).setCancelable(false).setView(view).create();
    Button btnCommit = view.findViewById(R.id.btn_commit);
    TextView txtMouth = view.findViewById(R.id.txt_mouth);
    TextView txtDay = view.findViewById(R.id.txt_day);
    // The dialog is not cancelable, so the commit button listener is the only way to leave it.
    btnCommit.setOnClickListener(new RentPayDialogClickListener(this, dialog));
    //添加末尾时间
    SpannableStringBuilder builder = new SpannableStringBuilder("您的会员已续费：");
    // start marks where the duration text begins, so only that part gets the skin colour.
    int start = builder.length();
    builder.append(selectedRent.getDurStr());
    builder.setSpan(
        new ForegroundColorSpan(
            SkinCompatResources.getColor(activity, R.color.common_subject2_color)),
        start,
        builder.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    txtMouth.setText(builder);
    UserEntity entity = DaoManager.getCurrentUser();
    // Shown days are the stored remaining days plus the plan's days. For example, 10 remaining
    // days and a 30-day plan show 40. The line keeps its layout text when remaining days are
    // unknown.
    if (entity != null && entity.getRemainDays() != null) {
      txtDay.setText(
          "会员剩余天数："
              + (entity.getRemainDays().intValue() + selectedRent.getDurDay())
              + getString(R.string.day));
    }
    dialog.show();
  }

  @OnCheckedChanged(R.id.cbox_auto)
  public void onCboxAutoChange(boolean checked) {
    autoRenew = checked;
    refreshPayViews();
  }

  @OnClick(R.id.txt_agreement)
  public void onTxtAgreementClicked() {
    String url =
        new Preferences()
            .openDefaultPrefs("appConfigStore")
            .getString("automatic_fee_deduction");
    WebViewActivity.startForResult(activity, url);
  }

  @OnClick(R.id.ll_coupons)
  public void onLlCouponsClicked() {
    // Needs a selected plan and at least one coupon; the picker answers with request code 21.
    if (selectedRent != null && couponCount > 0) {
      RentCouponsActivity.start(activity, selectedRent.getRid(), 21);
    }
  }

  @OnClick(R.id.btn_pay)
  public void onBtnPayClicked() {
    // Drops rapid repeat taps before any state is read.
    if (ViewUtils.isFastClick()) {
      return;
    }

    if (selectedRent == null) {
      return;
    }

    //0元支付
    if (payAmount <= 0) {
      // Zero or negative amount means the coupon covers the plan, so it is exchanged instead of
      // paid.
      payWithCoupon();
    } else {
      // With auto-renew on and an existing continuous plan, picking the contracted price shows an
      // error. Picking a different price asks for confirmation through RentPayConfirmListener
      // instead of paying now.
      if (autoRenew && rentList != null && rentList.getIsContinue() == 1) {
        if (selectedRent != null && rentList.getContinuePrice() == TimeUtils.parsePrice(selectedRent.getPrice())) {
          showErrorMessage("您已签约过该产品");
          return;
        }
      }
      if (autoRenew && rentList != null && rentList.getIsContinue() == 1) {
        if (selectedRent != null && rentList.getContinuePrice() != TimeUtils.parsePrice(selectedRent.getPrice())) {
          new CommonDialogBuilder(RentPayActivity.this)
              .setTitle("")
              .setMessage("确认更换连续扣费的套餐价格吗？")
              .setNegativeButtonListener(null)
              .setPositiveButtonListener(new RentPayConfirmListener(RentPayActivity.this))
              .show();
          return;
        }
      }
      String cid = "";
      // This local shadows the useCoupon field, so only whether selectedCoupon has an id decides;
      // a picker result that turned coupons off already left selectedCoupon null.
      boolean useCoupon = (selectedCoupon != null && !TextUtils.isEmpty(selectedCoupon.getCid()));
      if (useCoupon) {
        cid = selectedCoupon.getCid();
      }
      payWayView.submitPay(selectedRent.getRid(), useCoupon, cid);
    }
  }

  @OnClick(R.id.btn_auto)
  public void onBtnAutoClicked() {
    AutoPayInfoActivity.start(activity);
  }

  public void refreshPayViews() {
    // Auto-renew hides the coupon row and its tip and shows the agreement link; the other branch
    // keeps the agreement's space by using INVISIBLE. Both branches then rebuild the grid from
    // rentList.
    if (autoRenew) {
      txtAgreement.setVisibility(View.VISIBLE);
      payWayView.setDaikou(true);
      txtCouponsTip.setVisibility(View.GONE);
      llCoupons.setVisibility(View.GONE);
      updateRentInfo(rentList);
    } else {
      txtAgreement.setVisibility(View.INVISIBLE);
      payWayView.setDaikou(false);
      txtCouponsTip.setVisibility(View.VISIBLE);
      llCoupons.setVisibility(View.VISIBLE);
      updateRentInfo(rentList);
    }
  }

  /**
   * 更新套餐信息
   */
  void updateRentInfo(RentListModel model) {
    if (model == null) return;
    btnAuto.setVisibility(model.getIsContinue() == 1 ? View.VISIBLE : View.INVISIBLE);
    UserEntity user = DaoManager.getCurrentUser();
    if (user != null) {
      SpannableStringBuilder builder = new SpannableStringBuilder();
      // Unlike initData, there is no expired-status case here, and the expiry date is always
      // prefixed.
      builder.append(TimeUtils.formatDate(user.getExpireTime()));
      if (user.getAutoRenew() != null && user.getAutoRenew().intValue() == 1) {
        //自动续费状态则显示到期日+自动续费
        builder.append("自动续费");
      } else {
        builder.append(getString(R.string.str_member_ship));
      }
      txtMonthlyRent.setText(builder);
    }
    rentAdapter.clear();
    // Cleared before refilling, so an empty list leaves nothing selected and the pay button does
    // nothing.
    selectedRent = null;
    if (autoRenew) {
      rentAdapter.setData(model.getContinueList());
    } else {
      rentAdapter.setData(model.getDiscontinueList());
    }
    // The first plan is preselected and priced. For example, with three continuous plans and
    // autoRenew on, position 0 becomes selectedRent and requestRentOrder runs once.
    if (ListUtils.isNotEmpty(rentAdapter.getData())) {
      rentAdapter.setSelectedPosition(0);
      selectedRent = rentAdapter.getData().get(0);
      requestRentOrder();
    }
  }

  /**
   * 启动activity
   */
  public static void start(Context context) {
    Bundle bundle = new Bundle();
    // A device check picks between two activities; both are started for result with request code
    // 25 and an empty bundle.
    if (ViewUtils.isHuaweiDevice()) {
      ActivityNavigator.startForResult(context, RentPayHuaweiActivity.class, bundle, 25);
    } else {
      ActivityNavigator.startForResult(context, RentPayActivity.class, bundle, 25);
    }
  }

  /**
   * Required by PayWayView.PayWayClickListener; pay-way item clicks are ignored here.
   */
  @Override
  public void onItemClick(int index, View view) {

  }
}
