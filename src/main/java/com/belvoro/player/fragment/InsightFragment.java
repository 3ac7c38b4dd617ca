/*
 * Tab page that shows a vertical list of prevue items, with one shared video player that plays the
 * selected row. initViews picks one of two modes. With a non-empty list in the arguments, it shows
 * that list from a start position, with refresh off and a back button. Otherwise it fetches pages
 * through getPrevueList and fills the adapter in handleListResult. bindEvents reads playerBuilder
 * and loadManager, so initListeners must run first. onShow and onHide resume and pause playback,
 * network monitoring and orientation tracking.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.R;

public class InsightFragment extends com.belvoro.player.fragment.BaseTabFragment implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {
    public static final java.lang.String TAG = "InsightFragment";
    /**
     * Created on first use by scheduleScrollRestore and reused for every post; onDestroyView drops
     * it.
     */
    private java.lang.Runnable scrollRunnable;
    com.belvoro.player.adapter.home2.InsightAdapter adapter;
    com.zhangyf.loadmanagerlib.LoadManager loadManager;
    /**
     * The one player overlay shared by all rows; bindEvents creates it and onDestroyView releases
     * it.
     */
    com.belvoro.player.widget.media.ControlsOverlay videoPlayer;
    /**
     * Option set for the shared player, built in initListeners and handed by bindEvents to both
     * the player and the adapter.
     */
    private com.belvoro.player.widget.media.ControlsOverlay.PlayerListener playerBuilder;
    androidx.recyclerview.widget.LinearLayoutManager layoutManager;
    private androidx.recyclerview.widget.RecyclerView.OnScrollListener scrollListener;
    /**
     * Start index read from the arguments; only list mode uses it.
     */
    private int initialPosition;
    private java.util.List<com.belvoro.player.model.PrevueModel> prevueList;
    @butterknife.BindView(R.id.recycler_view)
    androidx.recyclerview.widget.RecyclerView recyclerView;
    @butterknife.BindView(R.id.refresh_layout)
    com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    android.view.OrientationEventListener orientationListener;
    @butterknife.BindView(R.id.title_view)
    com.belvoro.player.widget.TitleView titleView;
    protected boolean visibleToUser;
    protected boolean paused;
    /**
     * Set once the shared player is prepared; rotation follows the device only after that.
     */
    boolean prepared;
    private com.shuyu.gsyvideoplayer.utils.NetInfoModule netInfoModule;
    /**
     * Paging cursor. onRefresh resets it, and handleListResult treats current page 1 as a full
     * replace.
     */
    com.belvoro.player.model.PageInfoModel pageInfo = new com.belvoro.player.model.PageInfoModel();
    boolean loading = false;
    /**
     * Stays true until initViews receives a non-empty list. It chooses between fetching pages and
     * showing the passed list.
     */
    boolean initialFetch = true;
    /**
     * Holds NORMAL until initListeners reads the real type from NetInfoModule.
     */
    java.lang.String connectionType = "NORMAL";
    /**
     * Makes the first onResume return at once.
     */
    private boolean skipFirstResume = true;
    /**
     * Lets the page request happen only on the first onShow.
     */
    private boolean requested = false;
    /**
     * Set by event type 6 in updateValue; the next onShow redraws the visible rows and clears it.
     */
    private boolean needsRefresh = false;

    /**
     * Posts ScrollIdleRunnable on the list 400 ms later, always with the same instance. Nothing is
     * posted before the list view is bound.
     */
    final void scheduleScrollRestore() {
        if (scrollRunnable == null) {
            scrollRunnable = new com.belvoro.player.fragment.ScrollIdleRunnable(this);
        }
        android.view.ViewGroup recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.postDelayed(scrollRunnable, 400);
        }
    }

    @Override
    public void initListeners() {
        // The status-bar margin is added only in fetch mode; in list mode the title keeps its
        // position.
        if (initialFetch) {
            com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(titleView);
        }
        scrollListener = new com.belvoro.player.fragment.InsightScrollListener(this);
        recyclerView.addOnScrollListener(scrollListener);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        playerBuilder = new com.belvoro.player.widget.media.ControlsOverlay.PlayerListener();
        playerBuilder.setHideActionBar(true).setHideStatusBar(true).setNeedLockFull(true).setCacheWithPlay(false).setAutoFullWithSize(false).setShowFullAnimation(false).setLockLand(true).setLooping(false).setRotateViewAuto(false).setVideoAllCallBack(new com.belvoro.player.fragment.InsightPlayerListener(this));
        // NetworkChangeListener receives connection changes. onHostResume starts monitoring now,
        // and onHide and onShow later pause and resume it.
        netInfoModule = new com.shuyu.gsyvideoplayer.utils.NetInfoModule(context.getApplicationContext(), new com.belvoro.player.fragment.NetworkChangeListener(this));
        connectionType = netInfoModule.getCurrentConnectionType();
        netInfoModule.onHostResume();
        // The retry click of the load manager's pages goes to ResetPageClickListener.
        loadManager = com.zhangyf.loadmanagerlib.LoadManager.wrap(refreshLayout, new com.belvoro.player.fragment.ResetPageClickListener(this));
        loadManager.showContent();
        // Created here but only enabled in onShow; onHide and onDestroyView disable it.
        orientationListener = new com.belvoro.player.fragment.InsightOrientationListener(this, context);
    }

    /**
     * Acts only when the list is shown and holds at least one item. It jumps to the top and starts
     * an auto refresh, which reaches onRefresh. An empty or hidden list is left alone.
     */
    @Override
    public void loadData() {
        if (refreshLayout != null) {
            android.view.ViewGroup recyclerView = this.recyclerView;
            if (recyclerView != null && recyclerView.isShown() && this.recyclerView.getAdapter() != null) {
                if (this.recyclerView.getAdapter().getItemCount() > 0) {
                    this.recyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    public void onHide() {
        com.shuyu.gsyvideoplayer.utils.NetInfoModule netInfoModule = this.netInfoModule;
        if (netInfoModule != null) {
            netInfoModule.onHostPause();
        }
        com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
        paused = true;
        android.view.OrientationEventListener orientationEventListener = this.orientationListener;
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }

    @Override
    public void onShow() {
        // The first onShow fetches the current page in fetch mode; list mode only marks the
        // request as done.
        if (!requested) {
            if (initialFetch) {
                requestPage(pageInfo.getCur());
            }
            requested = true;
        }
        com.shuyu.gsyvideoplayer.utils.NetInfoModule netInfoModule = this.netInfoModule;
        if (netInfoModule != null) {
            netInfoModule.onHostResume();
        }
        // Example: with rows 3 to 6 visible, rows from 3 with count (6 - 3) + 1 = 4 are rebound
        // with payload 1, so only those rows update.
        if (needsRefresh) {
            needsRefresh = false;
            if (adapter != null && adapter.getItemCount() > 0) {
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                adapter.notifyItemRangeChanged(first, (last - first) + 1, 1);
            }
        }
        paused = false;
        android.view.OrientationEventListener orientationEventListener = this.orientationListener;
        if (orientationEventListener != null) {
            orientationEventListener.enable();
        }
    }

    public java.lang.String getConnectionType() {
        return connectionType;
    }

    /**
     * Undoes the EventBus registration made in getLayoutId. It also releases the shared player and
     * all GSY videos.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        scrollRunnable = null;
        videoPlayer.release();
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
        android.view.OrientationEventListener orientationEventListener = this.orientationListener;
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onHide();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only resumes after the first one can reach onShow.
        if (skipFirstResume) {
            skipFirstResume = false;
            return;
        }
        // Resume only when this page is the one currently shown
        androidx.fragment.app.FragmentActivity activity = getActivity();
        // In any other host activity, or on another HomeActivity tab, onShow is not called.
        if ((activity instanceof com.belvoro.player.activity.HomeActivity) && ((com.belvoro.player.activity.HomeActivity) getActivity()).getSelectedTabId() == R.id.tab_find) {
            onShow();
        } else if (getActivity() instanceof com.belvoro.player.activity.ClipsListActivity) {
            onShow();
        }
    }

    /**
     * Requires bindEvents to have created the player.
     */
    public boolean isVideoPlaying() {
        return videoPlayer.isPlaying();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void updateValue(android.os.Bundle value) {
        if (com.belvoro.player.config.EventFactory.getType(value) == 6) {
            needsRefresh = true;
        }
    }

    /**
     * Requests the given page with typeid 1 and API version 3. PrevueListSubscriber receives the
     * result, and this fragment also serves as its loading listener.
     */
    final void requestPage(int page) {
        com.belvoro.player.model.RequestModel model = new com.belvoro.player.model.RequestModel();
        model.put("page", page);
        model.put("typeid", 1);
        model.setApiVersion(3);
        com.belvoro.player.http.ApiClient.getService().getPrevueList(model.getPriParams()).compose(com.belvoro.player.utils.RxSchedulers.ioToMain()).subscribe(new com.belvoro.player.fragment.PrevueListSubscriber(this, this));
    }

    /**
     * Positions outside 0 to count-1 are ignored. With 5 items, -1 or 5 do nothing, while 2 puts
     * row 2 at the top, selects it and plays it.
     */
    public void scrollToPosition(int position) {
        if (position >= 0) {
            if (position <= adapter.getItemCount() - 1) {
                layoutManager.scrollToPositionWithOffset(position, 0);
                adapter.setSelectedPosition(position);
                adapter.playVideo(position);
            }
        }
    }

    @Override
    public int getLayoutId() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return R.layout.frag_insight;
    }

    @Override
    protected void bindEvents() {
        videoPlayer = new com.belvoro.player.widget.media.ControlsOverlay(context, new com.belvoro.player.widget.media.InsightPlayer(context));
        videoPlayer.setOptionBuilder(playerBuilder);
        layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // List mode shows the passed list at once, without a fetch.
        if (!initialFetch) {
            titleView.setLeftBtnImg(new com.belvoro.player.fragment.BackClickListener(this));
            refreshLayout.setEnableRefresh(false);
            loadManager.showContent();
            adapter = new com.belvoro.player.adapter.home2.InsightAdapter(this, prevueList);
            adapter.setPlayer(videoPlayer, playerBuilder);
            recyclerView.setAdapter(adapter);
            int i = initialPosition;
            // When the start item is the last one but not the first, the item before it is scrolled
            // to, selected and played instead. For example, 5 items with position 4 start at 3.
            if (i == prevueList.size() - 1 && i > 0) {
                recyclerView.scrollToPosition(i - 1);
                adapter.setSelectedPosition(initialPosition - 1);
                adapter.playVideo(initialPosition - 1);
            } else {
                recyclerView.scrollToPosition(i);
                adapter.setSelectedPosition(initialPosition);
                adapter.playVideo(initialPosition);
            }
        } else {
            // In fetch mode the adapter starts empty and is filled from requestPage results.
            adapter = new com.belvoro.player.adapter.home2.InsightAdapter(this);
            adapter.setPlayer(videoPlayer, playerBuilder);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void initViews() {
        android.os.Bundle bundle = getArguments();
        if (bundle != null) {
            // The keys are string resources, so the caller must store the start index and the list
            // under the same keys.
            initialPosition = bundle.getInt(getString(R.string.intent_key_integer));
            prevueList = bundle.getParcelableArrayList(getString(R.string.intent_key_parcelable_array_list));
            // An empty or missing list leaves initialFetch true, so the page falls back to
            // fetching.
            if (com.belvoro.player.utils.ListUtils.isNotEmpty(prevueList)) {
                initialFetch = false;
            }
        }
    }

    /**
     * For page 1, it releases the player and its overlay before replacing the data, then selects
     * and plays row 0. Later pages are appended. If the adapter is still empty afterwards, the
     * error page is shown instead of content.
     */
    void handleListResult(com.belvoro.player.model.ListPageModel<com.belvoro.player.model.PrevueModel> data) {
        if (pageInfo.getCur() == 1) {
            videoPlayer.getVideoPlayer().release();
            videoPlayer.release();
            adapter.setData(data.getList());
            adapter.setSelectedPosition(0);
            adapter.playVideo(0);
        } else {
            adapter.addAll(data.getList());
        }
        if (adapter.getItemCount() <= 0) {
            loadManager.showError();
        } else {
            loadManager.showContent();
        }
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        pageInfo.resetPage();
        requestPage(pageInfo.getCur());
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
    }
}
