/*
 * Runs the account-recovery flow. start puts an optional account string into the intent bundle,
 * and parseIntent reads it back. initData copies it into a BindDataModel as the phone value and
 * places the first InputPhoneAndEmailFragment in the frame container. BindDataModel is the
 * parcelable carrier of phone, email, code, password and extra strings handed to that fragment.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FragmentUtils;
import com.belvoro.player.R;
import com.belvoro.player.fragment.findaccount.InputPhoneAndEmailFragment;
import com.belvoro.player.utils.ActivityNavigator;

public class FindAccountActivity extends BaseActivity {
    /**
     * Set only by parseIntent. It stays null when the intent has no extras or no value under the
     * data key, and initData then passes a null phone on.
     */
    private String accountInput;

    public static class BindDataModel implements Parcelable {
        public String phone;
        public String email;
        public String code;
        public String password;
        public String extra;

        public static final Parcelable.Creator<FindAccountActivity.BindDataModel> CREATOR = new Parcelable.Creator<FindAccountActivity.BindDataModel>() {
            @Override
            public FindAccountActivity.BindDataModel createFromParcel(Parcel source) {
                return new FindAccountActivity.BindDataModel(source);
            }

            @Override
            public FindAccountActivity.BindDataModel[] newArray(int size) {
                return new FindAccountActivity.BindDataModel[size];
            }
        };


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in a fixed order that the Parcel constructor reads back in the
            // same order, so reordering either side moves every value into the wrong field.
            dest.writeString(this.phone);
            dest.writeString(this.email);
            dest.writeString(this.code);
            dest.writeString(this.password);
            dest.writeString(this.extra);
        }

        public BindDataModel() {
        }

        protected BindDataModel(Parcel in) {
            this.phone = in.readString();
            this.email = in.readString();
            this.code = in.readString();
            this.password = in.readString();
            this.extra = in.readString();
        }
    }

    /**
     * A null accountInput is stored as is, so the recovery flow then starts with no prefilled
     * phone.
     */
    public static void start(Context context, @Nullable String accountInput) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_data), accountInput);
        ActivityNavigator.start(context, FindAccountActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_container;
    }


    @Override
    protected void initData() {
        BindDataModel dataModel = new BindDataModel();
        dataModel.phone = accountInput;
        // The last argument adds this first fragment to the back stack, which is why onBackPressed
        // sees a count of 1 on the first page.
        FragmentUtils.replace(getSupportFragmentManager(), InputPhoneAndEmailFragment.newInstance(0, dataModel), R.id.container, true);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            accountInput = bundle.getString(getString(R.string.intent_key_data));
        }
    }

    @Override
    public void onBackPressed() {
        // At a count of 1 only the first page is left, and popping it would leave an empty
        // container, so the activity finishes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) { //第一个fragment不可回退
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
