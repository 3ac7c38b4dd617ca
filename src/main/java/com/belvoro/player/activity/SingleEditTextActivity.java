/*
 * Edits one text value, the nickname, and sends it to the server. A caller launches it with start,
 * which packs a title, label, original value, error text and flag into the bundle under keys that
 * parseIntent reads back. initData shows the title, label and original value with the cursor at
 * the end, and the title bar's confirm button calls submit, which posts the field text as nick
 * through ApiClient on the schedulers from RxSchedulers and hands the outcome to
 * NickUpdateObserver.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.widget.TitleView;

//修改昵称 编辑框Activity
public class SingleEditTextActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.edit_value)
    EditText editValue;
    @BindView(R.id.img_clean_value)
    ImageView imgCleanValue;
    @BindView(R.id.txt_value_tip)
    TextView txtValueTip;
    boolean booleanExtra;
    private String title;
    private String type;
    private String data;
    /**
     * The text passed to start as hint; checkInput shows it as the error message for an empty
     * field.
     */
    private String text;

    @Override
    protected int getLayoutId() {
        return R.layout.act_single_edit;
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString(getString(R.string.intent_key_title));
            type = bundle.getString(getString(R.string.intent_key_type));
            data = bundle.getString(getString(R.string.intent_key_data));
            text = bundle.getString(getString(R.string.intent_key_string));
            booleanExtra = bundle.getBoolean(getString(R.string.intent_key_boolean), false);
        }
    }

    @Override
    protected void initViews() {

        titleView.setLeftBtnImg();
        titleView.txtRight.setTextColor(ContextCompat.getColor(activity, R.color.c_1C9E85));
        titleView.setRightBtnTxt(getString(R.string.confirm), v -> {
            //执行提交数据逻辑
            submit();
        });
        //设置清除符的逻辑
        ViewUtils.bindClearButton(imgCleanValue, editValue);
    }

    final void submit() {
        // An empty field sends nothing and gives no feedback; a field of only spaces is not empty
        // and is sent as it stands.
        if (TextUtils.isEmpty(editValue.getText())) {
            return;
        }

        RequestModel request = new RequestModel();
        request.put("nick", editValue.getText().toString());
        ApiClient.get()
                .updateNick(request.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new NickUpdateObserver(this, this));
    }

    @Override
    protected void initData() {
        titleView.setTitle(title);
        txtValueTip.setText(type);
        editValue.setText(data);
        // Puts the cursor after the original value, so for a 5-character value the cursor sits at
        // index 5, past the last character.
        editValue.setSelection(editValue.length());

    }

    public static void start(Context ctx, int requestCode, String title, String leftText, String originValue, String hint, boolean booleanExtra) {
        Bundle bundle = new Bundle();
        bundle.putString(ctx.getString(R.string.intent_key_title), title);
        bundle.putString(ctx.getString(R.string.intent_key_type), leftText);
        bundle.putString(ctx.getString(R.string.intent_key_data), originValue);
        bundle.putString(ctx.getString(R.string.intent_key_string), hint);
        bundle.putBoolean(ctx.getString(R.string.intent_key_boolean), booleanExtra);
        ActivityNavigator.startForResult(ctx, SingleEditTextActivity.class, bundle, requestCode);
    }

    final boolean checkInput() {
        if (TextUtils.isEmpty(editValue.getText())) {
            // The message is only shown when a non-empty error text was passed in; either way an
            // empty field yields false.
            if (!TextUtils.isEmpty(text)) {
                showErrorMessage(text);
            }
            return false;
        }
        return true;
    }
}
