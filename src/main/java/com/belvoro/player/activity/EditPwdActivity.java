/*
 * Screen for changing the password, with fields for the old and new password. initComponents finds
 * the title bar and both fields. initViews then gives the title bar a back button and a confirm
 * button whose handler receives this activity, so initViews depends on initComponents having run
 * first.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.belvoro.player.R;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.widget.TitleView;

public class EditPwdActivity extends BaseActivity {

    private TitleView titleView;
    EditText oldPwdEdit, newPwdEdit;

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initComponents() {
        titleView = findViewById(R.id.title_view);
        oldPwdEdit = findViewById(R.id.edit_pwd_old);
        newPwdEdit = findViewById(R.id.edit_pwd_new);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_edit_pwd;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

        titleView.setLeftBtnImg();
        // The confirm handler gets the activity and can read oldPwdEdit and newPwdEdit, which are
        // package-visible.
        titleView.setRightBtnTxt(getString(R.string.confirm), new EditPwdConfirmListener(this));
    }

    public static void start(Context context) {
        Bundle paras = new Bundle();
        ActivityNavigator.start(context, EditPwdActivity.class, paras);
    }
}
