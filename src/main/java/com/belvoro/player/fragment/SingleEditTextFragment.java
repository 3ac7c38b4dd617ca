/*
 * A single-field edit screen. editType chooses its title, right-hand button, hint, input type and
 * text watcher for nickname editing, phone binding, email binding or email editing. initViews
 * reads the type and initial text that newInstance stores in the arguments. loadData configures
 * the views for that type, and bindEvents moves the cursor to the end and posts
 * ShowKeyboardRunnable. submitNickname posts the field's text and hands the result to
 * SaveEditCallback; the other types act through listener classes in this package.
 */
package com.belvoro.player.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.widget.TitleView;
import skin.support.content.res.SkinCompatResources;

public class SingleEditTextFragment extends BaseFragment {

    /**
     * Stored in the arguments under intent_key_type; a missing type falls back to TYPE_EDIT_INFO.
     */
    public static final int TYPE_EDIT_INFO = 0;//编辑昵称
    public static final int TYPE_BIND_PHONE = 1;//绑定手机
    public static final int TYPE_BIND_EMAIL = 2;//绑定邮箱
    /**
     * Uses the same title as TYPE_BIND_EMAIL but a different hint and click listener, and starts
     * empty.
     */
    public static final int TYPE_EDIT_EMAIL = 3;


    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.edit_value)
    EditText editValue;
    @BindView(R.id.img_clean_value)
    ImageView imgCleanValue;
    @BindView(R.id.txt_error_tip)
    TextView txtErrorTip;
    private int editType;
    /**
     * Prefills the field only for TYPE_EDIT_INFO and TYPE_BIND_EMAIL.
     */
    private String initialData;

    boolean checked = false;


    private boolean hasInput() {
        return !TextUtils.isEmpty(editValue.getText());
    }


    final void submitNickname() {
        // An empty field sends no request.
        if (TextUtils.isEmpty(editValue.getText())) return;
        RequestModel model = new RequestModel();
        // At most 15 characters, due to the LengthFilter set in loadData.
        model.put("nick", editValue.getText().toString());
        ApiClient.getInstance()
                .updateNickname(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SaveEditCallback(this, this));
    }

    @Override
    protected void bindEvents() {
        // Puts the cursor after whatever text the field holds at this point.
        editValue.setSelection(editValue.length());
        // Posting through the view runs the runnable on the UI thread 300 ms later instead of at
        // once.
        editValue.postDelayed(new ShowKeyboardRunnable(this), 300);
    }

    @Override
    protected void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Keys come from the same string resources newInstance uses, so both sides stay in
            // step.
            editType = arguments.getInt(getString(R.string.intent_key_type), TYPE_EDIT_INFO);
            initialData = arguments.getString(getString(R.string.intent_key_data));
        }
    }

    @Override
    protected void loadData() {
        titleView.setLeftBtnImg(view -> getActivity().onBackPressed());
        titleView.txtRight.setTextColor(SkinCompatResources.getColor(context, R.color.common_level3_base_color));
        ViewUtils.bindClearButton(imgCleanValue, editValue);
        if (editType == TYPE_EDIT_INFO) {
            titleView.setTitle(R.string.edit_info_title);
            titleView.setRightBtnTxt(getString(R.string.confirm), new NicknameConfirmClickListener(this));
            editValue.setHint("限15字以内");
            // The filter is set before setText, so an initial nickname longer than 15 characters
            // is cut to 15.
            InputFilter[] filters = {new InputFilter.LengthFilter(15)};
            editValue.setFilters(filters);
            editValue.setText(initialData);
            editValue.addTextChangedListener(new NicknameTextWatcher(this));
        } else if (editType == TYPE_BIND_PHONE) {
            titleView.setTitle(R.string.str_bind_phone);
            titleView.setRightBtnTxt(getString(R.string.next), new PhoneBindClickListener(this));
            // The phone type starts empty; initialData is not shown.
            editValue.addTextChangedListener(new PhoneTextWatcher(this));
            editValue.setHint(R.string.input_phone_new);
            editValue.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (editType == TYPE_BIND_EMAIL) {
            titleView.setTitle(R.string.bind_email);
            titleView.setRightBtnTxt(getString(R.string.next), new EmailBindClickListener(this));
            editValue.addTextChangedListener(new SingleEditTitleWatcher(this));
            editValue.setHint(R.string.input_email_tip);
            // The combined flags request a text keyboard suited to email addresses.
            editValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            editValue.setText(initialData);
        } else if (editType == TYPE_EDIT_EMAIL) {
            titleView.setTitle(R.string.bind_email);
            titleView.setRightBtnTxt(getString(R.string.next), new EmailBindClickListener2(this));
            editValue.addTextChangedListener(new SingleEditHintWatcher(this));
            editValue.setHint(R.string.edit_input_email);
            // No initialData here, unlike TYPE_BIND_EMAIL.
            editValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
    }


    public static SingleEditTextFragment newInstance(int editType, String data) {
        Bundle bundle = new Bundle();
        // Uses the application context because the new fragment is not yet attached, so its own
        // getString cannot be used.
        bundle.putInt(App.getInstance().getString(R.string.intent_key_type), editType);
        bundle.putString(App.getInstance().getString(R.string.intent_key_data), data);
        SingleEditTextFragment fragment = new SingleEditTextFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_single_edit;
    }
}
