/*
 * Hosts an InsightFragment for a list of preview clips and passes it the list and the selected
 * position from the launching intent. start packs both into a bundle and opens the screen, using a
 * scale-up animation from the cover view when that view is visible. Back presses are ignored while
 * the fragment reports a playing video.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.fragment.InsightFragment;
import com.belvoro.player.model.PrevueModel;
import com.belvoro.player.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class ClipsListActivity extends BaseActivity {
    /**
     * 片段列表
     */
    private InsightFragment insightFragment;
    public static void start(Context context, List<PrevueModel> models, int selectPos,View coverView){
        Bundle bundle = new Bundle();
        bundle.putInt(context.getString(R.string.intent_key_integer),selectPos);
        // The cast requires models to be an ArrayList at runtime; any other List type throws
        // ClassCastException here.
        bundle.putParcelableArrayList(context.getString(R.string.intent_key_parcelable_array_list),
                (ArrayList<? extends Parcelable>) models);
        if(coverView!=null&&coverView.getVisibility()==View.VISIBLE){
            //从封面位置展开打开页面
            androidx.core.app.ActivityOptionsCompat options = androidx.core.app.ActivityOptionsCompat.makeScaleUpAnimation(coverView, 0, 0, coverView.getMeasuredWidth(), coverView.getMeasuredHeight());
            // The scale-up starts from the cover view's top-left corner and spans its measured
            // width and height.
            Intent intent = new Intent(context, ClipsListActivity.class);
            intent.putExtras(bundle);
            ContextCompat.startActivity(context, intent, options.toBundle());
        }else{
            ActivityNavigator.startActivity(context, ClipsListActivity.class,bundle);
        }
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
        insightFragment = new InsightFragment();
        // The whole extras bundle, with both the list and the position keys, becomes the
        // fragment's arguments.
        insightFragment.setArguments(getIntent().getExtras());
        com.blankj.utilcode.util.FragmentUtils.replace(getSupportFragmentManager(),insightFragment,R.id.container);
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs only when the fragment is missing, not added, or not playing
        // a video.
        if(insightFragment==null||!insightFragment.isAdded()||!insightFragment.isVideoPlaying()){
            super.onBackPressed();
        }
    }
}
