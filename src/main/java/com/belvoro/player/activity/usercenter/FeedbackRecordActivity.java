/*
 * Shows the feedback record list in a FeedRecordFragment and opens FeedbackActivity from the
 * bottom bar. When that screen returns RESULT_OK, the fragment is told to refresh.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.fragment.feedback.FeedRecordFragment;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.widget.TitleView;
import com.blankj.utilcode.util.FragmentUtils;

public class FeedbackRecordActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    /**
     * Created in initData; onActivityResult assumes it is already set.
     */
    private FeedRecordFragment feedRecordFragment;

    public static void start(Context context) {
        Bundle bundle = new Bundle();
        ActivityNavigator.start(context, FeedbackRecordActivity.class, bundle);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_feed_back_record;
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initData() {
        feedRecordFragment = new FeedRecordFragment();
        FragmentUtils.add(getSupportFragmentManager(), feedRecordFragment, R.id.container, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 22 is the request code onViewClicked uses to start FeedbackActivity, so its successful
        // return marks the list for refresh.
        if (requestCode == 22) {
            if (resultCode == RESULT_OK) {
                feedRecordFragment.setNeedRefresh(true);
            }
        }
    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();
    }


    @OnClick(R.id.ll_bottom)
    public void onViewClicked() {
        // Reached through the binding's debounced listener on ll_bottom.
        FeedbackActivity.start(activity, 22);
    }
}
