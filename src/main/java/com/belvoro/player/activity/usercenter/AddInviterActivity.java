/*
 * Screen where a logged-in user enters the phone number of the person who invited them. initData
 * reads the stored login user to decide whether input is allowed. Only an account with no inviter
 * yet that was registered less than 72 hours ago gets an editable field and a visible confirm
 * text. isInputValid, showCountdownDialog and submitPhone have package access, so the listener and
 * callback objects created here, which receive this activity, can call them. submitPhone sends the
 * number to the server and hands the response to AddInviterCallback.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.MaskUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.widget.CountdownHelper;
import com.belvoro.player.widget.TitleView;

/**
 * 添加邀请人
 */

public class AddInviterActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.edit_value)
    EditText editValue;
    @BindView(R.id.img_clean_value)
    ImageView imgCleanValue;
    @BindView(R.id.txt_error_tip)
    TextView txtErrorTip;

    /**
     * Created on first use and then reused, so its dismiss listener is attached only once.
     */
    private CountdownHelper countdownDialog;

    public static void start(Context context) {
        ActivityNavigator.navigate(context, AddInviterActivity.class, new Bundle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_inviter;
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();
        titleView.txtRight.setTextColor(ContextCompat.getColor(activity, R.color.common_level3_base_color));
        titleView.setRightBtnTxt(getString(R.string.confirm), new AddInviterConfirmClickListener(this));
        ViewUtils.bindCleanButton(imgCleanValue, editValue);
        editValue.addTextChangedListener(new AddInviterTextWatcher(this));
    }

    @Override
    protected void initData() {
        boolean isEdit = false;//是否是进行邀请人的填写
        //如果已经填写了邀请人，则展示加星号的邀请人手机号，否则展示可编辑的邀请人手机号
        UserEntity user = DaoManager.getLoginUser();
        // With no logged-in user, isEdit stays false and the field is locked with no hint change.
        if (user != null) {
            String inviterPhone = user.getInviter();
            // An empty inviter means none has been set yet. A non-empty one is shown masked and
            // cannot be edited.
            if (TextUtils.isEmpty(inviterPhone)) {
                String registerTime = user.getRegisterTime();
                // If the registration time is missing, no hint is set and isEdit stays false, so
                // the field is locked.
                if (!TextUtils.isEmpty(registerTime)) {
                    // string2Millis parses with the library's default pattern and returns -1 on
                    // failure, which makes the difference huge and counts the account as too old.
                    // The limit 259200000 ms is 72 × 3600 × 1000. Example: an account registered
                    // 10 hours ago gives 36,000,000 ms, which is below the limit, so editing is
                    // enabled.
                    long registerTs = TimeUtils.string2Millis(registerTime);
                    // registered within the last 72 hours
                    if (System.currentTimeMillis() - registerTs < 259200000L) {
                        editValue.setHint("请填写邀请人账号");
                        isEdit = true;
                    } else {
                        editValue.setHint("当前账号非72小时内注册账号");
                        isEdit = false;

                    }
                }
            } else {
                isEdit = false;
                editValue.setHint(MaskUtils.maskPhone(inviterPhone));

            }
        }

        // INVISIBLE, rather than GONE, keeps the confirm text's space in the title bar. Making it
        // unclickable as well blocks submission.
        if (isEdit) {
            ViewUtils.setInputEnabled(editValue, true);
            titleView.txtRight.setClickable(true);
            titleView.txtRight.setVisibility(View.VISIBLE);
        } else {
            ViewUtils.setInputEnabled(editValue, false);
            titleView.txtRight.setClickable(false);
            titleView.txtRight.setVisibility(View.INVISIBLE);
        }
    }

    final void showCountdownDialog() {
        if (countdownDialog == null) {
            countdownDialog = new CountdownHelper(activity, 500);
            countdownDialog.setOnDismissListener(new AddInviterDismissListener(this));
        }
        countdownDialog.show();
    }

    /**
     * Checks run in order and stop at the first failure, each writing its message to txtErrorTip:
     * empty input, then a number that RegexUtils does not accept as an exact mobile number, then
     * the user's own phone. The own-number case reuses the format-error message. With no login
     * user, the third check is skipped.
     */
    final boolean isInputValid() {
        if (TextUtils.isEmpty(editValue.getText())) {
            ViewUtils.showErrorTip(getString(R.string.login_input_phone_tip), txtErrorTip);
            return false;
        }
        if (!RegexUtils.isMobileExact(editValue.getText())) {
            ViewUtils.showErrorTip(getString(R.string.login_input_phone_error_tip), txtErrorTip);
            return false;
        }
        UserEntity user = DaoManager.getLoginUser();
        if (user != null && editValue.getText().toString().equals(user.getPhone())) {
            ViewUtils.showErrorTip(getString(R.string.login_input_phone_error_tip), txtErrorTip);
            return false;
        }
        return true;
    }

    //提交手机号
    final void submitPhone() {
        // Sends the raw text of editValue under the key "phone". Validation is not repeated here,
        // so isInputValid must run first.
        RequestModel requestModel = new RequestModel();
        requestModel.put("phone", editValue.getText().toString());
        // The activity is passed in both constructor slots of AddInviterCallback, which receives
        // the submitInviter response after ioToMain is composed in.
        ApiClient.getInstance().submitInviter(requestModel.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new AddInviterCallback(this, this));
    }
}
