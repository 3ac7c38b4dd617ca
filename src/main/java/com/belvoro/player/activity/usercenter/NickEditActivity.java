/*
 * Hosts a single-text-field fragment prefilled with the logged-in user's nickname in a plain
 * container layout. It is launched with startForResult under the caller's request code.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.FragmentUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.fragment.SingleEditTextFragment;
import com.belvoro.player.utils.ActivityNavigator;

/**
 * @Description 修改昵称
 */
public class NickEditActivity extends BaseActivity {

    public static void start(Context context, int requestCode) {
        // No extras are sent; the nickname is read from the stored login user in initData instead.
        Bundle bundle = new Bundle();
        ActivityNavigator.startForResult(context, NickEditActivity.class, bundle, requestCode);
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
        // With no logged-in user there is nothing to edit, so the screen closes straight away
        // without adding a fragment.
        if (user != null) {
            FragmentUtils.add(getSupportFragmentManager(), SingleEditTextFragment.newInstance(0,user.getNickname()), R.id.container);
        } else {
            finish();
        }
    }
}
