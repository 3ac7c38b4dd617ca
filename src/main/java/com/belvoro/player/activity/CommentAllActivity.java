/*
 * Shows all comments as a paged list with pull-to-refresh and load-more. initComponents finds the
 * views, and initViews attaches CommentAllRefreshListener. initData installs the adapter and calls
 * autoRefresh to start the first load. loadPage requests a page and passes the result to
 * CommentAllObserver, and showData either resets or extends the list based on the page number the
 * server returns.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.CommentAllAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CommentAllModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentAllActivity extends BaseActivity {
    private TitleView titleView;
    SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    PageInfoModel pageInfo = new PageInfoModel();

    private CommentAllAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_comment_all;
    }

    @Override
    protected void initComponents() {
        titleView = (TitleView) findViewById(R.id.title_view);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initData() {
        adapter = new CommentAllAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Spacing is 10dp converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtils.dp2px(activity, 10.0F)));
        recyclerView.setAdapter(adapter);
        // autoRefresh starts the first load through the refresh listener, so no request is sent
        // directly here.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initViews() {
        titleView.setBgColor(getResources().getColor(R.color.c_1C1C1C), getResources().getColor(R.color.c_E40000));
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        refreshLayout.setOnRefreshLoadMoreListener(new CommentAllRefreshListener(this));
    }

    /**
     * Only the page number is sent, so every caller gets the same global comment list.
     */
    void loadPage(int page) {

        RequestModel requestModel =new RequestModel();

        requestModel.put("page", page);
        ApiClient.getApi().getAllComments(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CommentAllObserver(this, this, false, true));
    }

    void showData(CommentAllModel model){
        // The page number comes from the response, not from the request. When the server reports
        // page 1, for example after a pull-to-refresh, the old items are dropped. For page 2 or
        // later, items are appended. getPaging must be non-null or this throws.
        if(model.getPaging().getCur()==1){
            adapter.clear();
        }
        adapter.addAll(model.getCritics());
    }


    /**
     * 启动页面
     *
     * @param context 上下文
     */
    public static void start(Context context){
        // No extras are needed, so the bundle is empty.
        final Bundle bundle = new Bundle();
        ActivityNavigator.start(context, CommentAllActivity.class, bundle);
    }
}
