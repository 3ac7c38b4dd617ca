/*
 * Single-field editor opened for a result. The caller passes a title, a label and a starting
 * value; parseIntent reads them back and initViews shows them. The confirm button in the title bar
 * goes to ConfirmClickListener, and hasValue reports whether the field holds any text. An image
 * next to the field serves as its clear button.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.widget.TitleView;

public class EditCollectInfoActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_value_tip)
    TextView txtValueTip;
    @BindView(R.id.edit_value)
    EditText editValue;
    @BindView(R.id.img_clean_value)
    ImageView imgCleanValue;

    /**
     * Each of these three fields stays null when the intent had no extras.
     */
    private String title;

    private String valueType;
    private String value;

    public static void start(Context context, int requestCode, String title, String valueType, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_title), title);
        bundle.putString(context.getString(R.string.intent_key_type), valueType);
        bundle.putString(context.getString(R.string.intent_key_data), value);
        // The three values go under the title, type and data keys, which parseIntent reads back.
        ActivityNavigator.startForResult(context, EditCollectInfoActivity.class, bundle, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_single_edit;
    }

    /**
     * Relies on parseIntent having run first. Null fields leave empty text.
     */
    @Override
    protected void initViews() {
        titleView.setTitle(title);
        txtValueTip.setText(valueType);
        editValue.setText(value);
        // Puts the cursor after the last character, so editing continues at the end of the given
        // value.
        editValue.setSelection(editValue.length());
    }

    @Override
    protected void parseIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString(getString(R.string.intent_key_title));
            valueType = extras.getString(getString(R.string.intent_key_type));
            value = extras.getString(getString(R.string.intent_key_data));
        }
    }

    @Override
    protected void initData() {
        titleView.setLeftBtnImg();
        titleView.txtRight.setTextColor(ContextCompat.getColor(activity, R.color.c_1C9E85));
        titleView.setRightBtnTxt(getString(R.string.confirm), new ConfirmClickListener(this));
        // Ties the clear image to the field; the clearing itself lives in ViewUtils.
        ViewUtils.bindClearButton(imgCleanValue, editValue);
    }

    /**
     * False only for an empty field. A field holding only spaces still counts as a value, since
     * TextUtils.isEmpty checks length only.
     */
    final boolean hasValue() {
        return !TextUtils.isEmpty(editValue.getText());
    }
}
