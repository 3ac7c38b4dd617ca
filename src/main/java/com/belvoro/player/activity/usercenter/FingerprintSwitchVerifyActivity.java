/*
 * Opens a phone-code verification screen for the logged-in user. It closes at once if there is no
 * user, or if the user's phone or token is empty. Otherwise it adds AuthPhoneCodeFragment, built
 * with code 5, the phone and the token, into the container.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.fragment.AuthPhoneCodeFragment;
import com.belvoro.player.utils.ActivityNavigator;
import com.blankj.utilcode.util.FragmentUtils;

public class FingerprintSwitchVerifyActivity extends BaseActivity {

  public static void start(Context context, int requestCode) {
    ActivityNavigator.startForResult(context, FingerprintSwitchVerifyActivity.class, new Bundle(), requestCode);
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
    UserEntity entity = DaoManager.getLoginUser();
    // Each guard calls finish and returns before any fragment is added, so the fragment never gets
    // a null or empty phone or token.
    if (entity == null) {
      finish();
      return;
    }
    String phone = entity.getPhone();
    if (TextUtils.isEmpty(phone)) {
      finish();
      return;
    }
    String token = entity.getToken();
    if (TextUtils.isEmpty(token)) {
      finish();
      return;
    }

    // The 5 is passed to the fragment as given.
    Fragment fragment = AuthPhoneCodeFragment.newInstance(5, phone, token);
    // R.id.container comes from the frame_container layout set in getLayoutId.
    FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.container);
  }

}
