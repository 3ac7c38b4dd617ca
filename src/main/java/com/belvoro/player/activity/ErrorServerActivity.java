/*
 * Full-screen message page that shows the text passed to start. parseIntent reads the text from
 * the extras, leaving it null when there are none, and initData puts it into txtDes. onBackPressed
 * is empty, so the back key does not leave this page.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.utils.ActivityNavigator;

public class ErrorServerActivity extends BaseActivity {

    @BindView(R.id.txt_des)
    TextView txtDes;

    public static void start(Context context, String content){
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_content),content);
        ActivityNavigator.startActivity(context,ErrorServerActivity.class,bundle);
    }

    String content;

    @Override
    protected int getLayoutId() {
        return R.layout.act_error_server;
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            content = bundle.getString(getString(R.string.intent_key_content));
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        txtDes.setText(content);
    }

    /**
     * Empty on purpose of the page's rule: skipping super keeps the activity open on back.
     */
    @Override
    public void onBackPressed() {

    }
}
