/*
 * Collects a phone number and a code and submits them to the regist endpoint, and can move the
 * host activity on to ChooseTesterFragment. bindEvents attaches SendCodeListener to the send-code
 * view and RegistNextListener to the next button, and each is given this fragment. checkInput
 * validates the two fields, and submitRegist sends them with RegistObserver handling the response.
 */
package com.belvoro.player.fragment.regist;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.RegistActivityNew;
import com.belvoro.player.fragment.BaseFragment;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.StepView;

public class RegistFragment extends BaseFragment {

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.step_view)
    StepView stepView;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.txt_post_code)
    SendValidateButton txtPostCode;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * 跳转页面
     */
    final void goToChooseTester() {
        Context ctx = this.context;
        // Only a RegistActivityNew host switches fragments, and under any other context the call
        // does nothing.
        if (ctx instanceof RegistActivityNew) {
            ((RegistActivityNew) ctx).showFragment(ChooseTesterFragment.class);
        }
    }

    /**
     * 提交信息注册
     */
    final void submitRegist() {
        RequestModel model = new RequestModel();
        // The base info is added before the phone and auth_code entries, and both entries are the
        // raw field text with no trimming.
        model.putBaseInfo();
        model.put("phone", editPhone.getText().toString());
        model.put("auth_code", editCode.getText().toString());
        ApiClient.getApi().regist(model.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new RegistObserver(this, this));
    }

    /**
     * 检查输入
     */
    final boolean checkInput() {
        // The checks run in order and stop at the first failure with its own toast: an empty
        // phone, then a phone that fails the exact mobile pattern, then an empty code.
        if (TextUtils.isEmpty(editPhone.getText())) {
            showToast(R.string.login_input_phone_tip);
            return false;
        } else if (!RegexUtils.isMobileExact(editPhone.getText())) {
            showToast(R.string.login_input_phone_error_tip);
            return false;
        }
        if (TextUtils.isEmpty(editCode.getText())) {
            showToast(R.string.login_input_code_tip);
            return false;
        }
        return true;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        txtName.setText(R.string.title_regist_step1);
        stepView.setStepState(1);
    }

    @Override
    protected void bindEvents() {
        txtPostCode.setmListener(new SendCodeListener(this));
        btnNext.setOnClickListener(new RegistNextListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_regist;
    }
}
