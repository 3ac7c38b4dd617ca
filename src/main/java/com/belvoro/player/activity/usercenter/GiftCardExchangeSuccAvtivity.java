/*
 * Confirmation screen after a gift card exchange, showing the logged-in user's VIP expiry date in
 * a formatted tip and a confirm button. Nothing is passed in, which is why parseIntent is empty.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.widget.TitleView;

public class GiftCardExchangeSuccAvtivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_dur_info)
    TextView txtDurInfo;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    public static void start(Context context){
        ActivityNavigator.start(context,GiftCardExchangeSuccAvtivity.class,new Bundle());
    }

    @Override
    protected void parseIntent() {
    }

    @Override
    protected void initData() {
        UserEntity user = DaoManager.getLoginUser();
        // Without a logged-in user or an expiry date, the text view keeps the text from its
        // layout.
        if(user==null||user.getVipExpireDate()==null) return;
        // The expiry date fills the format argument of gift_card_succ_tip.
        txtDurInfo.setText(String.format(getString(R.string.gift_card_succ_tip),user.getVipExpireDate()));
    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();
        btnCommit.setOnClickListener(new SuccessConfirmClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_gift_card_exchange_succ;
    }
}
