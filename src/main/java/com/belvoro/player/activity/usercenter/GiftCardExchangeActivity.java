package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityLauncher;
import com.belvoro.player.utils.ImmersiveUtils;
import com.belvoro.player.utils.RxSchedulers;

/**
 * Reuses the parent's views and flow and replaces only the layout, the title bar setup and the
 * exchange request.
 */
public class GiftCardExchangeActivity extends GiftCardExchangeUserActivity {
    int amount;
    public static void start(Context context,int amount){
        Bundle bundle = new Bundle();
        bundle.putInt(context.getString(R.string.intent_key_integer),amount);
        ActivityLauncher.start(context,GiftCardExchangeActivity.class,bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_gift_exchange;
    }

    @Override
    protected void findViews() {
        // The parent's views are looked up first, so titleView is set before it is used below.
        super.findViews();
        ImmersiveUtils.setImmersive(this);
        com.blankj.utilcode.util.e_2.a(titleView);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void readIntent() {
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            // getInt falls back to 0 when the key is missing.
            amount = extras.getInt(getString(R.string.intent_key_integer));
        }
    }

    @Override
    protected void bindListeners() {
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        titleView.setRightBtnTxt(getString(R.string.login),new LoginClickListener(this));
        // The transparent title bar lets the immersive layout show behind it.
        titleView.setBgColor(getResources().getColor(android.R.color.transparent),getResources().getColor(R.color.white));
        btnNext.setOnClickListener(new NextClickListener(this));

        editInput.setOnFocusChangeListener(new FocusChangeListener(this));
    }

    @Override
    protected void submitExchange() {
        RequestModel priParams = new RequestModel();
        priParams.put("extype",1);
        // The card number is sent exactly as typed, with no trimming or length check.
        priParams.put("cardno",editInput.getText().toString());
        ApiClient.getApi().exchangeGiftCard(priParams.getPriParams())
                .a(RxSchedulers.ioToMain())
                .subscribe(new ExchangeSubscriber(this));
    }

}
