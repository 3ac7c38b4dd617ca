/*
 * Screen for binding an email, whose views are filled by BindEmailFragment_ViewBinding. The
 * send-code button reaches sendEmailCode through EmailCodeSendCallback, and the confirm button
 * runs BindEmailConfirmListener, which calls bindEmail. Both requests take the address from
 * getEmail, so the same trimmed text is sent and then bound. Their responses go to
 * EmailCodeSentSubscriber and BindEmailSubscriber, which get this fragment both as owner and as
 * LoadingListener.
 */
package com.belvoro.player.fragment.email;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.fragment.BaseFragment;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;

/**
 * 绑定邮箱: 输入邮箱, 发送验证码到邮箱, 输入验证码后绑定
 */
public class BindEmailFragment extends BaseFragment {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.edit_email)
    EditText editEmail;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_send_code)
    SendValidateButton btnSendCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * This one tip view shows both local validation messages and API error messages.
     */
    @BindView(R.id.txt_error_tip)
    TextView txtErrorTip;

    public static BindEmailFragment newInstance() {
        return new BindEmailFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bind_email;
    }

    @Override
    protected void initViews() {
        titleView.setTitle(R.string.bind_email);
        titleView.setLeftBtnImg(new EmailBackClickListener(this));
    }

    @Override
    protected void initListeners() {
        btnSendCode.setmListener(new EmailCodeSendCallback(this));
        btnConfirm.setOnClickListener(new BindEmailConfirmListener(this));
    }

    @Override
    protected void bindEvents() {
    }

    @Override
    protected void loadData() {
    }

    final String getEmail() {
        return editEmail.getText().toString().trim();
    }

    /**
     * 发送验证码到输入的邮箱
     */
    final void sendEmailCode() {
        RequestModel requestModel = new RequestModel();
        // The send-code request carries the address under the key "tomail", whereas the bind
        // request uses "email".
        requestModel.put("tomail", getEmail());
        ApiClient.getService().sendEmailCode(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new EmailCodeSentSubscriber(this, this));
    }

    /**
     * 用邮箱和验证码绑定
     */
    final void bindEmail() {
        RequestModel requestModel = new RequestModel();
        requestModel.put("email", getEmail());
        // Unlike the confirm check, the code sent here is trimmed.
        requestModel.put("code", editCode.getText().toString().trim());
        // Success of this verify call is what BindEmailSubscriber treats as a completed bind.
        ApiClient.getService().verifyEmailCode(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BindEmailSubscriber(this, this));
    }
}
