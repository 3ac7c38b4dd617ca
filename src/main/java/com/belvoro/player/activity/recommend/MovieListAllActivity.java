/*
 * Shows a paged vertical list of movie lists with pull-to-refresh and load-more. initData only
 * starts the layout's automatic refresh. Pages are fetched through the static onLoadPage hook,
 * which the refresh listener set in initViews can call, and each response returns through
 * onDataLoaded to showData. Page 1 replaces the list and later pages add to it.
 */
package com.belvoro.player.activity.recommend;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.recommend.MovieListAdapter;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.model.MovieListAllModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

// 影单
public class MovieListAllActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    MovieListAllModel movieListAllModel;
    PageInfoModel pageInfoModel = new PageInfoModel();
    private MovieListAdapter adapter;

    public static void start(Context context) {
        ActivityNavigator.start(context, MovieListAllActivity.class, new Bundle());
    }

    // 供请求回调类调用
    static void onDataLoaded(MovieListAllActivity activity, MovieListAllModel model) {
        activity.showData(model);
    }

    // 供刷新监听类调用
    static void onLoadPage(MovieListAllActivity activity, int page) {
        // loadPage is private, so in the code shown this hook is the only way to request a page.
        activity.loadPage(page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_movie_list_all;
    }

    @Override
    protected void parseIntent() {
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // One 15dp value sets the spacing between movie lists.
        recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtils.dp2px(activity, 15.0F)));
        adapter = new MovieListAdapter(activity);
        recyclerView.setAdapter(adapter);
        // Fetches nothing directly; the refresh it starts goes to the listener registered in
        // initViews.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initViews() {
        titleView.setBgColor(getResources().getColor(R.color.c_323232), getResources().getColor(R.color.c_E5EAEE));
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        refreshLayout.setOnRefreshLoadMoreListener(new MovieListRefreshListener(this));
    }

    protected void onReleaseResources() {

    }

    // 加载分页数据
    private void loadPage(final int page) {
        RequestModel requestModel = new RequestModel();
        requestModel.put("page", page);
        // Each request carries the page number as given and device set to 2.
        requestModel.put("device", 2);
        ApiClient.getApiService().getMovieListAll(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MovieListObserver(this, this, false, true));
    }

    private void showData(MovieListAllModel movieListAllModel) {
        // The current page the server reports decides between reset and append. Page 1 clears the
        // list, so page 1 with 10 items followed by page 2 with 10 more shows 20. The response
        // must contain paging, and its list is added without an empty check.
        if (movieListAllModel.getPaging().getCur() == 1) {
            adapter.clear();
        }
        adapter.addAll(movieListAllModel.getFavList());
    }

}
