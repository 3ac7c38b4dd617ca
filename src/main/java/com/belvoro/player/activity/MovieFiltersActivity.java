/*
 * Lets the user filter movies by category, area and year and shows paged search results in a
 * three-column grid. start flattens a CategorySetModel into three FiltersModel lists plus an
 * initial category index; parseIntent restores them and initData builds one CategoryFilterAdapter
 * per list. The selected index of each adapter drives both the tip text (updateFilterTip) and the
 * search request (loadMovies), and neither does anything until all three adapters hold data.
 * Paging lives in pageInfo, advanced by onLoadMore and reset by onRefresh, with results delivered
 * to SearchPageCallback. A tab bar, an unread badge and openHome link this screen to HomeActivity.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.belvoro.player.R;
import com.belvoro.player.adapter.CategoryFilterAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.SearchResultAdapter;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.config.Urls;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CategorySetModel;
import com.belvoro.player.model.CategorySetModel.FiltersModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SingleSelectGroup;
import com.belvoro.player.widget.TabMenu;
import com.belvoro.player.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhangyf.loadmanagerlib.LoadManager;

import java.util.ArrayList;

public class MovieFiltersActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tab_movie)
    TabMenu tabMovie;
    @BindView(R.id.tab_category)
    TabMenu tabCategory;
    @BindView(R.id.tab_find)
    TabMenu tabFind;
    @BindView(R.id.tab_mine)
    TabMenu tabMine;
    @BindView(R.id.txt_cache_num)
    TextView txtCacheNum;
    @BindView(R.id.txt_unread_num)
    TextView txtUnreadNum;
    @BindView(R.id.recycler_view_category)
    RecyclerView recyclerViewCategory;
    @BindView(R.id.recycler_view_area)
    RecyclerView recyclerViewArea;
    @BindView(R.id.recycler_view_year)
    RecyclerView recyclerViewYear;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.cd_layout)
    CoordinatorLayout cdLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.txt_tip)
    TextView txtTip;

    /**
     * Filter lists as received from the intent; index 0 of tagFilters is the catch-all entry that
     * start prepends.
     */
    private ArrayList<FiltersModel> tagFilters;
    private ArrayList<FiltersModel> areaFilters;
    private ArrayList<FiltersModel> yearFilters;
    /**
     * Initially selected category position, already shifted by one in start so it skips the
     * prepended catch-all entry.
     */
    private int categoryType;
    private SingleSelectGroup<TabMenu> tabMenuController;
    private SingleSelectGroup.OnItemSelectListener<TabMenu> tabMenuListener;

    CategoryFilterAdapter categoryAdapter;
    CategoryFilterAdapter areaAdapter;
    CategoryFilterAdapter yearAdapter;
    SearchResultAdapter movieAdapter;
    /**
     * Current page state for the search; onRefresh resets it and onLoadMore advances it.
     */
    PageInfoModel pageInfo = new PageInfoModel();
    LoadManager loadManager;

    /**
     * A null model returns without opening the screen. Example: tags A and B with position 1 (B)
     * give tagFilters [all, A, B] and an index of 2, which points at B.
     */
    public static void start(Context context, CategorySetModel categorySetModel, int position) {
        if (categorySetModel == null)
            return;

        ArrayList<FiltersModel> tagFilters = new ArrayList<>();
        ArrayList<FiltersModel> areaFilters = new ArrayList<>();
        ArrayList<FiltersModel> yearFilters = new ArrayList<>();
        // Only the tag list gets a prepended entry, with an empty id; the area and year lists
        // start directly with the model's own entries.
        tagFilters.add(new FiltersModel("", "全部分类"));
        for (int i = 0; i < categorySetModel.getTag().size(); i++) {
            tagFilters.add(new FiltersModel(categorySetModel.getTag().get(i).getTid(), categorySetModel.getTag().get(i).getTname()));
        }
        for (int i = 0; i < categorySetModel.getArea().size(); i++) {
            // Area entries get an empty id and only a display name, which is what loadMovies sends
            // for them.
            areaFilters.add(new FiltersModel("", categorySetModel.getArea().get(i).getCountry()));
        }
        for (int i = 0; i < categorySetModel.getYear().size(); i++) {
            yearFilters.add(new FiltersModel(categorySetModel.getYear().get(i).getType() + "", categorySetModel.getYear().get(i).getNameChs()));
        }

        Bundle bundle = new Bundle();
        // The three lists go under generic keys; parseIntent must read each list back with the
        // same key it was stored under.
        bundle.putParcelableArrayList(context.getString(R.string.intent_key_parcelable_array_list), tagFilters);
        bundle.putParcelableArrayList(context.getString(R.string.intent_key_parcelable), areaFilters);
        bundle.putParcelableArrayList(context.getString(R.string.intent_key_data), yearFilters);
        bundle.putInt(context.getString(R.string.intent_key_integer), position + 1);
        ActivityNavigator.start(context, MovieFiltersActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_movie_filter;
    }

    @Override
    protected void initData() {
        // tabMenuListener is created in initViews, so initViews must have run before this. The
        // listener is attached only after clickById has selected the current tab.
        tabMenuController = new FilterTabClickHandler(this);
        tabMenuController.setViews(new TabMenu[]{tabMovie, tabCategory, tabFind, tabMine});
        tabMenuController.clickById(AppConfig.getInstance().currentTab);
        tabMenuController.setOnItemSelectListener(tabMenuListener);
        updateUnreadNum();

        // The category adapter starts on categoryType; the area and year adapters start on index
        // 0.
        categoryAdapter = new CategoryFilterAdapter(activity, tagFilters, categoryType);
        recyclerViewCategory.setAdapter(categoryAdapter);
        // Scrolls the category list so that the preselected entry is on screen.
        recyclerViewCategory.smoothScrollToPosition(categoryType);

        areaAdapter = new CategoryFilterAdapter(activity, areaFilters, 0);
        recyclerViewArea.setAdapter(areaAdapter);

        yearAdapter = new CategoryFilterAdapter(activity, yearFilters, 0);
        recyclerViewYear.setAdapter(yearAdapter);

        // Placed after all three adapters exist, because updateFilterTip leaves the tip unchanged
        // while any adapter is null or empty.
        updateFilterTip();

        movieAdapter = new SearchResultAdapter(activity);
        recyclerView.setAdapter(movieAdapter);
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration()
                .setHorizontalSpacing(DensityUtils.dp2px(activity, 8))
                .setVerticalSpacing(DensityUtils.dp2px(activity, 8))
                .setIncludeEdge(true)
                .setSpanCount(3);
        recyclerView.addItemDecoration(gridSpacingDecoration);
        // First page load; it must come after the filter adapters are set, since loadMovies sends
        // nothing otherwise.
        loadMovies(pageInfo.getCur());
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Keys mirror those used in start; without extras the lists stay null and categoryType
            // stays 0.
            tagFilters = bundle.getParcelableArrayList(getString(R.string.intent_key_parcelable_array_list));
            areaFilters = bundle.getParcelableArrayList(getString(R.string.intent_key_parcelable));
            yearFilters = bundle.getParcelableArrayList(getString(R.string.intent_key_data));
            categoryType = bundle.getInt(getString(R.string.intent_key_integer));
        }
    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();
        tabMenuListener = new MovieFiltersTabListener(this);
        // View.setOnScrollChangeListener exists only from API 23 on, so older devices skip this
        // listener.
        if (Build.VERSION.SDK_INT >= 23) {
            cdLayout.setOnScrollChangeListener(new MovieFiltersScrollListener(this));
        }
        appBar.addOnOffsetChangedListener(new MovieFiltersOffsetListener(this));
        recyclerViewCategory.addOnItemTouchListener(new MovieFiltersAdapter(this));
        recyclerViewArea.addOnItemTouchListener(new MovieFiltersItemAdapter(this));
        recyclerViewYear.addOnItemTouchListener(new FilterAdapter(this));
        // The results grid starts in LoadManager's loading state.
        loadManager = LoadManager.wrap(recyclerView, new FilterEmptyHandler(this));
        loadManager.showLoading();
        // This activity handles both pull-to-refresh and load-more through onRefresh and
        // onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Badge shows the sum of unread notices, comments and messages, e.g. 2, 0 and 3 show 5; when
     * none of the three is positive it is made INVISIBLE, which keeps its space in the layout.
     * Public so other code can refresh it.
     */
    public void updateUnreadNum() {
        if (AppConfig.getInstance().unreadNoticeNum <= 0
                && AppConfig.getInstance().unreadCommentNum <= 0
                && AppConfig.getInstance().unreadMessageNum <= 0) {
            txtUnreadNum.setVisibility(View.INVISIBLE);
        } else {
            txtUnreadNum.setVisibility(View.VISIBLE);
            txtUnreadNum.setText(String.valueOf(AppConfig.getInstance().unreadNoticeNum
                    + AppConfig.getInstance().unreadCommentNum + AppConfig.getInstance().unreadMessageNum));
        }
    }

    /**
     * Joins the selected name of each of the three filters with '·', e.g. 'Action·Japan·2019';
     * when any adapter is missing or empty, the previous text stays.
     */
    final void updateFilterTip() {
        if (categoryAdapter != null && categoryAdapter.getDataCount() > 0
                && areaAdapter != null && areaAdapter.getDataCount() > 0
                && yearAdapter != null && yearAdapter.getDataCount() > 0) {
            txtTip.setText(categoryAdapter.getData().get(categoryAdapter.getSelectedIndex()).name + '·' +
                    areaAdapter.getData().get(areaAdapter.getSelectedIndex()).name + '·' +
                    yearAdapter.getData().get(yearAdapter.getSelectedIndex()).name);
        }
    }

    /**
     * Expands the app bar with animation and scrolls the results back to the first item.
     */
    @OnClick(R.id.txt_tip)
    public void onTxtTipClicked() {
        appBar.setExpanded(true, true);
        recyclerView.smoothScrollToPosition(0);
    }


    /**
     * Same guard as updateFilterTip, so no request is sent until every filter list has data.
     */
    private void loadMovies(int page) {
        if (categoryAdapter != null && categoryAdapter.getDataCount() > 0
                && areaAdapter != null && areaAdapter.getDataCount() > 0
                && yearAdapter != null && yearAdapter.getDataCount() > 0) {
            // true when results are already shown; the flag is passed to SearchPageCallback with
            // the response.
            boolean reload = movieAdapter.getDataCount() > 0;
            RequestModel requestModel = new RequestModel();
            // For tags and areas, index 0 is sent as an empty string; for tags that is the
            // prepended catch-all, for areas it is the model's first entry. Other indices send the
            // display name, not an id.
            requestModel.put("tag", categoryAdapter.getSelectedIndex() == 0 ? "" : categoryAdapter.getData().get(categoryAdapter.getSelectedIndex()).name);
            requestModel.put("area", areaAdapter.getSelectedIndex() == 0 ? "" : areaAdapter.getData().get(areaAdapter.getSelectedIndex()).name);
            // Year is sent by its type field at every index, including 0.
            requestModel.put("year", yearAdapter.getData().get(yearAdapter.getSelectedIndex()).type);
            requestModel.put("page", page);
            ApiClient.getApi()
                    .searchMovies(Urls.getSearchUrl() + "dir_searchMovie?", requestModel.getPriParams())
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new SearchPageCallback(this, this, reload));
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When increment returns false, load-more is finished at once without any request;
        // otherwise the new current page is fetched.
        if (!pageInfo.increment()) {
            refreshLayout.finishLoadMore();
        } else {
            loadMovies(pageInfo.getCur());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging before requesting, so a refresh always starts again from the reset page.
        pageInfo.resetPage();
        loadMovies(pageInfo.getCur());
    }

    /**
     * Opens HomeActivity with type 24 and the given value under the id key, then passes 0, 0 to
     * overridePendingTransition to suppress the transition animation.
     */
    public void openHome(int typeVal) {
        Bundle bundle = new Bundle();
        bundle.putInt(getString(R.string.intent_key_type), 24);
        bundle.putInt(getString(R.string.intent_key_id), typeVal);
        ActivityNavigator.start(activity, HomeActivity.class, bundle);
        overridePendingTransition(0, 0);
    }
}
