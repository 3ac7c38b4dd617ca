/*
 * Shows every preview video in one vertical list, built by flattening the year groups of a single
 * response. initData attaches the adapter and calls loadData, whose callback object hands the
 * model back through onDataLoaded. showData rebuilds the whole list on each call and copies each
 * group's year onto that group's first item.
 */
package com.belvoro.player.activity.recommend;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.recommend.PreviewAdapter;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.model.PreviewHomeModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.widget.TitleView;

import java.util.ArrayList;

public class PreviewHomeActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    PreviewHomeModel previewHomeModel;
    private PreviewAdapter adapter;

    // 供请求回调类调用
    static void onDataLoaded(PreviewHomeActivity activity, PreviewHomeModel model) {
        activity.showData(model);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_preview_home;
    }

    @Override
    protected void parseIntent() {
    }

    @Override
    protected void initData() {
        adapter = new PreviewAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    protected void initViews() {
        titleView.setBgColor(getResources().getColor(R.color.c_323232), getResources().getColor(R.color.c_E5EAEE));
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
    }

    protected void onReleaseResources() {

    }

    public static void start(Context context) {
        ActivityNavigator.start(context, PreviewHomeActivity.class, new Bundle());
    }

    private void loadData() {
        RequestModel requestModel = new RequestModel();
        // No parameters are added before getPriParams, unlike the paged screens.
        ApiClient.getApiService()
                .getPreviewHome(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new PreviewHomeObserver(this, this));
    }

    private void showData(PreviewHomeModel previewHomeModel) {
        // Clearing first means a repeated response replaces the list instead of extending it.
        adapter.clear();
        ArrayList<PreviewHomeModel.VideosComModel.ListModel> list = new ArrayList<>();
        for (int i = 0, size = previewHomeModel.getVideosCom().size(); i < size; i++) {
            PreviewHomeModel.VideosComModel videosComModel = previewHomeModel.getVideosCom().get(i);
            // 每组首项带上年份
            if (ListUtils.isNotEmpty(videosComModel.getList())) {
                // Writes the year into the response's own item object. For example, groups of 3, 0
                // and 2 items give a 5-item list in which positions 0 and 3 carry their group's
                // year, and the empty group adds nothing.
                videosComModel.getList().get(0).setYear(videosComModel.getYear());
            }
            // addAll runs for every group, so each group's list must be non-null even when it is
            // empty.
            list.addAll(previewHomeModel.getVideosCom().get(i).getList());
        }
        adapter.addAll(list);
    }

}
