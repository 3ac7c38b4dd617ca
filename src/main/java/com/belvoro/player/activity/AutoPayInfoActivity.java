/*
 * Shows the user's automatic-payment subscription: the payment channel label, the product title,
 * the price (with any discount) and the expiry date. initData sets the channel and requests the
 * subscription info, and bindRentInfo fills the text views from a RentModel. Cancelling is a
 * two-step flow: the cancel button opens a questionnaire page for a result; a result with request
 * code 30 and RESULT_OK sets needCancelDialog, and the next onResume clears the flag and shows the
 * confirmation dialog. start opens this screen for a result with request code 23.
 */
package com.belvoro.player.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RentModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.widget.CommonDialogBuilder;
import com.belvoro.player.widget.TitleView;

/**
 * 代扣支付信息
 */
public class AutoPayInfoActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_goods_type)
    TextView txtGoodsType;
    @BindView(R.id.txt_goods_price)
    TextView txtGoodsPrice;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_pay_type)
    TextView txtPayType;

    /**
     * Set only by onActivityResult and cleared just before the dialog opens, so each qualifying
     * result shows the dialog once.
     */
    private boolean needCancelDialog = false;

    @Override
    protected int getLayoutId() {
        return R.layout.act_auto_pay;
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initData() {
        // Both the channel label and the isHuawei request parameter depend on the same
        // ViewUtils.isHuawei check.
        txtPayType.setText(ViewUtils.isHuawei() ? "华为支付" : "京东支付");
        loadAutoPayInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onActivityResult runs just before onResume when returning, so the dialog opens once the
        // screen is visible; any other request code or result resets the flag to false.
        needCancelDialog = requestCode==30 && resultCode==Activity.RESULT_OK;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needCancelDialog){
            needCancelDialog = false;
            showCancelDialog();
        }
    }

    @OnClick(R.id.btn_cancel_pay)
    public void onViewClicked() {
        //问卷调查
        Preferences preferences = new Preferences();
        // The questionnaire URL comes from the "appConfigStore" preferences under the
        // "cancel_renew_questionnaire" key.
        String url = preferences.openDefaultPrefs("appConfigStore")
                .getString("cancel_renew_questionnaire");

        WebViewActivity.startForResult(activity, url);
    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();
    }

    //加载代扣开通信息
    private void loadAutoPayInfo(){
        RequestModel requestModel = new RequestModel();
        // Non-Huawei requests carry no isHuawei parameter at all, rather than a zero.
        if(ViewUtils.isHuawei()){
            requestModel.put("isHuawei",1);
        }
        ApiClient.getService()
                .getAutoPayInfo(requestModel.getPriParams())
                .compose(RxSchedulers.ioMain())
                .subscribe(new AutoPayRentCallback(this, this));
    }


    //显示关闭提示框
    private void showCancelDialog(){
        new CommonDialogBuilder(this)
                .setMessage("关闭代扣支付服务后， 将无法继续代扣服务。")
                .setPositiveButtonListener(new AutoPayConfirmListener(this))
                .setPositiveTextColor(ContextCompat.getColor(activity, R.color.c_C7A780))
                .setNegativeButtonListener(null)
                .show();
    }


    //显示数据
    void bindRentInfo(RentModel rentModel){
        txtGoodsType.setText(rentModel.getTitle());
        //是否限时折扣
        boolean isDiscount = "1".equals(rentModel.getIsDiscount());

        if (isDiscount){
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append(TimeUtils.formatPrice(rentModel.getPrice()));
            // lastLen marks where the original price begins, so both spans cover the slash and the
            // original price; if the discounted price text is 4 characters long, the spans run
            // from index 4 to the end.
            int lastLen = stringBuilder.length();
            stringBuilder.append("/");
            stringBuilder.append(TimeUtils.formatPrice(rentModel.getSPrice()));
            //原价颜色
            stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity,R.color.c_9B9B9B)),
                    lastLen,stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //原价删除标志
            stringBuilder.setSpan(new StrikethroughSpan(),lastLen,stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtGoodsPrice.setText(stringBuilder);
        }else{
            txtGoodsPrice.setText(TimeUtils.formatPrice(rentModel.getPrice()));
        }
        // The expiry date is shown in whatever form TimeUtils.formatDate produces.
        txtDate.setText(TimeUtils.formatDate(rentModel.getExpiresDate()));
    }


    public static void start(Context context) {
        Bundle bundle = new Bundle();
        ActivityNavigator.startForResult(context, AutoPayInfoActivity.class, bundle, 23);
    }

}
