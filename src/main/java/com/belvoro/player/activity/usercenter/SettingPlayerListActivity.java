/*
 * Shows a single-choice list of option labels and returns the chosen one to the screen that
 * started it. start packs the current index, the labels and a title into a Bundle and launches for
 * a result. parseIntent unpacks them, and initData builds an OptionListAdapter preselected at that
 * index. finish sends back the adapter's selected label and index. The same string keys carry the
 * label list in and the single label out.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.OptionListAdapter;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.widget.TitleView;

import java.util.ArrayList;

/**
 * 播放设置属性列表选项
 */
public class SettingPlayerListActivity extends BaseActivity {
    private TitleView titleView;

    /**
     * 选项列表
     */
    private RecyclerView recyclerView;
    /**
     * Stays 0 when no extras arrive, so the first row is preselected.
     */
    private int selectedIndex;
    private ArrayList<String> items;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.act_setting_player_list;
    }

    OptionListAdapter adapter;

    @Override
    public void finish() {
        // Every exit through finish reports RESULT_OK with the adapter's current selection, so
        // leaving without tapping returns the index that came in. With no labels, no result is set
        // and the caller receives Android's default RESULT_CANCELED.
        if (ListUtils.isNotEmpty(items)) {
            Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.intent_key_string), adapter.getSelectedText());
            bundle.putInt(getString(R.string.intent_key_integer), adapter.getSelectedIndex());
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }


    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    @Override
    protected void initData() {
        // Relies on parseIntent having set items and selectedIndex, and on initViews having found
        // the views.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtils.dp2px(activity, 1.0F)));
        adapter = new OptionListAdapter(activity, items);
        adapter.setSelectedIndex(selectedIndex);
        recyclerView.setAdapter(adapter);
        initListeners();
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectedIndex = bundle.getInt(getString(R.string.intent_key_integer), 0);
            items = bundle.getStringArrayList(getString(R.string.intent_key_string));
            title = bundle.getString(getString(R.string.intent_key_name));
        }
    }

    private void initListeners() {
        titleView.setLeftBtnImg();
        titleView.setTitle(title);
        adapter.setItemClickListener(new SettingListItemListener(this));
    }


    /**
     * The last argument is the request code handed back in the caller's onActivityResult. position
     * becomes the preselected index: for example, 1 highlights the second label.
     */
    public static void start(Context mContext, int position, String title, ArrayList<String> items, int intent) {
        Bundle bundle = new Bundle();
        bundle.putInt(mContext.getString(R.string.intent_key_integer), position);
        bundle.putStringArrayList(mContext.getString(R.string.intent_key_string), items);
        bundle.putString(mContext.getString(R.string.intent_key_name), title);
        ActivityNavigator.startActivityForResult(mContext, SettingPlayerListActivity.class, bundle, intent);
    }

}
