/*
 * Screen for refunding a deposit. It binds the refund amount and description texts, the card
 * number, account name, ID number and code inputs, a send-code button, a checkbox and a commit
 * button. initViews only sets the back button and gives the commit button a
 * RefundCommitClickListener built on this activity. initData and parseIntent do nothing.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;

public class RefundDepositActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_refund_price)
    TextView txtRefundPrice;
    @BindView(R.id.txt_refund_des)
    TextView txtRefundDes;
    @BindView(R.id.edit_card_no)
    EditText editCardNo;
    @BindView(R.id.edit_account_name)
    EditText editAccountName;
    @BindView(R.id.edit_id_no)
    EditText editIdNo;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.txt_post_code)
    SendValidateButton txtPostCode;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.cbox)
    CheckBox cbox;

    @Override
    protected int getLayoutId() {
        return R.layout.act_refund_depostit;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void parseIntent() {

    }

    /**
     * 绑定事件
     */
    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();
        // The commit listener receives the activity itself. Being in the same package, it can
        // reach the package-private input fields through it.
        btnCommit.setOnClickListener(new RefundCommitClickListener(this));
    }

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, RefundDepositActivity.class, new Bundle());
    }
}
