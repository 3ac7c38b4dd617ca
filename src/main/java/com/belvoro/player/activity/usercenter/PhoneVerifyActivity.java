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
 * @Description 验证码验证页。
 */
public class PhoneVerifyActivity extends BaseActivity {

    /**
     * Takes no extras; phone and login token come from the logged-in user in initData.
     */
    public static void start(Context context, int requestCode) {
        Bundle bundle = new Bundle();
        ActivityNavigator.startForResult(context, PhoneVerifyActivity.class, bundle, requestCode);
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
        // Verification needs both a phone and the login token; if either is empty, or no one is logged
        // in, the screen closes.
        UserEntity user = DaoManager.getLoginUser();
        if (user != null) {
            String phone = user.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                String token = user.getToken();
                if (!TextUtils.isEmpty(token)) {
                    // Return skips the finish below once the code fragment is shown.
                    FragmentUtils.add(getSupportFragmentManager(), AuthPhoneCodeFragment.newInstance(0,phone,token), R.id.container);
                    return;
                }
            }
        }
        finish();
    }
}
