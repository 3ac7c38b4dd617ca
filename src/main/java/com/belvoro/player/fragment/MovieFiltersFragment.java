/*
 * Builds a movie browsing screen from a category set. newInstance flattens the set's
 * comprehensive, tag, area and year lists into four filter lists and a preselected category index,
 * all packed into the arguments. initViews reads them back, and bindEvents turns them into four
 * single-choice row adapters plus a result grid. searchMovies reads the current choice in every
 * row and sends one request for a page of 20 to the search endpoint, handing the reply to a
 * subscriber that also receives this fragment. pageInfo is the page cursor shared by the first
 * search, pull-to-refresh and load-more, and updateTipText writes the current choices into the tip
 * bar.
 */
package com.belvoro.player.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.belvoro.player.R;
import com.belvoro.player.activity.SearchMovieActivity;
import com.belvoro.player.adapter.CategoryFilterAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.SearchResultAdapter;
import com.belvoro.player.config.App;
import com.belvoro.player.config.Urls;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CategorySetModel;
import com.belvoro.player.model.MovieTagModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * Filter screen with four single-choice rows (order, category, area, year) above a result grid
 * whose spacing is set for three columns. The fragment itself receives the refresh and load-more
 * callbacks onRefresh and onLoadMore below.
 */
public class MovieFiltersFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    /**
     * Grid adapter for the results; its item count tells searchMovies whether results are already
     * on screen when a new request starts.
     */
    SearchResultAdapter movieAdapter;

    @BindView(R.id.recycler_view_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.recycler_view_category)
    RecyclerView recyclerViewCategory;
    @BindView(R.id.recycler_view_area)
    RecyclerView recyclerViewArea;
    @BindView(R.id.recycler_view_year)
    RecyclerView recyclerViewYear;
    /**
     * One adapter per filter row, all created in bindEvents; while they are null, updateTipText
     * and searchMovies return without doing anything.
     */
    CategoryFilterAdapter orderAdapter, categoryAdapter, areaAdapter, yearAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_fake_search)
    RelativeLayout rlFakeSearch;
    @BindView(R.id.txt_search_default)
    TextView txtSearchDefault;
    @BindView(R.id.img_left)
    ImageView imgLeft;

    /**
     * Filled only from the arguments in initViews; with no arguments the lists stay null and
     * categoryIndex stays 0.
     */
    private ArrayList<CategorySetModel.FiltersModel> orderFilters, categoryFilters, areaFilters, yearFilters;
    private int categoryIndex;
    private String defaultSearch;
    @BindView(R.id.txt_tip)
    TextView txtTip;

    /**
     * Page cursor shared by the first search in bindEvents, onRefresh and onLoadMore.
     */
    PageInfoModel pageInfo = new PageInfoModel();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_movie_filters;
    }

    @Override
    protected void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Each key is the same string resource that newInstance wrote under, so every list
            // comes back from the key it was stored with.
            orderFilters = arguments.getParcelableArrayList(getString(R.string.intent_key_type));
            categoryFilters = arguments.getParcelableArrayList(getString(R.string.intent_key_parcelable_array_list));
            areaFilters = arguments.getParcelableArrayList(getString(R.string.intent_key_parcelable));
            yearFilters = arguments.getParcelableArrayList(getString(R.string.intent_key_data));
            categoryIndex = arguments.getInt(getString(R.string.intent_key_integer));
            defaultSearch = arguments.getString(getString(R.string.intent_key_string));
        }
    }

    /**
     * Returns null when model is null, so callers must check the result before using it. Order
     * entries carry the sort value as text, category entries the tag id, area entries an empty
     * type and year entries the year type as text, each with its display name. For example, index
     * 2 is stored as 3, which selects the third tag, because position 0 is taken by the extra
     * entry.
     */
    public static MovieFiltersFragment newInstance(CategorySetModel model, int index, String defaultSearch) {
        if (model == null) return null;
        ArrayList<CategorySetModel.FiltersModel> order = new ArrayList<>();
        for (int ii = 0; ii < model.getComprehensive().size(); ii++) {
            order.add(new CategorySetModel.FiltersModel(model.getComprehensive().get(ii).getSort() + "", model.getComprehensive().get(ii).getNameChs()));
        }
        ArrayList<CategorySetModel.FiltersModel> category = new ArrayList<>();
        // This entry has an empty type; when it is selected, searchMovies sends an empty tag.
        category.add(new CategorySetModel.FiltersModel("", "全部分类"));
        for (int ii = 0; ii < model.getTag().size(); ii++) {
            category.add(new CategorySetModel.FiltersModel(model.getTag().get(ii).getTid(), model.getTag().get(ii).getTname()));
        }
        ArrayList<CategorySetModel.FiltersModel> area = new ArrayList<>();
        for (int ii = 0; ii < model.getArea().size(); ii++) {
            area.add(new CategorySetModel.FiltersModel("", model.getArea().get(ii).getCountry()));
        }
        ArrayList<CategorySetModel.FiltersModel> year = new ArrayList<>();
        for (int ii = 0; ii < model.getYear().size(); ii++) {
            year.add(new CategorySetModel.FiltersModel(model.getYear().get(ii).getType() + "", model.getYear().get(ii).getNameChs()));
        }

        Bundle b = new Bundle();
        b.putParcelableArrayList(App.getInstance().getString(R.string.intent_key_type), order);
        b.putParcelableArrayList(App.getInstance().getString(R.string.intent_key_parcelable_array_list), category);
        b.putParcelableArrayList(App.getInstance().getString(R.string.intent_key_parcelable), area);
        b.putParcelableArrayList(App.getInstance().getString(R.string.intent_key_data), year);
        // shifted by one for the leading "all categories" entry
        b.putInt(App.getInstance().getString(R.string.intent_key_integer), index + 1);
        b.putString(App.getInstance().getString(R.string.intent_key_string), defaultSearch);

        MovieFiltersFragment fragment = new MovieFiltersFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void loadData() {
        // Pushes the fake search bar and the back icon down by the status bar height so they are
        // not drawn under it.
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(rlFakeSearch);
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(imgLeft);

        appBar.addOnOffsetChangedListener(new FiltersAppBarOffsetListener(this));

        recyclerViewOrder.addOnItemTouchListener(new GenreFilterAdapter(this));
        recyclerViewCategory.addOnItemTouchListener(new RegionFilterAdapter(this));
        recyclerViewArea.addOnItemTouchListener(new MovieFilterItemAdapter(this));
        recyclerViewYear.addOnItemTouchListener(new MovieFiltersAdapter(this));

        // The result grid is wrapped so it can switch between load states; it starts in the
        // loading state.
        loadService = com.zhangyf.loadmanagerlib.LoadManager.wrap(recyclerView, new EmptyStateHandler(this));
        loadService.showLoading();

        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void bindEvents() {
        txtSearchDefault.setText(defaultSearch);

        // The order, area and year rows start on their first entry; the category row starts on
        // categoryIndex and scrolls so that entry is visible.
        orderAdapter = new CategoryFilterAdapter(context, orderFilters, 0);
        recyclerViewOrder.setAdapter(orderAdapter);
        categoryAdapter = new CategoryFilterAdapter(context, categoryFilters, categoryIndex);
        recyclerViewCategory.setAdapter(categoryAdapter);
        recyclerViewCategory.smoothScrollToPosition(categoryIndex);
        areaAdapter = new CategoryFilterAdapter(context, areaFilters, 0);
        recyclerViewArea.setAdapter(areaAdapter);
        yearAdapter = new CategoryFilterAdapter(context, yearFilters, 0);
        recyclerViewYear.setAdapter(yearAdapter);

        updateTipText();

        movieAdapter = new SearchResultAdapter(context);
        recyclerView.setAdapter(movieAdapter);
        // The grid gets 8 dp gaps between cells and around the edges, computed for three columns.
        recyclerView.addItemDecoration(new GridSpacingDecoration().setHorizontalSpacing(
                DensityUtils.dp2px(context, 8.0F)).setVerticalSpacing(
                DensityUtils.dp2px(context, 8.0F)).setIncludeEdge(true).setSpanCount(3));

        // The first search uses whatever page pageInfo holds at this point, before any refresh or
        // load-more.
        searchMovies(pageInfo.getCur());
    }

    /**
     * Joins the selected entry's name from the order, category, area and year rows with '·', so
     * the names n1, n2, n3 and n4 give n1·n2·n3·n4. Returns early if any row adapter is missing or
     * empty, since there would be no selected entry to read.
     */
    final void updateTipText() {
        if (orderAdapter == null || orderAdapter.getDataCount() <= 0 ||
                categoryAdapter == null || categoryAdapter.getDataCount() <= 0 ||
                areaAdapter == null || areaAdapter.getDataCount() <= 0 ||
                yearAdapter == null || yearAdapter.getDataCount() <= 0)
            return;
        StringBuilder tip = new StringBuilder();
        tip.append(orderAdapter.getData().get(orderAdapter.getSelectedIndex()).name).append('·')
                .append(categoryAdapter.getData().get(categoryAdapter.getSelectedIndex()).name).append('·')
                .append(areaAdapter.getData().get(areaAdapter.getSelectedIndex()).name).append('·')
                .append(yearAdapter.getData().get(yearAdapter.getSelectedIndex()).name);
        txtTip.setText(tip);
    }

    @OnClick(R.id.rl_fake_search)
    public void onRlFakeSearchClicked(View view) {
        SearchMovieActivity.start(context, view);
    }

    @OnClick(R.id.txt_tip)
    public void onTxtTipClicked() {
        // Expands the app bar with animation and scrolls the grid back to its first item, so the
        // filter rows come back into view.
        appBar.setExpanded(true, true);
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * cur is sent as the page number. The method does nothing until all four row adapters exist
     * and hold data.
     */
    void searchMovies(final int cur) {
        if (orderAdapter == null || orderAdapter.getDataCount() <= 0 ||
                categoryAdapter == null || categoryAdapter.getDataCount() <= 0 ||
                areaAdapter == null || areaAdapter.getDataCount() <= 0 ||
                yearAdapter == null || yearAdapter.getDataCount() <= 0)
            return;
        // Read before the request, so the subscriber knows whether results were already shown when
        // this call started.
        final boolean hasData = movieAdapter.getDataCount() > 0;
        RequestModel params = new RequestModel();
        // Index 0 in the category or area row sends an empty string; any other index sends that
        // entry's display name, not its type.
        params.put("tag", categoryAdapter.getSelectedIndex() == 0 ? "" : categoryAdapter.getData().get(categoryAdapter.getSelectedIndex()).name);
        params.put("area", areaAdapter.getSelectedIndex() == 0 ? "" : areaAdapter.getData().get(areaAdapter.getSelectedIndex()).name);
        // Year and sort send the entry's type: the year type and the comprehensive sort value that
        // newInstance stored as text.
        params.put("year", yearAdapter.getData().get(yearAdapter.getSelectedIndex()).type);
        params.put("page", cur);
        // Every request asks for a page of 20 results.
        params.put("pageSize", 20);
        params.put("sort", orderAdapter.getData().get(orderAdapter.getSelectedIndex()).type);

        // The request goes to the search base URL plus the dir_searchMovie path and passes through
        // the shared scheduler transform; its reply goes to a subscriber given this fragment and
        // hasData.
        ApiClient.getApiService().request(Urls.getSearchUrl() + "dir_searchMovie?", params.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SearchResultSubscriber(this, this, hasData));
    }

    /**
     * Set in loadData, where it wraps the result grid.
     */
    com.zhangyf.loadmanagerlib.LoadManager loadService;

    @OnClick(R.id.img_left)
    public void onImgLeftClicked() {
        if (getFragmentManager() != null) {
            // Looks up the category list fragment by its class name as tag; if there is no
            // fragment manager or no such fragment, the click does nothing.
            Fragment cate = getFragmentManager().findFragmentByTag(CategoryListSetFragment.class.getName());
            if (cate != null) {
                // Below API 21 the swap uses the left_enter and right_exit animation resources.
                // From API 21 on, slide transitions are set on both fragments before the same
                // transaction, which shows the category list and removes this fragment.
                if (Build.VERSION.SDK_INT < 21) {
                    getFragmentManager().beginTransaction().setCustomAnimations(R.anim.left_enter, R.anim.right_exit)
                            .show(cate).remove(this).commit();
                } else {
                    cate.setEnterTransition(new Slide(Gravity.START));
                    this.setExitTransition(new Slide(Gravity.END));
                    getFragmentManager().beginTransaction().show(cate).remove(this).commit();
                }
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When increment reports no further page, load-more is closed at once without a request.
        if (!pageInfo.increment()) {
            refreshLayout.finishLoadMore();
        } else {
            searchMovies(pageInfo.getCur());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets the cursor, then searches again with the page it now holds.
        pageInfo.resetPage();
        searchMovies(pageInfo.getCur());
    }
}
