/*
 * Screen that hosts the phone verification fragment for the current user's bound number, and
 * closes at once when there is no user or no phone. Its back handling closes the screen instead of
 * leaving an empty container.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.FragmentUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.fragment.AuthPhoneCodeFragment;
import com.belvoro.player.utils.ActivityNavigator;

/**
 * @class describe 解绑手机
 */
public class UnBindPhoneActivity extends BaseActivity {
    public static void start(Context context) {
        ActivityNavigator.startActivity(context, UnBindPhoneActivity.class, new Bundle());
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected int getLayoutId() {
        // The layout is only a container; the fragment supplies the content.
        return R.layout.frame_container;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        UserEntity userEntity = DaoManager.getCurrentUser();
        if (null != userEntity) {
            String phoneNum = userEntity.getPhone();
            if (!TextUtils.isEmpty(phoneNum)) {
                // The fragment is added onto the back stack, so it is the single entry counted in
                // onBackPressed.
                FragmentUtils.add(getSupportFragmentManager(), AuthPhoneCodeFragment.newInstance(1, phoneNum, ""), R.id.container, false, true);
                return;
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back from the first fragment finishes the activity rather than popping to an empty
        // container.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
