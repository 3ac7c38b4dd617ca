/*
 * Movie home tab. A header holds a banner cover and a row of clips, and below it a RecyclerView of
 * category rows. Home data comes from the API, with a disk-cached copy as fallback. Rows of type 4
 * and 5 also seed the play-history and collect caches, and updateCategoryList later inserts,
 * replaces or removes those rows in place. EventBus events and lifecycle calls set pending flags,
 * which onShow consumes to reload only what changed. While the tab is shown, a timer rotates the
 * search hint; hiding or pausing the tab stops both that timer and the videos.
 */
package com.belvoro.player.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.belvoro.player.R;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.SearchMovieActivity;
import com.belvoro.player.activity.usercenter.MineCacheTaskActivity;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.home.ClipsAdapter;
import com.belvoro.player.adapter.home.MovieHomeAdapter;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.manager.CollectCacheManager;
import com.belvoro.player.manager.PlayerCacheManager;
import com.belvoro.player.model.BannerModel;
import com.belvoro.player.model.MovieCategoryModel;
import com.belvoro.player.model.MovieListHomeModel;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.model.PrevueModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.widget.AppStoreRater;
import com.belvoro.player.widget.media.KeyedVideoManager;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhangyf.loadmanagerlib.LoadManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *影片模块
 */
public class MovieHomeFragment extends BaseTabFragment {

    @BindView(R.id.txt_search_default)
    TextView txtSearchDefault;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    public static final String TAG = "MovieHomeFragment";
    /**
     * Must equal the literal used by MovieHomeApiCallback when it writes and reads the disk cache.
     */
    private static final String HOME_CACHE_KEY = "m=movlib&c=mainpage&a=home&edition=4";
    MovieHomeAdapter adapter;
    View headerView;
    /**
     * Set by EventBus events, consumed and cleared in onShow, so each reload happens once on the
     * next show.
     */
    private boolean pendingRefresh = false;
    private boolean pendingCollectList = false;
    private boolean pendingHistoryList = false;
    MovieListHomeModel homeModel;
    /**
     * Lets onResume skip the first resume; the initial load already runs from bindEvents.
     */
    private boolean firstResume = true;

    private Disposable timerDisposable;
    /**
     * Index into homeModel's banner list of the cover on show. It is read by
     * MovieHomeCollectCallback to find which banner's collect state to display.
     */
    int bannerIndex;

    @Override
    protected void initViews() {

    }

    @Override
    public void initListeners() {
        // The header is inflated with the list as parent but not attached; bindHomeModel adds it
        // to the adapter on first bind.
        headerView = LayoutInflater.from(context).inflate(R.layout.item_home_top, recyclerView, false);
    }

    @Override
    public int getLayoutId() {
        // Registration happens here, and onDestroyView unregisters, so each register is paired
        // with one unregister.
        EventBus.getDefault().register(this);
        return R.layout.frag_movie_list;
    }

    @Override
    protected void bindEvents() {
        recyclerView.addItemDecoration(new GridSpacingDecoration()
                .setSpacing(DensityUtils.dp2px(context, 15))
                .setIncludeEdge(false));
        // The adapter must exist before loadHome, which reads its item count to decide silentLoad.
        adapter = new MovieHomeAdapter(context);
        recyclerView.setAdapter(adapter);
        loadHome();
        // The collect cache is reset before the id fetch, so stale entries from a previous session
        // are not shown against the new ids.
        CollectCacheManager.getInstance().reset();
        loadCollectIds();
        loadRecommendData();
    }

    LoadManager loadService;

    @Override
    public void loadData() {
        BarUtils.addMarginTopEqualStatusBarHeight(rlTitle);
        // loadService wraps the refresh layout. bindHomeModel and MovieHomeApiCallback call it, so
        // this must run before home data arrives.
        loadService = LoadManager.wrap(refreshLayout, new MovieHomeSkeletonAdapter(this));
        // Relies on headerView, which initListeners inflates.
        headerView.findViewById(R.id.img_bg).setOnClickListener(new MovieHomeBannerClickListener(this));
        refreshLayout.setOnRefreshListener(new MovieHomeRefreshListener(this));
    }

    /**
     * 展示推荐搜索词
     */
    final void startSearchHintRotation(List<String> searchWords) {
        if (ListUtils.isEmpty(searchWords)) {
            return;
        }
        // With a single word the text is set right away; the timer is still started below.
        if (searchWords.size() == 1) {
            txtSearchDefault.setText(searchWords.get(0));
        }
        // Any running timer is disposed first, so repeated calls never leave two rotations
        // running.
        disposeTimer();
        // The first tick comes after 1 second, then one every 6 seconds. The ticks are produced on
        // the computation scheduler and handled on the main thread, where the view is touched.
        timerDisposable = Observable.interval(1, 6, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new SearchHintRotator(this, searchWords))
                .subscribe();
        addDisposable(timerDisposable);
    }

    /**
     * 刷新并置顶
     */
    public void scrollToTopAndRefresh() {
        // Does nothing after unbind has nulled the views, while hidden, or when the list is empty.
        if (refreshLayout == null || recyclerView == null || !recyclerView.isShown()
                || recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() <= 0) {
            return;
        }
        if (appBar != null) {
            // The second argument false expands the app bar at once, without animation, before the
            // jump to the top.
            appBar.setExpanded(true, false);
        }
        recyclerView.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    private void disposeTimer() {
        if (null != timerDisposable) {
            if (!timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
            timerDisposable = null;
        }
    }

    @Override
    public void onHide() {
        // Hiding stops all keyed videos and the search hint timer; onShow restarts the videos but
        // not the timer.
        KeyedVideoManager.pauseAll();
        disposeTimer();
    }

    @Override
    public void onShow() {
        // A pending refresh reloads everything, so the banner rotation and video resume below are
        // skipped; bindHomeModel will pick a new banner anyway.
        if (pendingRefresh) {
            loadHome();
            pendingRefresh = false;
        } else {
            if (null != homeModel && ListUtils.isNotEmpty(homeModel.getBanner())) {
                List<BannerModel> banners = homeModel.getBanner();
                // Steps to the next banner and wraps around. With 3 banners, index 2 goes to 0 and
                // index 0 goes to 1.
                bannerIndex = bannerIndex + 1 >= banners.size() ? 0 : bannerIndex + 1;
                showBannerCover(banners.get(bannerIndex));
            }
            // Videos stay paused while the preview dialog with that tag is open.
            boolean isDialogShowing = getFragmentManager() != null && getFragmentManager().findFragmentByTag("MovieInfoPreviewDailog") != null;
            if (!isDialogShowing) {
                KeyedVideoManager.resumeAllWithState(true);
            }
        }
        if (pendingHistoryList) {
            loadWatchList();
            pendingHistoryList = false;
        }
        if (pendingCollectList) {
            loadCollectList();
            pendingCollectList = false;
        }
        if (null != getActivity()) {
            AppStoreRater.showStoreDialogIfNeeded(getActivity());
        }
        // Search words are fetched again on every show, and the callback restarts the hint
        // rotation.
        loadRecommendData();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the register in getLayoutId. Videos are released as the
        // view goes away.
        EventBus.getDefault().unregister(this);
        KeyedVideoManager.releaseAll();
        super.onDestroyView();
    }

    @OnClick(R.id.img_cache)
    public void onImgCacheClick() {
        MineCacheTaskActivity.start(context);
    }

    @OnClick(R.id.rl_fake_search)
    public void onImgSearchClick(View view) {
        SearchMovieActivity.start(context, view);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing is treated as hiding the tab.
        onHide();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            return;
        }
        // Later resumes count as a show only when the movie tab is the one selected in
        // HomeActivity.
        if (getActivity() instanceof HomeActivity
                && ((HomeActivity) getActivity()).getSelectedTabId() == R.id.tab_movie) {
            onShow();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateValue(Bundle bundle) {
        int flag = EventFactory.getEventType(bundle);
        // Types 10 and 11 only defer a full reload to the next onShow.
        if (flag == 10 || flag == 11) {
            pendingRefresh = true;
        }
        // Type 6 clears CollectCacheManager's collect list; the boolean extra chooses between reloading now
        // and on the next show.
        if (flag == 6) {
            CollectCacheManager.getInstance().clear();
            if (bundle.getBoolean(getString(R.string.intent_key_boolean))) {
                loadCollectList();
            } else {
                pendingCollectList = true;
            }
        }
        if (flag == 12) {
            PlayerCacheManager.getInstance().clear();
            // Type 12 clears the history cache, and the list is fetched again on the next show.
            pendingHistoryList = true;
        }
    }

    final void loadHome() {
        // When the list already has rows this is passed as silentLoad, so onStart skips the
        // loading view.
        boolean showErrorToast = adapter.getItemCount() > 0;
        // Home data is requested with API version 5; the callback gets this fragment both as its
        // owner and as its loading listener.
        RequestModel requestModel = new RequestModel();
        requestModel.setApiVersion(5);
        ApiClient.getApi().getHomeData(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers())
                .subscribe(new MovieHomeApiCallback(this, this, false, true, showErrorToast));
    }


    void bindHomeModel(MovieListHomeModel model) {
        // Players from the old rows are released before the rows are replaced.
        KeyedVideoManager.releaseAll();
        loadService.showContent();
        // The header is added only once; later binds reuse the same header view.
        if (!adapter.hasHeaderView(headerView)) {
            adapter.addHeaderView(headerView);
        }
        if (ListUtils.isNotEmpty(model.getBanner())) {
            // Picks a random start banner. With 4 banners and a random value of 0.6, 0.6 × 4 =
            // 2.4, which truncates to index 2.
            bannerIndex = (int) (Math.random() * model.getBanner().size());
            showBannerCover(model.getBanner().get(bannerIndex));
        }
        showClips(model.getClips());
        boolean existCollectList = false;
        boolean existHistoryList = false;
        // With an empty or missing tlist, the old rows stay in the adapter.
        if (ListUtils.isNotEmpty(model.getTlist())) {
            adapter.clearData();
            adapter.addData(model.getTlist());
        }
        // The home list has no paging, so load-more is closed after every bind.
        refreshLayout.finishLoadMoreWithNoMoreData();
        adapter.notifyDataSetChanged();
        // A type 4 row seeds PlayerCacheManager's history list and a type 5 row CollectCacheManager's
        // collect list; for whichever type is absent, that cache is cleared and fetched on its
        // own.
        for (int i = 0; model.getTlist() != null && i < model.getTlist().size(); i++) {
            if (model.getTlist().get(i).getType() == 4) {
                PlayerCacheManager.getInstance().setHistoryList(model.getTlist().get(i).getMovlist());
                existCollectList = true;
            }
            if (model.getTlist().get(i).getType() == 5) {
                CollectCacheManager.getInstance().setCollectList(model.getTlist().get(i).getMovlist());
                existHistoryList = true;
            }
        }
        if (!existCollectList) {
            PlayerCacheManager.getInstance().clear();
            loadWatchList();
        }
        if (!existHistoryList) {
            CollectCacheManager.getInstance().clear();
            loadCollectList();
        }
    }

    private void showClips(List<PrevueModel> clips) {
        TextView txtTitle = headerView.findViewById(R.id.txt_title);
        RecyclerView recyclerView = headerView.findViewById(R.id.recycler_view);
        txtTitle.setText("精彩推荐");
        if (ListUtils.isNotEmpty(clips)) {
            txtTitle.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // The layout manager and spacing are set up only on the first bind, so repeated binds
            // do not stack decorations.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                recyclerView.addItemDecoration(new GridSpacingDecoration()
                        .setVerticalSpacing(0)
                        .setHorizontalSpacing(DensityUtils.dp2px(context, 6)));
            }
            // A new ClipsAdapter is built on each bind, with the given clip list.
            recyclerView.setAdapter(new ClipsAdapter(context, clips));
        } else {
            txtTitle.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void showBannerCover(BannerModel banner) {
        // Skips the load until the header is attached to the adapter, for example when onShow runs
        // before the first bind.
        if (null == headerView || null == adapter || !adapter.hasHeaderView(headerView)) {
            return;
        }
        if (null == banner){
            return;
        }
        ImageView imgBanner = headerView.findViewById(R.id.img_bg);
        // The image is center-cropped first, then its corners are rounded with a 10 dp radius.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(),
                        new RoundedCorners(DensityUtils.dp2px(context, 10)));
        ImageLoader2.load(banner.getCover(), context)
                .apply(options)
                .into(imgBanner);
    }

    /**
     * A type of 1 checks favorite state; any other type checks history. Both send the movie id as
     * mid with typeid 2.
     */
    private void loadMovieDetail(final int type, String foreign_key) {
        RequestModel requestModel = new RequestModel();
        requestModel.put("mid", foreign_key);
        requestModel.put("typeid", 2);
        (type == 1 ? ApiClient.getApi().checkFavoriteMovie(requestModel.getPriParams())
                : ApiClient.getApi().checkHistoryMovie(requestModel.getPriParams()))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MovieHomeFavoriteCallback(this, this, type, foreign_key));
    }

    private void loadCollectList() {
        // Both fetches ask for page 1, and this fragment is passed as the loading listener.
        CollectCacheManager.getInstance().fetchCollectList(1, new MovieHomeLoadMoreCallback(this), false, false, this);
    }

    private void loadWatchList() {
        PlayerCacheManager.getInstance().fetchHistoryList(1, new MovieHomeRefreshCallback(this), false, false, this);
    }

    /**
     * Keeps the adapter data and homeModel's tlist in step by using the same index in both. An
     * empty movlist removes the row; a non-empty one replaces the row or inserts a new one at the
     * top. Nothing happens before the first bind or while the list is empty.
     */
    synchronized void updateCategoryList(List<MovieListItemModel> movlist, boolean isCollected) {
        if (null == homeModel
                || !ListUtils.isNotEmpty(homeModel.getTlist())
                || null == adapter
                || adapter.getDataCount() <= 0 ) {
            return;
        }
        int homeType = isCollected ? 4 : 5;
        int categoryIndex = -1;
        // Takes the first row of the chosen type; any later rows of that type are left untouched.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getType() == homeType) {
                categoryIndex = i;
                break;
            }
        }
        if (ListUtils.isNotEmpty(movlist)) {
            if (categoryIndex >= 0) {
                adapter.getData().get(categoryIndex).setMovlist(movlist);
                // Adapter positions count the header. With one header and the category at data
                // index 2, item 3 is notified.
                adapter.notifyItemChanged(adapter.getHeaderCount() + categoryIndex);
                homeModel.getTlist().get(categoryIndex).setMovlist(movlist);
            } else {
                MovieCategoryModel categoryModel = new MovieCategoryModel();
                categoryModel.setMovlist(movlist);
                categoryModel.setType(homeType);
                categoryModel.setTagid("0");
                categoryModel.setTname(isCollected ? "请继续观看" : "我的片单");
                // A new category goes to data index 0, just below the header, and has tag id "0".
                adapter.getData().add(0, categoryModel);
                int headerCount = adapter.getHeaderCount();
                int index = 0;
                adapter.notifyItemInserted(headerCount + index);
                homeModel.getTlist().add(index, categoryModel);
            }
        } else if (categoryIndex >= 0) {
            adapter.getData().remove(categoryIndex);
            adapter.notifyItemRemoved(adapter.getHeaderCount() + categoryIndex);
            homeModel.getTlist().remove(categoryIndex);
        }
    }

    /**
     * 搜索词
     */
    private void loadRecommendData() {
        RequestModel requestModel = new RequestModel();
        // Search words are requested with API version 2; the callback receives this fragment for
        // the hint rotation.
        requestModel.setApiVersion(2);
        ApiClient.getApi().getSearchWords(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers())
                .subscribe(new SearchDefaultWordCallback(this, this));
    }

    /**
     * 加载片单收藏状态
     */
    private void loadCollectIds() {
        CollectCacheManager.getInstance().fetchCollectIds(new MovieHomeCollectCallback(this), false, true, this);
    }
}
