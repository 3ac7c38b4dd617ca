/*
 * Decides which email screen to show for the logged-in user. With a non-empty stored email it adds
 * HasBindFragment, otherwise BindEmailFragment, both into R.id.container. With no logged-in user
 * the screen closes at once. onBackPressed chooses between popping a fragment and closing the
 * screen.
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
import com.belvoro.player.fragment.email.BindEmailFragment;
import com.belvoro.player.fragment.email.BindEmailSuccFragment;
import com.belvoro.player.fragment.email.HasBindFragment;
import com.belvoro.player.utils.ActivityNavigator;

/**
 * 用户邮箱
 */
public class UserInfoEmailActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.act_user_info_email;
    }

    @Override
    protected void parseIntent() {
    }

    /**
     * 是否已绑定邮箱
     */
    private boolean hasBound = false;

    @Override
    protected void initData() {

        UserEntity entity = DaoManager.getLoginUser();

        if (entity != null) {
            hasBound = !TextUtils.isEmpty(entity.getEmail());
            if(hasBound){
                // The last argument adds this first fragment to the back stack, so the stack
                // already holds one entry before any later step.
                FragmentUtils.add(getSupportFragmentManager(), HasBindFragment.newInstance(), R.id.container, false, true);
            }else{
                FragmentUtils.add(getSupportFragmentManager(), BindEmailFragment.newInstance(), R.id.container, false, true);
            }
        }else{
            finish();
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onBackPressed() {
        // Pops only when more than the initial entry is stacked, so back never leaves an empty
        // container. Once BindEmailSuccFragment is present, back closes the whole screen instead
        // of returning to the binding form.
        if(getSupportFragmentManager().getBackStackEntryCount()>1 && FragmentUtils.findFragment(getSupportFragmentManager(), BindEmailSuccFragment.class)==null){
            super.onBackPressed();
        }else{
            finish();
        }

    }

    public static void start(Context mContext) {
        ActivityNavigator.startActivity(mContext, UserInfoEmailActivity.class, new Bundle());
    }
}
