/*
 * Lets the user choose one of three payment methods, Alipay, WeChat or gift card, and then pay.
 * The Intent carries an integer under intent_key_integer, which is kept in integerArg. Tapping a
 * method row goes through its listener and choosePayWay to selectPayWay, which records selectedWay
 * and checks the matching radio button. initData starts with Alipay selected, and the
 * package-visible fields can be read by the listeners in this package.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.belvoro.player.R;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.StatusBarUtil;
import com.belvoro.player.widget.TitleView;

public class PayWayActivity extends BaseActivity {

    /**
     * Three distinct codes, 1 to 3, that selectPayWay compares against.
     */
    public static final int TYPE_ALIPAY = 0x01;
    public static final int TYPE_WECHAT = 0x02;
    public static final int TYPE_GIFT_CARD = 0x03;

    private TitleView titleView;
    private TextView txtLevelInfo, txtPrice, txtDes, txtAlipay;
    private RelativeLayout alipayLayout;
    private RadioButton rbAlipay;
    private TextView txtWechat;
    private RelativeLayout wechatLayout;
    private RadioButton rbWechat;
    private TextView txtGiftCard;
    private RelativeLayout giftCardLayout;
    private RadioButton rbGiftCard;

    private Button payButton;

    @Override
    protected void parseIntent() {
        Bundle paras = getIntent().getExtras();
        if (null != paras) {
            // getInt returns 0 when the key is missing. When there are no extras at all,
            // integerArg also keeps its default of 0.
            integerArg = paras.getInt(getString(R.string.intent_key_integer));
        }
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setStatusBarTransparent(this);
        titleView = findViewById(R.id.title_view);
        txtLevelInfo = findViewById(R.id.txt_level_info);
        txtPrice = findViewById(R.id.txt_price);
        txtDes = findViewById(R.id.txt_des);
        alipayLayout = findViewById(R.id.relative_alipay);
        txtAlipay = findViewById(R.id.txt_alipay);
        rbAlipay = findViewById(R.id.rb_alipay);
        wechatLayout = findViewById(R.id.relative_wechat);
        txtWechat = findViewById(R.id.txt_wechat);
        rbWechat = findViewById(R.id.rb_wechat);
        giftCardLayout = findViewById(R.id.relative_gift_card);
        txtGiftCard = findViewById(R.id.txt_gift_card);
        rbGiftCard = findViewById(R.id.rb_gift_card);
        payButton = findViewById(R.id.btn_pay);
        BarUtils.addMarginTopEqualStatusBarHeight(titleView);
        setListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_pay_way;
    }

    @Override
    protected void initData() {
        // Alipay is preselected. initViews must already have found the radio buttons, or this call
        // throws.
        selectPayWay(TYPE_ALIPAY);
    }

    private void setListeners() {
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        titleView.setRightBtnTxt(getString(R.string.login), new PayWayLoginListener(this));

        titleView.setBgColor(getResources().getColor(android.R.color.transparent), getResources().getColor(R.color.white));

        // Each handler receives this activity. The three row handlers can switch the method
        // through choosePayWay.
        payButton.setOnClickListener(new PayWayPayListener(this));
        alipayLayout.setOnClickListener(new PayWayAlipayListener(this));
        wechatLayout.setOnClickListener(new PayWayWechatListener(this));
        giftCardLayout.setOnClickListener(new PayWayGiftCardListener(this));
    }

    // Static entry to the private selection for the listener classes.
    static void choosePayWay(PayWayActivity activity, int way) {
        activity.selectPayWay(way);
    }

    public static void start(Context context, int index) {
        Bundle paras = new Bundle();
        // Stored under the same resource key that parseIntent reads.
        paras.putInt(context.getString(R.string.intent_key_integer), index);
        ActivityNavigator.start(context, PayWayActivity.class, paras);
    }

    /**
     * The integer passed to start, or 0 when it was absent.
     */
    int integerArg;
    /**
     * Holds the last code given to selectPayWay, which starts as TYPE_ALIPAY from initData.
     */
    int selectedWay;

    /**
     * Checks exactly one radio button for codes 1, 2 or 3. Any other value, such as 0, is still
     * stored in selectedWay but clears all three buttons.
     */
    private void selectPayWay(int way){
        selectedWay = way;
        rbAlipay.setChecked(way == TYPE_ALIPAY);
        rbWechat.setChecked(way == TYPE_WECHAT);
        rbGiftCard.setChecked(way == TYPE_GIFT_CARD);
    }
}
