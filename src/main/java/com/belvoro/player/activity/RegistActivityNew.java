/*
 * Hosts the registration flow in a single container, picking the first screen from a boolean
 * extra: the tester chooser when it is true, the regular registration screen otherwise.
 * parseIntent reads the flag, initViews wires the title bar's back and login buttons, and initData
 * creates the FragmentNavigator that both showFragment overloads depend on, so showFragment must
 * not be called before initData has run.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.fragment.regist.ChooseTesterFragment;
import com.belvoro.player.fragment.regist.RegistFragment;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.StatusBarUtil;
import com.belvoro.player.utils.navigation.FragmentNavigator;
import com.belvoro.player.widget.TitleView;

// 注册控制器
public class RegistActivityNew extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    private FragmentNavigator navigator;
    /**
     * False unless the launching bundle carries true under intent_key_boolean; start(Context)
     * always passes false.
     */
    private boolean testerMode;

    @Override
    protected int getLayoutId() {
        return R.layout.act_regist_new;
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            testerMode = bundle.getBoolean(getString(R.string.intent_key_boolean), false);
        }
    }

    @Override
    protected void initViews() {
        //半透明状态栏
        StatusBarUtil.setStatusBarTransparent(this);
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(titleView);
        titleView.setClipEnable(false);
        titleView.setLeftBtnImg(R.mipmap.ic_back_white, v -> finish());
        // Opening login also finishes this screen, so back from login does not return here.
        titleView.setRightBtnTxt(getString(R.string.login), v -> {
            LoginActivity.start(this);
            finish();
        });
        //标题栏背景和文字颜色设置
        titleView.setBgColor(getResources().getColor(android.R.color.transparent), getResources().getColor(R.color.white));

    }

    @Override
    public void onBackPressed() {
        // With one back-stack entry or none, back closes the activity rather than letting the
        // fragment manager pop, so the first registration screen is left by finishing.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void initData() {
        // Created only once, so a repeated initData keeps the same navigator.
        if (navigator == null) {
            navigator = new FragmentNavigator(getSupportFragmentManager());
        }
        if (testerMode) {
            // The tag lookup skips adding a second copy when the fragment manager already holds
            // this screen, as after the activity is recreated with its fragments restored.
            if (getSupportFragmentManager().findFragmentByTag(ChooseTesterFragment.class.getSimpleName()) == null) {
                showFragment(ChooseTesterFragment.class);
            }
        } else {
            if (getSupportFragmentManager().findFragmentByTag(RegistFragment.class.getSimpleName()) == null) {
                showFragment(RegistFragment.class);
            }
        }
    }

    public void showFragment(Class<? extends Fragment> clazz, Bundle args) {
        navigator.replace(R.id.container, clazz, args, true);
    }

    public void showFragment(Class<? extends Fragment> clazz) {
        navigator.replace(R.id.container, clazz, null, true);
    }

    public static void start(Context ctx) {
        start(ctx, false);
    }

    /**
     * testerMode is stored under the key parseIntent reads.
     */
    public static void start(Context ctx, boolean testerMode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ctx.getString(R.string.intent_key_boolean), testerMode);
        ActivityNavigator.start(ctx, RegistActivityNew.class, bundle);
    }
}
