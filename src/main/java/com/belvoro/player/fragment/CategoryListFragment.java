/*
 * Shows the movies for one tag id in a pull-to-refresh list with two display modes: a three-column
 * grid of single movies fed by gridAdapter, or a vertical list of category groups fed by
 * footAdapter with an inflated button row as its footer. loadData builds both adapters and fires
 * the first request, whose callback receives this fragment. Paging state lives in pageInfo, which
 * onLoadMore advances before each page request. On recreation, onActivityCreated reads the saved
 * lists and onResume replays them, choosing the mode and rebuilding the RecyclerView.
 */
package com.belvoro.player.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.CategoryMovieListAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.MovieListAdapter2;
import com.belvoro.player.config.App;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CategoryMovieListModel;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * One tag's movies, shown either as a three-column grid (gridAdapter) or as a list of category
 * groups with an "all movies" footer (footAdapter). onRefresh reloads the first page and
 * onLoadMore requests the next one.
 */
public class CategoryListFragment extends BaseFirstResumeFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private String title;

    private View footView;
    private Button allButton;

    /**
     * Read from the arguments in initViews. It is sent as the "tagid" parameter of every request
     * and set as the grid adapter's list tag.
     */
    String tagId;

    /**
     * Replaced by the saved copy when the fragment is recreated with a grid list. onLoadMore
     * advances it and reads its current page.
     */
    PageInfoModel pageInfo = new PageInfoModel();
    com.zhangyf.loadmanagerlib.LoadManager loadManager;

    /**
     * Set only when onActivityCreated gets a saved state. The next onResume clears it, so the
     * restore runs once.
     */
    private boolean restoring = false;

    MovieListAdapter2 gridAdapter;
    LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;
    CategoryMovieListAdapter footAdapter;

    GridSpacingDecoration linearItemDecoration;
    RecyclerView.ItemDecoration gridItemDecoration;

    /**
     * Read back from saved state in onActivityCreated. Whichever list is non-empty decides the
     * mode onResume restores, and onSaveInstanceState writes them out again.
     */
    ArrayList<MovieListItemModel> movieList;
    ArrayList<CategoryMovieListModel> categoryMovieList;

    /**
     * Both values go into the arguments Bundle under string-resource keys. initViews reads them
     * back with the same keys, so they survive recreation.
     */
    public static CategoryListFragment newInstance(String tagId, String title) {
        Bundle args = new Bundle();
        args.putString(App.getInstance().getString(R.string.intent_key_id), tagId);
        args.putString(App.getInstance().getString(R.string.intent_key_title), title);
        CategoryListFragment fragment = new CategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_category_list;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tagId = bundle.getString(getString(R.string.intent_key_id));
            title = bundle.getString(getString(R.string.intent_key_title));
        }
    }

    @Override
    public void initListeners() {
        // rootView is passed only for layout params and the view is not attached. initAdapters
        // adds this view as footAdapter's footer, so it must exist before initAdapters runs.
        footView = LayoutInflater.from(context).inflate(R.layout.item_foot_category_all_movie, (ViewGroup) rootView, false);
        allButton = footView.findViewById(R.id.btn_all_category);
    }

    @Override
    protected void loadData() {
        // The adapters are built before the request because loadFirstPage reads their item counts.
        initAdapters();
        loadFirstPage();

        //次数统计
        DaoManager.saveJsonRecord(StatisticsParams.create("scene_id", "3.1", "tagid", tagId));
    }

    private void initAdapters() {
        gridAdapter = new MovieListAdapter2(context);
        // List type 23 and the tag id are handed to the grid adapter unchanged.
        gridAdapter.setListType(23);
        gridAdapter.setListTag(tagId);

        gridLayoutManager = new GridLayoutManager(context, 3);
        // Sets 8dp gaps between and around the cells. The span count of 3 must match the grid
        // manager's three columns.
        gridItemDecoration = new GridSpacingDecoration()
                .setHorizontalSpacing(DensityUtils.dp2px(context, 8.0F))
                .setVerticalSpacing(DensityUtils.dp2px(context, 8.0F))
                .setIncludeEdge(true)
                .setSpanCount(3);

        footAdapter = new CategoryMovieListAdapter(context);
        footAdapter.addFooterView(footView);

        linearLayoutManager = new LinearLayoutManager(context);
        // Uses only vertical spacing of 10dp, edges included, for the category-group list.
        linearItemDecoration = new GridSpacingDecoration()
                .setVerticalSpacing(DensityUtils.dp2px(context, 10.0F))
                .setIncludeEdge(true);
    }

    @Override
    public void initData() {
        // The button text embeds the title from the arguments; a null title is formatted as
        // "null".
        allButton.setText(String.format("全部%s电影", title));
        allButton.setOnClickListener(new CategoryFilterClickListener(this));
        loadManager = com.zhangyf.loadmanagerlib.LoadManager.wrap(refreshLayout, new CategoryRefreshClickListener(this));
        loadManager.showLoading();
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void loadFirstPage() {
        // True once either adapter holds data, so a first load and a reload reach the callback
        // with different flags. The callback gets this fragment twice, as owner and as loading
        // listener.
        boolean loading = gridAdapter.getItemCount() > 0 || footAdapter.getDataCount() > 0;
        RequestModel model = new RequestModel();
        model.put("tagid", tagId);
        model.setApiVersion(2);
        ApiClient.getApi().getCategoryMovies(model.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CategoryMovieListLoadCallback(this, this, loading));
    }

    /**
     * Fetches the given page number through the paged endpoint. Unlike loadFirstPage, it adds the
     * "page" parameter and uses CategoryListLoadCallback.
     */
    void loadPage(int page) {
        boolean loading = gridAdapter.getItemCount() > 0 || footAdapter.getDataCount() > 0;
        RequestModel model = new RequestModel();
        model.put("tagid", tagId);
        model.put("page", page);
        model.setApiVersion(2);
        ApiClient.getApi().getCategoryMoviesByPage(model.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CategoryListLoadCallback(this, this, loading));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPage();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // increment runs before the request, so getCur already names the page being fetched. When
        // it reports no further page, the footer spinner is stopped and a message is shown instead
        // of sending a request.
        if (!pageInfo.increment()) {
            this.refreshLayout.finishLoadMore();
            showErrorMessage("已全部加载");
            return;
        }
        loadPage(pageInfo.getCur());
    }

    /**
     * 滑到顶部刷新
     */
    public void scrollToTopAndRefresh() {
        // Nothing happens when the views are unbound, the list is hidden, or there is no adapter
        // or no rows.
        if (refreshLayout != null && recyclerView != null && recyclerView.isShown() && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) {
            // autoRefresh then triggers the listener set in initData, which calls loadFirstPage.
            recyclerView.scrollToPosition(0);
            //再次刷新
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // The rebuild is deferred to onResume, when the views and load manager exist; the
            // inherited firstResume flag is cleared as well.
            restoring = true;
            firstResume = false;
            // Each key is optional. onSaveInstanceState writes none of them when the data exceeds
            // 40 movies, and onResume then falls back to loadFirstPage.
            if (savedInstanceState.containsKey(getString(R.string.intent_key_parcelable_array_list))) {
                movieList = savedInstanceState.getParcelableArrayList(getString(R.string.intent_key_parcelable_array_list));
            }
            if (savedInstanceState.containsKey(getString(R.string.intent_key_data))) {
                pageInfo = savedInstanceState.getParcelable(getString(R.string.intent_key_data));
            }
            if (savedInstanceState.containsKey(getString(R.string.intent_key_parcelable))) {
                categoryMovieList = savedInstanceState.getParcelableArrayList(getString(R.string.intent_key_parcelable));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        footView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (restoring) {
            restoring = false;
            // Fresh adapters are built here. The category list is checked first, so it wins if
            // both lists were saved.
            initAdapters();
            if (ListUtils.isNotEmpty(categoryMovieList)) {
                loadManager.showContent();
                // Grouped mode has no paging, so load-more is disabled. Grid mode re-enables it
                // and restores its footer state from pageInfo.
                this.refreshLayout.setEnableLoadMore(false);
                resetRecyclerView();
                recyclerView.addItemDecoration(linearItemDecoration);
                recyclerView.setLayoutManager(linearLayoutManager);
                footAdapter.clear();
                footAdapter.addAll(categoryMovieList);
                recyclerView.setAdapter(footAdapter);

            } else if (ListUtils.isNotEmpty(movieList)) {
                this.refreshLayout.setEnableLoadMore(true);
                loadManager.showContent();
                resetRecyclerView();
                recyclerView.addItemDecoration(gridItemDecoration);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(gridAdapter);
                // noMoreByPage decides whether the footer shows the no-more-data state or stays
                // ready for another onLoadMore.
                if (pageInfo.noMoreByPage()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                gridAdapter.setData(movieList);
            } else {
                // Nothing usable was saved, for example because the list held more than 40 movies,
                // so the data is fetched again.
                loadFirstPage();
            }
        }
    }

    /**
     * Detaches the adapter and layout manager and removes only the decoration at index 0. Both
     * onResume paths add one decoration each, so switching modes does not stack spacing.
     */
    final void resetRecyclerView() {
        if (recyclerView.getAdapter() != null) {
            recyclerView.setAdapter(null);
        }
        if (recyclerView.getLayoutManager() != null) {
            recyclerView.setLayoutManager(null);
        }
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // pageInfo is saved only together with the grid list, because only grid mode pages.
        if (ListUtils.isNotEmpty(movieList)) {
            //只缓存40个
            if (movieList.size() > 40) {
                // A list over 40 movies is not saved at all. With 41 movies, for example, the
                // bundle gets none of these keys.
                return;
            }
            outState.putParcelableArrayList(getString(R.string.intent_key_parcelable_array_list), movieList);
            outState.putParcelable(getString(R.string.intent_key_data), pageInfo);
        } else if (ListUtils.isNotEmpty(categoryMovieList)) {
            //缓存movie个数应该不超过40个
            int count = 0;
            // Sums movies across groups and stops early. Groups of 15, 15 and 12 give running
            // totals of 15, 30 and 42; 42 exceeds 40, so the groups are not saved.
            for (int i = 0; i < categoryMovieList.size(); i++) {
                count += categoryMovieList.get(i).getMovlist().size();
                if (count > 40) {
                    return;
                }
            }
            outState.putParcelableArrayList(getString(R.string.intent_key_parcelable), categoryMovieList);
        }
    }
}
