/*
 * Shows a guide screen whose title-bar right button opens login and whose next button opens
 * RegistActivity; the views are looked up in initComponents and used in initViews, so those fields
 * stay null until initComponents has run.
 */
package com.belvoro.player.activity;

import android.widget.Button;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

//引导注册页
public class RegistGuideActivity extends BaseActivity {
    private TitleView titleView;
    private Button nextButton;

    @Override
    protected int getLayoutId() {
        return R.layout.act_regist_guide;
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initComponents() {
        titleView = findViewById(R.id.title_view);
        nextButton = findViewById(R.id.btn_next);
    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();
        titleView.setRightBtnTxt(getString(R.string.login), v -> LoginActivity.start(activity));
        nextButton.setOnClickListener(v -> RegistActivity.start(activity));
    }

    @Override
    protected void initData() {

    }
}
