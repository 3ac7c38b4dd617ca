/*
 * Search screen where debounced typing in the edit field feeds the keyword suggestion list.
 * Submitting runs a paged movie search, and while no result is shown it lists local search history
 * and hot searches. onRefresh resets pageInfo and onLoadMore advances it, and both hand the field
 * text to search(). search() records the keyword locally, reloads history, builds the request
 * (splitting an optional "prefix:value" form into a type code) and then reports the search
 * condition. initViews attaches a listener to notFoundButton, which only initComponents assigns,
 * so initComponents must have run before initViews.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.belvoro.player.R;
import com.belvoro.player.adapter.SearchHistoryAdapter;
import com.belvoro.player.adapter.SearchHotAdapter;
import com.belvoro.player.adapter.SearchResultAdapter2;
import com.belvoro.player.adapter.SearchResultAdapter3;
import com.belvoro.player.config.Urls;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.LocalSearchRecordModel;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.MaskUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.utils.rx.TextChangeObservable;
import com.belvoro.player.utils.filter.SpecialCharFilter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchMovieActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.img_clean)
    ImageView imgClean;
    @BindView(R.id.txt_search)
    TextView txtSearch;
    @BindView(R.id.group_history)
    Group groupHistory;
    @BindView(R.id.group_hot)
    Group groupHot;
    @BindView(R.id.img_history_record)
    ImageView imgHistoryRecord;
    @BindView(R.id.recycler_view_history)
    RecyclerView recyclerViewHistory;
    @BindView(R.id.recycler_view_hot_search)
    RecyclerView recyclerViewHotSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_key)
    RecyclerView recyclerViewKey;
    /**
     * Shows the local search records in a wrapping flexbox row; it is refilled from the database
     * by loadHistory.
     */
    SearchHistoryAdapter historyAdapter;
    /**
     * Holds the search results in a three-column grid, with headerView added as its header in
     * initData.
     */
    SearchResultAdapter3 movieAdapter;
    /**
     * Holds the hot-search grid; its data count decides whether groupHot is shown.
     */
    SearchResultAdapter2 hotAdapter;
    /**
     * Suggestion list in recyclerViewKey; SuggestionCallback clears and refills it after each
     * suggestion request.
     */
    SearchHotAdapter keyAdapter;
    /**
     * Inflated in initComponents and holds the not-found submit button.
     */
    View footerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    //tag标签传来的参数
    private String keyword;
    /**
     * True only when the launching intent carried a non-empty keyword. It then skips the delayed
     * keyboard and makes initData search at once.
     */
    boolean hasExtraKeyword;

    @BindView(R.id.relative_top)
    RelativeLayout rlTop;
    private View headerView;
    private Button notFoundButton;

    /**
     * 加载推荐列表
     */
    private void loadRecommend() {
        RequestModel model = new RequestModel();
        model.setApiVersion(2);
        ApiClient.getApi().getSearchRecommend(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SearchDefaultWordCallback(this,
                        this));
    }

    /**
     * 加载搜索记录
     */
    final void loadHistory() {
        // Both branches clear the adapter first, so calling this after every search never
        // duplicates entries, and an empty table leaves the list empty.
        List<LocalSearchRecordModel> allSearchRecordModel1 = DaoManager.getSearchRecords();
        if (ListUtils.isEmpty(allSearchRecordModel1)) {
            historyAdapter.clear();
        } else {
            historyAdapter.clear();
            historyAdapter.addAll(allSearchRecordModel1);
        }
    }

    /**
     * 加载热门搜索
     */
    private void loadHotSearch() {
        RequestModel model = new RequestModel();
        ApiClient.getApi().getHotSearch(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HotSearchObserver(this,
                        this, false ,true));
    }

    public static void start(Context context, View sharElement) {
        Bundle bundle = new Bundle();
        // With no shared element, or one that is not visible, there is nothing to animate from, so
        // it falls back to a plain start with an empty bundle.
        if (null == sharElement || sharElement.getVisibility() != View.VISIBLE) {
            ActivityNavigator.start(context, SearchMovieActivity.class, bundle);
            return;
        }
        // The scale-up starts at the element's own origin (offsets 0, 0) and covers its full
        // measured width and height.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(sharElement, 0, 0,
                sharElement.getMeasuredWidth(), sharElement.getMeasuredHeight());
        Intent intent = new Intent(context, SearchMovieActivity.class);
        intent.putExtras(bundle);
        ContextCompat.startActivity(context, intent, options.toBundle());
    }

    public static void start(Context context, String keyword) {
        Bundle bundle = new Bundle();
        // parseIntent reads the keyword back under this same key.
        bundle.putString(context.getString(R.string.intent_key_data), keyword);
        ActivityNavigator.start(context, SearchMovieActivity.class, bundle);
    }

    @Override

    protected int getLayoutId() {
        return R.layout.act_search_movie;
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            keyword = bundle.getString(getString(R.string.intent_key_data));
            // A whitespace-only keyword still counts as non-empty here, because TextUtils.isEmpty
            // does not trim.
            hasExtraKeyword = !TextUtils.isEmpty(keyword);
        }
    }

    @Override
    protected void initViews() {
        imgLeft.setOnClickListener(new SearchBackClickListener(this));
        editSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        ViewUtils.bindClearButton(imgClean, editSearch);
        // Input passes SpecialCharFilter first, then is capped at 30 characters.
        editSearch.setFilters(new InputFilter[]{new SpecialCharFilter(), new InputFilter.LengthFilter(30)});
        txtSearch.setOnClickListener(new SearchClickListener(this));
        imgHistoryRecord.setOnClickListener(new SearchRetryClickListener(this));
        recyclerViewHistory.addOnItemTouchListener(new SearchHistoryClickAdapter(this));
        recyclerViewKey.addOnItemTouchListener(new SearchKeywordClickAdapter(this));
        // notFoundButton lives in footerView and is null until initComponents has run.
        notFoundButton.setOnClickListener(new SearchNotFoundClickListener(this));
        editSearch.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        // The keyboard opens 300 ms after setup, and only when no keyword was passed in, since
        // such a launch searches at once and hides the keyboard.
        if (!hasExtraKeyword) {
            editSearch.postDelayed(new ShowKeyboardRunnable(this), 300);
        }
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    final void loadSuggestions(String keyword) {
        // Empty text clears the suggestions and sends no request.
        if (TextUtils.isEmpty(keyword)) {
            keyAdapter.clear();
            return;
        }
        RequestModel model = new RequestModel();
        model.put("keyword", keyword);
        // is_default is sent only when a hint exists. It is 1 when the typed text equals the hint,
        // for example hint "X" and keyword "X", and 0 otherwise.
        if (!TextUtils.isEmpty(editSearch.getHint())) {
            model.put("is_default", keyword.equals(editSearch.getHint().toString()) ? 1 : 0);
        }
        // The suggestion endpoint is formed by appending "suggest?" to the search base URL.
        ApiClient.getApi().getSearchSuggest(Urls.getSearchUrl()
                        + "suggest?",
                model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SuggestionCallback(this,
                        this, false, true, keyword));
    }

    /**
     * 提交搜索状态
     */
    private void reportSearchCondition(String keyword) {
        // An empty condition is never reported.
        if (TextUtils.isEmpty(keyword)){
            return;
        }
        RequestModel model = new RequestModel();
        model.put("condition", keyword);
        ApiClient.getApi().submitSearchCondition(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SearchStatusCallback(this,
                        this));
    }

    @Override
    protected void initComponents() {
        // Inflated with recyclerViewKey as parent but not attached, so the views get that parent's
        // layout params and can be added elsewhere later.
        headerView = LayoutInflater.from(activity).inflate(R.layout.item_search_movie_top, recyclerViewKey, false);
        footerView = LayoutInflater.from(activity).inflate(R.layout.item_search_movie_bottom, recyclerViewKey, false);
        notFoundButton = footerView.findViewById(R.id.btn_not_found_submit);
    }

    @Override
    protected void initData() {
        recyclerViewHotSearch.setNestedScrollingEnabled(false);
        recyclerViewHotSearch.setLayoutManager(new GridLayoutManager(activity, 3));

        hotAdapter = new SearchResultAdapter2(activity, SearchResultAdapter2.TYPE_C);
        recyclerViewHotSearch.setAdapter(hotAdapter);

        recyclerViewHistory.setNestedScrollingEnabled(false);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity, FlexDirection.ROW, FlexWrap.WRAP);
        recyclerViewHistory.setLayoutManager(layoutManager);
        historyAdapter = new SearchHistoryAdapter(activity);
        recyclerViewHistory.setAdapter(historyAdapter);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        movieAdapter = new SearchResultAdapter3(activity, SearchResultAdapter2.TYPE_A);
        movieAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(movieAdapter);

        keyAdapter = new SearchHotAdapter(activity);
        recyclerViewKey.setAdapter(keyAdapter);

        //输入框内容变化时触发
        addDisposable(new TextChangeObservable(editSearch)
                .debounce(400L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new SearchTextConsumer(this)));

        loadHistory();
        //加载推荐词
        loadRecommend();
        //加载热搜
        loadHotSearch();
        // Called with false, this hides the result list and shows each of the history and hot
        // groups only if its adapter already holds data.
        updateGroupVisibility(false);
        if (hasExtraKeyword) {
            // The "tag:" prefix makes search() send type 2 with the bare keyword. The field is
            // cleared afterwards so the one-time launch keyword is not reused.
            editSearch.setText("tag:" + keyword);
            onRefresh(refreshLayout);
            keyword = "";
        }
    }

    /**
     * Shared page cursor: onRefresh resets it and onLoadMore advances it, and both pass its
     * current page to search().
     */
    PageInfoModel pageInfo = new PageInfoModel();

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When increment reports no further page, the load-more spinner is stopped and no request
        // is sent.
        if (!pageInfo.increment()) {
            refreshLayout.finishLoadMore();
            return;
        }
        search(editSearch.getText().toString(), pageInfo.getCur());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageInfo.resetPage();
        search(editSearch.getText().toString(), pageInfo.getCur());
    }

    /**
     * 根据关键字搜
     */
    void search(String keyword, int page) {
        // An empty keyword ends both refresh and load-more as failed, so neither spinner keeps
        // running.
        if (TextUtils.isEmpty(keyword)) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            return;
        }

        // Whitespace-only text is searched but not recorded in history. Recorded text is written
        // with insertOrReplace and the list is reloaded so the entry appears at once.
        if (!TextUtils.isEmpty(keyword.trim())) {
            LocalSearchRecordModel model = new LocalSearchRecordModel();
            model.setKeyword(keyword);
            model.setSearchTime(new Date());
            DaoManager.getInstance().getDaoSession().getLocalSearchRecordModelDao().insertOrReplace(model);
            loadHistory();
        }
        ViewUtils.hideSoftInput(activity);

        RequestModel requestModel = new RequestModel();
        requestModel.put("keyword", keyword);
        requestModel.put("page", page);
        requestModel.put("pageSize", 20);
        // The text splits at the first colon. For example "actor:abc" sends keyword "abc" with
        // type 3, and an unknown prefix such as "foo:bar" still sends only "bar", with no type.
        int colon = keyword.indexOf((int) ':');
        //tag标签用法:搜索的形式为“tag：xxx”
        if (colon >= 0 && colon < keyword.length()) {
            String tag = keyword.substring(0, colon);
            String value = keyword.substring(colon + 1);
            requestModel.put("keyword", value);
            switch (tag) {
                case "summary":
                    requestModel.put("type", 4);
                    break;
                case "tag":
                    requestModel.put("type", 2);
                    break;
                case "name":
                    requestModel.put("type", 1);
                    break;
                case "actor":
                    requestModel.put("type", 3);
                    break;
                case "country":
                    requestModel.put("type", 5);
                    break;
                case "year":
                    requestModel.put("type", 6);
                    // A year value rejected by this pattern shows the error, stops both spinners
                    // and sends no search request.
                    if (!MaskUtils.matches(value, "^[1-9]\\d*|0$")) {
                        showErrorMessage("请输入正确的年份");
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                        return;
                    }
                    break;
                default:
                    // unknown prefix: no type sent
                    break;
            }
        }
        // The callback receives the full original text, prefix included, not the split value.
        ApiClient.getApi().searchMovie(Urls.getSearchUrl()
                        + "searchMovie?",
                requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SearchResultCallback(this,
                        this,
                        keyword));
        // The condition report uses the full original text and runs only after the search request
        // has been subscribed.
        reportSearchCondition(keyword);
    }

    /**
     * With a result, both the history and hot groups are hidden and the refresh layout is shown.
     * Without one, the refresh layout is hidden and each group shows only if its adapter holds
     * data.
     */
    void updateGroupVisibility(boolean hasSearchResult) {
        groupHistory.setVisibility(!hasSearchResult && historyAdapter.getDataCount() > 0
                ? View.VISIBLE : View.GONE);
        groupHot.setVisibility(!hasSearchResult && hotAdapter.getDataCount() > 0
                ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(!hasSearchResult ? View.GONE : View.VISIBLE);
    }
}
