/*
 * Shows behind-the-scenes videos in a two-column grid with pull-to-refresh and load-more. initData
 * only starts the layout's automatic refresh. Pages are requested through the static onLoadPage
 * hook, which the listener set in initViews can call, and responses reach showData through
 * onDataLoaded. The first page replaces the grid and later pages append.
 */
package com.belvoro.player.activity.recommend;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.TidbitsAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.TidbitsHomeModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

// 花絮主页
public class TidbitsHomeActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    TidbitsHomeModel tidbitsHomeModel;
    PageInfoModel pageInfoModel = new PageInfoModel();
    private TidbitsAdapter adapter;

    // 供请求回调类调用
    static void onDataLoaded(TidbitsHomeActivity activity, TidbitsHomeModel model) {
        activity.showData(model);
    }

    // 供刷新监听类调用
    static void onLoadPage(TidbitsHomeActivity activity, int page) {
        // loadPage is private, so this hook is the only way shown to request a page.
        activity.loadPage(page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_tidbits_home;
    }

    @Override
    protected void parseIntent() {
    }

    @Override
    protected void initData() {
        adapter = new TidbitsAdapter(activity);
        // Two columns. The decoration also receives 2, the same as the span count, and 10dp for
        // both of its spacing values.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, DensityUtils.dp2px(activity, 10.0F), DensityUtils.dp2px(activity, 10.0F)));
        recyclerView.setAdapter(adapter);
        // Loads nothing directly; the refresh it triggers is handled by the listener registered in
        // initViews.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initViews() {
        titleView.setBgColor(getResources().getColor(R.color.c_323232), getResources().getColor(R.color.c_E5EAEE));
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        refreshLayout.setOnRefreshLoadMoreListener(new TidbitsRefreshListener(this));
    }

    protected void onReleaseResources() {

    }

    public static void start(Context context) {
        ActivityNavigator.start(context, TidbitsHomeActivity.class, new Bundle());
    }

    // 加载分页数据
    private void loadPage(final int page) {
        RequestModel requestModel = new RequestModel();
        requestModel.put("page", page);
        // Sends the page number unchanged along with device set to 2.
        requestModel.put("device", 2);
        ApiClient.getApiService().getTidbitsHome(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new TidbitsObserver(this, this, false, true));
    }

    private void showData(TidbitsHomeModel tidbitsHomeModel) {
        // A response whose paging reports page 1 clears the grid. For example, 20 videos on page 1
        // and 20 on page 2 leave 40 shown. The response must include paging, and its videos are
        // added without an empty check.
        if (tidbitsHomeModel.getPaging().getCur() == 1) {
            adapter.clear();
        }
        adapter.addAll(tidbitsHomeModel.getVideos());
    }

}
