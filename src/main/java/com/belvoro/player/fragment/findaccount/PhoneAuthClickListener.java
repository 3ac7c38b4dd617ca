package com.belvoro.player.fragment.findaccount;

import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.belvoro.player.R;

class PhoneAuthClickListener implements View.OnClickListener {
    final InputPhoneAndEmailFragment fragment;

    PhoneAuthClickListener(InputPhoneAndEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the new phone (in code) is stored here; phone and email in bindData stay as they were.
        if (fragment.validateInput()) {
            fragment.bindData.code = fragment.editPhone.getText().toString();
            //弹出验证码输入界面.
            FragmentUtils.replace(fragment.getFragmentManager(), InputAuthCodeFragment.newInstance(3, fragment.bindData),
                    R.id.container, true);
        }
    }
}
