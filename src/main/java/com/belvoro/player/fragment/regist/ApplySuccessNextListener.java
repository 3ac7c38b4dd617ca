/*
 * Next button on the application-success page. It moves the registration activity to the
 * movie-genre picker and passes a boolean true under the intent_key_boolean string key.
 */
package com.belvoro.player.fragment.regist;

import android.os.Bundle;
import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.activity.RegistActivityNew;

/**
 * 申请成功后进入选择电影流派，按3步骤的流程显示
 */
class ApplySuccessNextListener implements View.OnClickListener {

    final ApplySuccessFragment fragment;

    ApplySuccessNextListener(ApplySuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // showFragment exists on RegistActivityNew, so when the fragment sits in any other context
        // the click does nothing.
        if (fragment.context instanceof RegistActivityNew) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(fragment.context.getString(R.string.intent_key_boolean), true);
            ((RegistActivityNew) fragment.context).showFragment(UserMovieTypeFragment.class, bundle);
        }
    }
}
