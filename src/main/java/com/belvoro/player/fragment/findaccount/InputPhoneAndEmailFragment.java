/*
 * Shows the first step of account verification in one of two modes from its arguments. Type 0 asks
 * for phone and email, and type 1 asks only for a new phone. initViews reads type and bindData,
 * and bindEvents then prefills or relabels the fields. loadData wires the back and next buttons,
 * clean buttons and text-change watchers whose consumers react as the fields change. validateInput
 * checks the fields and shows the first error in txtErrorTip. checkAccount sends the stored phone
 * and email to verifyAccount, and PhoneCodeObserver handles the reply.
 */
package com.belvoro.player.fragment.findaccount;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.FindAccountActivity;
import com.belvoro.player.config.App;
import com.belvoro.player.fragment.BaseFragment;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.utils.rx.TextChangeObservable;
import com.belvoro.player.widget.TitleView;

import io.reactivex.Observable;

public class InputPhoneAndEmailFragment extends BaseFragment {
    FindAccountActivity.BindDataModel bindData;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_tip)
    TextView txtTip;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.img_clean_phone)
    ImageView imgCleanPhone;
    @BindView(R.id.edit_email)
    EditText editEmail;
    @BindView(R.id.img_clean_email)
    ImageView imgCleanEmail;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.txt_error_tip)
    TextView txtErrorTip;
    private int type;//0输入手机和邮箱，1仅输入新手机，须与当前绑定的不同
    public static final int TYPE_OLD_ACCOUNT = 0;
    public static final int TYPE_NEW_PHONE = 1;

    public static InputPhoneAndEmailFragment newInstance(int type, FindAccountActivity.BindDataModel bindData) {
        Bundle bundle = new Bundle();
        bundle.putInt(App.getInstance().getString(R.string.intent_key_type), type);
        bundle.putParcelable(App.getInstance().getString(R.string.intent_key_parcelable), bindData);
        InputPhoneAndEmailFragment fragment = new InputPhoneAndEmailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_input_phone_and_email;
    }

    @Override
    protected void bindEvents() {
        // Guarantees bindData is non-null even without arguments, so later reads of bindData.phone
        // and bindData.email do not fail.
        if (bindData == null) {
            bindData = new FindAccountActivity.BindDataModel();
        }
        // Type 0 prefills the stored phone. Type 1 leaves the field empty and relabels both tip
        // and hint for a new phone.
        if (type == TYPE_OLD_ACCOUNT) {//新旧号码输入
            editPhone.setText(bindData.phone);
        } else if (type == TYPE_NEW_PHONE) {//更改手机
            txtTip.setText(R.string.input_phone_new);
            editPhone.setHint(R.string.input_phone_new);
        }
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt(getString(R.string.intent_key_type));
            bindData = bundle.getParcelable(getString(R.string.intent_key_parcelable));
        }
    }

    @Override
    protected void loadData() {
        titleView.setLeftBtnImg(new PhoneBackListener(this));
        titleView.txtRight.setTextColor(ContextCompat.getColor(context, R.color.common_level3_base_color));
        // The phone clean button is bound in both modes. The email one is bound only for type 0,
        // since type 1 hides the email row.
        ViewUtils.bindCleanButton(imgCleanPhone, editPhone);

        if (type == TYPE_OLD_ACCOUNT) {//普通账号绑定
            titleView.setRightBtnTxt(getString(R.string.next), new PhoneNextClickListener(this));
            ViewUtils.bindCleanButton(imgCleanEmail, editEmail);

            // combineLatest emits only after both fields have emitted once. After that it emits on
            // every change to either, passing the latest pair to InputValidityFunction. The
            // subscription goes to addDisposable.
            addDisposable(
                    Observable.combineLatest(new TextChangeObservable(editPhone),
                            new TextChangeObservable(editEmail),
                            new InputValidityFunction(this))
                            .subscribe(new PhoneButtonColorConsumer(this))
            );
        } else if (type == TYPE_NEW_PHONE) {//更换手机
            titleView.setRightBtnTxt(getString(R.string.next), new PhoneAuthClickListener(this));
            // Type 1 watches only the phone field, and the email row is taken out of the layout
            // with GONE.
            addDisposable(new TextChangeObservable(editPhone)
                    .subscribe(new PhoneTextColorConsumer(this)));
            rlEmail.setVisibility(View.GONE);
        }
    }

    /**
     * 校验输入的手机号和邮箱，不合法时显示错误提示
     */
    final boolean validateInput() {
        // Checks run in a fixed order and stop at the first failure, which shows its tip in
        // txtErrorTip. For example, an empty phone gives login_input_phone_tip rather than the
        // format error.
        if (TextUtils.isEmpty(editPhone.getText())) {
            ViewUtils.showErrorTip(getString(R.string.login_input_phone_tip), txtErrorTip);
            return false;
        }
        if (!RegexUtils.isMobileExact(editPhone.getText())) {
            ViewUtils.showErrorTip(getString(R.string.login_input_phone_error_tip), txtErrorTip);
            return false;
        }
        if (type == TYPE_NEW_PHONE) {//更换手机不需要判断邮箱
            // A phone equal to bindData.phone is rejected with login_input_phone_new_tip even
            // though it passed the format check.
            if(editPhone.getText().toString().equals(bindData.phone)){
                //和当前绑定的一致
                ViewUtils.showErrorTip(getString(R.string.login_input_phone_new_tip), txtErrorTip);
                return false;
            }
            return true;
        } else {
            // Any type other than 1, including 0, must also supply a non-empty email that
            // RegexUtils.isEmail accepts.
            if (TextUtils.isEmpty(editEmail.getText())) {
                ViewUtils.showErrorTip(getString(R.string.input_email_tip), txtErrorTip);
                return false;
            }
            if (!RegexUtils.isEmail(editEmail.getText())) {
                ViewUtils.showErrorTip(getString(R.string.input_email_error_tip), txtErrorTip);
                return false;
            }
            return true;
        }
    }

    /**
     * 检查账号是否匹配
     */
    final void checkAccount() {
        // Sends bindData.phone and bindData.email, not the current text fields, so the entered
        // values must already be stored in bindData. The fragment also serves as
        // PhoneCodeObserver's loading listener.
        RequestModel requestModel = new RequestModel();
        requestModel.put("phone", bindData.phone);
        requestModel.put("email", bindData.email);
        ApiClient.getApi().verifyAccount(requestModel.getPriParams()).compose(RxSchedulers
                .applySchedulers()).subscribe(new PhoneCodeObserver(this, this));
    }

}
