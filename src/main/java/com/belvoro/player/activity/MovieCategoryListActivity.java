/*
 * Shows the movies of one category in a three-column grid with pull-to-refresh and load-more.
 * start writes the category id and title as Intent extras, and parseIntent reads them back.
 * initViews sets the title, wraps the refresh layout in a LoadManager and shows its loading state.
 * initData builds the grid and requests the current page. Each loadPage call sends the category id
 * and page number and hands the reply to MovieCategoryListSubscriber, together with whether the
 * grid already had items.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.MovieListAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhangyf.loadmanagerlib.LoadManager;

/**
 * Paged grid of movies in one category. onRefresh resets paging and reloads. onLoadMore loads the next page only if
 * pageInfo.increment() allows it.
 */
public class MovieCategoryListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    MovieListAdapter movieAdapter;
    /**
     * Created in initViews around refreshLayout with a listener that receives this activity. It is
     * package-visible, so classes in this package can change its state.
     */
    LoadManager loadService;

    private GridLayoutManager layoutManager;

    private GridSpacingDecoration spaceDecoration;

    private String categoryId, categoryTitle;

    /**
     * Shared page cursor. onRefresh resets it, onLoadMore advances it, and every loadPage call
     * receives its getCur() value.
     */
    PageInfoModel pageInfo = new PageInfoModel();

    @Override
    protected void initData() {

        movieAdapter = new MovieListAdapter(activity);
        // Tags the adapter with the category id, which is null if the Intent had no extras.
        movieAdapter.setListTag(categoryId);

        // The 3 columns here must match setSpanCount(3) below, or the spacing is worked out for
        // the wrong number of columns.
        layoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(layoutManager);

        spaceDecoration = new GridSpacingDecoration()
                .setHorizontalSpacing(DensityUtils.dp2px(activity, 8))
                .setVerticalSpacing(DensityUtils.dp2px(activity, 8))
                .setIncludeEdge(true)
                .setSpanCount(3);
        recyclerView.addItemDecoration(spaceDecoration);

        recyclerView.setAdapter(movieAdapter);

        loadPage(pageInfo.getCur());
    }

    @Override
    protected void parseIntent() {
        Bundle paras = getIntent().getExtras();
        if (null != paras) {
            // The keys are string resources, the same ones start writes, so the two sides stay in
            // step.
            categoryId = paras.getString(getString(R.string.intent_key_id));
            categoryTitle = paras.getString(getString(R.string.intent_key_title));
        }
    }

    @Override
    protected void initViews() {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.c_151515));
        BarUtils.addMarginTopEqualStatusBarHeight(titleView);

        titleView.setBgColor(ContextCompat.getColor(activity, R.color.c_151515), ContextCompat.getColor(activity, R.color.white));
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        titleView.setTitle(categoryTitle);

        // The LoadManager wraps the refresh layout, and showLoading puts it in its loading state
        // before the first page arrives.
        loadService = LoadManager.wrap(refreshLayout, new MovieCategoryLoadListener(this));
        loadService.showLoading();

        // This activity handles both the refresh callback and the load-more callback.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The cursor is reset before loading, so a pull-to-refresh asks for the first page again.
        pageInfo.resetPage();
        loadPage(pageInfo.getCur());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When increment() returns false no request goes out, so the load-more indicator is
        // finished here. The field is used, not the parameter of the same name.
        if (!pageInfo.increment()) {
            this.refreshLayout.finishLoadMore();
        } else {
            loadPage(pageInfo.getCur());
        }
    }

    public static void start(Context context, String categoryId, String categoryTitle) {
        Bundle paras = new Bundle();
        paras.putString(context.getString(R.string.intent_key_id), categoryId);
        paras.putString(context.getString(R.string.intent_key_title), categoryTitle);
        ActivityNavigator.start(context, MovieCategoryListActivity.class, paras);
    }

    private void loadPage(int pageIdx) {

        // Measured before the request: false on the first load while the adapter is empty, true on
        // a refresh or load-more once items are showing. The subscriber receives this flag.
        boolean hasItem = movieAdapter.getItemCount() > 0;

        RequestModel requestModel = new RequestModel();
        requestModel.put("tagid", categoryId);
        // The page number sent is the value the caller read from pageInfo, for example the reset
        // value on refresh or the advanced value on load-more.
        requestModel.put("page", pageIdx);

        ApiClient.getApi().getCategoryMoviesByPage(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MovieCategoryListSubscriber(this, this, hasItem));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_movie_category_list;
    }
}
