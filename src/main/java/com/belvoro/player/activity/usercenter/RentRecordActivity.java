/*
 * Lists the user's membership records. initViews wraps the list in a load manager with an
 * empty-state holder. initData then attaches the adapter and vertical spacing, and loadRecords
 * fetches the records and hands the response to a callback.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.RentRecordAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;
import com.zhangyf.loadmanagerlib.LoadManager;

public class RentRecordActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Wraps the list so loading and empty states can take its place; created in initViews, before
     * initData fills the list.
     */
    LoadManager loadManager;
    RentRecordAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_rent_record;
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initViews() {

        titleView.setLeftBtnImg();
        loadManager = LoadManager.wrap(recyclerView,
                new RentRecordEmptyHolder(this));

    }

    @Override
    protected void initData() {
        adapter = new RentRecordAdapter(activity);
        recyclerView.addItemDecoration(new GridSpacingDecoration().setIncludeEdge(true).setVerticalSpacing(DensityUtils.dp2px(activity, 10f)));
        recyclerView.setAdapter(adapter);
        loadRecords();
    }


    /**
     * 加载会员记录列表
     */
    final void loadRecords() {
        // Whether the adapter already has rows; the callback receives this value as its third and
        // fifth arguments.
        boolean isCache = adapter.getDataCount() > 0;

        // The request is sent with no added parameters.
        RequestModel r = new RequestModel();
        ApiClient.getApi().getRentRecords(r.getPriParams())
                .compose(RxSchedulers.ioMain())
                .subscribe(new RentRecordLoadCallback(this, this, isCache, true, isCache));

    }

    public static void launch(Context context) {
        // Starts the record screen with an empty bundle and no result expected.
        ActivityNavigator.startActivity(context, RentRecordActivity.class, new Bundle());
    }

}
