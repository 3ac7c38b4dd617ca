/*
 * Deposit detail screen showing the current card level, a card item and an apply button. Views are
 * looked up by hand in initViews, which also wires the back button and the apply listener.
 * initData then fills in the text and the card area, so it needs initViews to have run first.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.widget.CardItemList;
import com.belvoro.player.widget.TitleView;

public class DepositDetailActivity extends BaseActivity {
    private TitleView titleView;
    private TextView txtLevel;
    private Button btnApply;

    /**
     * Takes no arguments, which is why parseIntent is empty.
     */
    public static void start(Context context){
        ActivityNavigator.start(context,DepositDetailActivity.class,new Bundle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_deposit_detail;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.title_view);
        txtLevel = findViewById(R.id.txt_level);
        btnApply = findViewById(R.id.btn_apply);
        bindListeners();
    }

    @Override
    protected void initData() {
        // Html.fromHtml turns the font tag into a colored span around the level name only.
        txtLevel.setText(Html.fromHtml("当前会员卡等级为："
                +"<font color=\"#E40000\">" +"白金卡" + "</font>"));
        // Fills the card area under relative_view with a default-constructed CardItem.
        CardItemList.apply(findViewById(R.id.relative_view), new CardItemList.CardItem());
    }

    private void bindListeners() {
        titleView.setLeftBtnImg();
        btnApply.setOnClickListener(new ApplyClickListener(this));
    }

    @Override
    protected void parseIntent() {

    }
}
