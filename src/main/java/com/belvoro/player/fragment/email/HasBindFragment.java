/*
 * Page for a user who already has an email: it shows the logged-in user's stored address and
 * offers a change button that layers the bind form on top. The address comes from the local
 * database in loadData, not from the server, so it shows whatever was last saved for the login
 * user.
 */
package com.belvoro.player.fragment.email;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.fragment.BaseFragment;
import com.belvoro.player.widget.TitleView;

/**
 * 已绑定邮箱: 显示当前邮箱, 可以更换
 */
public class HasBindFragment extends BaseFragment {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_email)
    TextView txtEmail;
    @BindView(R.id.btn_change)
    Button btnChange;

    public static HasBindFragment newInstance() {
        return new HasBindFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_has_bind_email;
    }

    @Override
    protected void initViews() {
        titleView.setTitle(R.string.bind_email);
        titleView.setLeftBtnImg(new EmailBackClickListener(this));
    }

    @Override
    protected void initListeners() {
        // ChangeEmailClickListener needs this fragment's FragmentManager, so it is given the
        // fragment itself.
        btnChange.setOnClickListener(new ChangeEmailClickListener(this));
    }

    @Override
    protected void bindEvents() {
    }

    @Override
    protected void loadData() {
        // With no logged-in user the email text keeps its layout default instead of failing.
        UserEntity user = DaoManager.getLoginUser();
        if (user != null) {
            txtEmail.setText(user.getEmail());
        }
    }
}
