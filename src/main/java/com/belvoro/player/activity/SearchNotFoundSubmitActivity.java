/*
 * Form for submitting the name of a movie the search did not find. The name arrives prefilled from
 * the intent string, and a title-bar commit button triggers SubmitClickListener. A text watcher
 * drives the title colour, and the clear button empties the field. submit() sends the field text
 * as "name_chs", and the result goes to SubmitStatusCallback. A countdown dialog, built once with
 * its dismiss listener, is reused for later showings.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.widget.CountdownHelper;
import com.belvoro.player.widget.TitleView;

public class SearchNotFoundSubmitActivity extends BaseActivity {
    private String inputName;

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.edit_input)
    EditText editInput;
    @BindView(R.id.img_clean_value)
    ImageView imgCleanValue;

    private CountdownHelper loadingDialog;

    public static void start(Context context, String inputName) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_string), inputName);
        com.belvoro.player.utils.ActivityNavigator.start(context, SearchNotFoundSubmitActivity.class, bundle);
    }

    @Override

    protected int getLayoutId() {
        return R.layout.act_search_not_found_submit;
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // A missing key yields an empty string instead of null.
            inputName = bundle.getString(getString(R.string.intent_key_string), "");
        }
    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();
        // The right title text starts in the skin's level-3 base colour, which
        // TitleColorTextWatcher can then change as the input changes.
        titleView.txtRight.setTextColor(skin.support.content.res.SkinCompatResources.getColor(activity, R.color.common_level3_base_color));
        titleView.setRightBtnTxt(getString(R.string.commit), new SubmitClickListener(this));
        editInput.addTextChangedListener(new TitleColorTextWatcher(this));
        ViewUtils.bindClearButton(imgCleanValue, editInput);
    }

    final boolean checkInput() {
        // Empty input shows the error and returns false.
        if (TextUtils.isEmpty(editInput.getText())) {
            showErrorMessage("请输入预约的影片名");
            return false;
        }
        return true;
    }

    final void showLoading() {
        // The dialog is created once, with a 500 argument and the dismiss listener, and later
        // calls only show it again.
        if (loadingDialog == null) {
            loadingDialog = new CountdownHelper(activity, 500);
            loadingDialog.setOnDismissListener(new SearchNotFoundDismissListener(this));
        }
        loadingDialog.show();
    }

    @Override
    protected void initData() {
        editInput.setText(inputName);
    }

    final void submit() {
        RequestModel requestModel = new RequestModel();
        // The text is sent as typed, without trimming.
        requestModel.put("name_chs", editInput.getText().toString());
        ApiClient.getApi().submitMovieRequest(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SubmitStatusCallback(this
                        , this));
    }
}
