/*
 * Shows the email address that was just bound and closes the page from either the title bar's back
 * button or the done button. The address travels from newInstance through the fragment arguments,
 * stored under the intent_key_data string resource as key, and is read back in initViews. Both
 * buttons share EmailBackClickListener, which hands the close to the host activity's back handling
 * instead of popping fragments here.
 */
package com.belvoro.player.fragment.email;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.fragment.BaseFragment;
import com.belvoro.player.widget.TitleView;

/**
 * 邮箱绑定成功, 完成后关闭页面
 */
public class BindEmailSuccFragment extends BaseFragment {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_email)
    TextView txtEmail;
    @BindView(R.id.btn_done)
    Button btnDone;

    /**
     * Use this factory rather than the constructor, so the email lives in the arguments Bundle and
     * survives fragment recreation.
     */
    public static BindEmailSuccFragment newInstance(String email) {
        Bundle bundle = new Bundle();
        bundle.putString(App.getInstance().getString(R.string.intent_key_data), email);
        BindEmailSuccFragment fragment = new BindEmailSuccFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bind_email_succ;
    }

    @Override
    protected void initViews() {
        titleView.setTitle(R.string.bind_email);
        titleView.setLeftBtnImg(new EmailBackClickListener(this));
        // Arguments are absent when the fragment is built with the bare constructor; the email
        // line then keeps its layout default.
        if (getArguments() != null) {
            txtEmail.setText(getArguments().getString(getString(R.string.intent_key_data)));
        }
    }

    @Override
    protected void initListeners() {
        btnDone.setOnClickListener(new EmailBackClickListener(this));
    }

    @Override
    protected void bindEvents() {
    }

    @Override
    protected void loadData() {
    }
}
