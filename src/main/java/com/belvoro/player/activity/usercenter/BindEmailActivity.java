/*
 * Hosts one of two fragments in R.id.container, depending on whether the logged-in user already
 * has an email. Without an email, SingleEditTextFragment is shown directly. With one,
 * AuthPhoneCodeFragment is shown first with that email. With no logged-in user, the activity
 * finishes at once.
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
import com.belvoro.player.fragment.SingleEditTextFragment;
import com.belvoro.player.utils.ActivityNavigator;

/**
 * 绑定邮箱，首先判断是否已绑，如果绑定过则先验证邮箱，验证成功后再进行邮箱绑定
 */

public class BindEmailActivity extends BaseActivity {
    public static void start(Context context) {
        ActivityNavigator.navigate(context, BindEmailActivity.class, new Bundle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_container;
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        UserEntity user = DaoManager.getLoginUser();
        if (user != null) {
            String email = user.getEmail();
            if (TextUtils.isEmpty(email)) {
                // Both branches add their fragment with isAddStack true, so even this first
                // fragment counts as a back stack entry.
                FragmentUtils.add(getSupportFragmentManager(), SingleEditTextFragment.newInstance(2, email), R.id.container, false, true);
            } else {
                FragmentUtils.add(getSupportFragmentManager(), AuthPhoneCodeFragment.newInstance(6, "", email), R.id.container, false, true);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        // Finishing at one entry or fewer avoids popping the first fragment and leaving the
        // container empty. Deeper entries are popped normally by super.
        if (backStackEntryCount <= 1) {
            finish();
            return;
        }
        super.onBackPressed();
    }
}
