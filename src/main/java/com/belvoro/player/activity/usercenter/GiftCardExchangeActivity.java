/*
 * Gift card exchange screen reached with an amount. It reuses the parent exchange screen's views
 * and its submit step, but sends only the typed card number with extype 1. initViews lets the
 * parent set up first, then makes the status bar transparent and moves the title bar below it. It
 * then installs this screen's own title bar, next button and focus listener. ExchangeSubscriber
 * handles the reply.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;

import android.widget.EditText;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.StatusBarUtil;
import com.blankj.utilcode.util.BarUtils;

public class GiftCardExchangeActivity extends GiftCardExchangeUserActivity {
    @BindView(R.id.edit_input)
    EditText editInput;

    /**
     * Read from intent_key_integer. Bundle.getInt gives 0 when the key is absent, and the field
     * stays 0 when there are no extras.
     */
    int amount;
    public static void start(Context context,int amount){
        Bundle bundle = new Bundle();
        bundle.putInt(context.getString(R.string.intent_key_integer),amount);
        ActivityNavigator.start(context,GiftCardExchangeActivity.class,bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_gift_exchange;
    }

    @Override
    protected void initViews() {
        // The parent's views are set up first, and this screen's title bar and listeners then
        // replace theirs.
        super.initViews();
        StatusBarUtil.setStatusBarTransparent(this);
        // With a transparent status bar the layout draws under it, so the title bar gets a top
        // margin equal to the status bar height.
        BarUtils.addMarginTopEqualStatusBarHeight(titleView);
        bindListeners();
    }

    /**
     * No captcha and no coupon list here: the card number alone is exchanged.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void parseIntent() {
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            amount = extras.getInt(getString(R.string.intent_key_integer));
        }
    }

    private void bindListeners() {
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        titleView.setRightBtnTxt(getString(R.string.login),new LoginClickListener(this));
        // Transparent background with white text, matching the white back icon set above.
        titleView.setBgColor(getResources().getColor(android.R.color.transparent),getResources().getColor(R.color.white));
        btnNext.setOnClickListener(new NextClickListener(this));

        editInput.setOnFocusChangeListener(new FocusChangeListener(this));
    }

    @Override
    protected void submitExchange() {
        RequestModel priParams = new RequestModel();
        priParams.put("extype",1);
        // There is no check here, so an empty field is sent as an empty card number.
        priParams.put("cardno",editInput.getText().toString());
        ApiClient.getApi().exchangeGiftCard(priParams.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ExchangeSubscriber(this));
    }

}
