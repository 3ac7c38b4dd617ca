/*
 * Shows recommend messages with pull to refresh and paged load more. initData wraps the refresh
 * layout in a LoadManager and wires item clicks, and the lazy loadData records the open time,
 * zeroes the unread count, builds the adapter and requests the current page. Each page goes
 * through loadPage and RecommendListObserver back into onPageLoaded. loadManager must exist before
 * any page request, because that observer's onStart uses it. Clearing runs through
 * showClearDialog, refreshMessages and RecommendClearObserver.
 */
package com.belvoro.player.fragment.message;


import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.usercenter.MessageCenterActivity;
import com.belvoro.player.adapter.RecommendMessageAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.fragment.LazyLoadFragment;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RecommendMsgModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.CommonDialogBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhangyf.loadmanagerlib.LoadManager;

/**
 * Paged list of recommend messages. This fragment handles its own refresh and load more,
 * and is the loading listener for its requests.
 */
public class RecommendMsgFragment extends LazyLoadFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Also the view that LoadManager wraps for its loading, empty and error states.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in loadData; isListEmpty checks it for null.
     */
    RecommendMessageAdapter adapter;
    /**
     * Created in initData; RecommendListObserver and updateEmptyState switch it between loading,
     * content, empty and error.
     */
    LoadManager loadManager;
    /**
     * Current page and paging limits: reset by onRefresh, advanced by onLoadMore, updated from
     * each response.
     */
    PageInfoModel pageInfo = new PageInfoModel();

    @Override
    public int getLayoutId() {
        return R.layout.frag_message_center;
    }

    @Override
    protected void initViews() {
    }

    /**
     * Runs after each page is added. With no items it shows the empty view and hides the host's
     * right button; otherwise it shows the clear button and the content. Host calls happen only
     * when the activity is a MessageCenterActivity.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() <= 0) {
            loadManager.showEmpty();
            if (getActivity() instanceof MessageCenterActivity) {
                ((MessageCenterActivity) getActivity()).hideRightButton();
            }
        } else {
            if (getActivity() instanceof MessageCenterActivity) {
                ((MessageCenterActivity) getActivity()).showClearButton();
            }
            loadManager.showContent();
        }
    }

    @Override
    protected void loadData() {
        // When someone is logged in, stores the current time under their uid in messageOpenRecord.
        // Without a login this is skipped.
        UserEntity userEntity = DaoManager.getLoginUser();
        if (userEntity != null) {
            new Preferences()
                    .openDefaultPrefs("messageOpenRecord")
                    .putString(userEntity.getUid(), TimeUtils.getNowString());
        }
        // Zeroed on every lazy load, whether or not a user is logged in.
        AppConfig.getInstance().unreadMsgCount = 0;
        //初始化adapter
        recyclerView.addItemDecoration(new GridSpacingDecoration()
                .setSpacing(DensityUtils.dp2px(context, 10.0F))
                .setIncludeEdge(true));
        adapter = new RecommendMessageAdapter(context);
        recyclerView.setAdapter(adapter);
        // The first request uses whatever page pageInfo holds; no reset happens here.
        loadPage(pageInfo.getCur());
    }

    @Override
    public void initData() {
        loadManager = LoadManager.wrap(refreshLayout, new RecommendEmptyViewCallback(this));
        recyclerView.addOnItemTouchListener(new RecommendItemClickAdapter(this));
        //显示加载进度
        loadManager.showLoading();
        // Set last, so refresh and load more events arrive only after loadManager exists.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * The negative button gets a null listener; only the positive one, through
     * ClearConfirmListener, starts the clear request.
     */
    public void showClearDialog() {
        new CommonDialogBuilder(context)
                .setTitle("")
                .setMessage("确定要清空所有消息吗？")
                .setNegativeButtonListener(null)
                .setPositiveButtonListener(new ClearConfirmListener(this))
                .show();
    }

    /**
     * True before loadData creates the adapter, and when it holds no items.
     */
    public boolean isListEmpty() {
        return adapter == null || adapter.getItemCount() <= 0;
    }

    /**
     * Despite the name, this sends clearMessages at API version 2; RecommendClearObserver reloads
     * from the start on success.
     */
    final void refreshMessages() {
        RequestModel param = new RequestModel();
        param.setApiVersion(2);
        ApiClient.getService()
                .clearMessages(param.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RecommendClearObserver(this, this));
    }

    /**
     * The first page replaces the adapter contents and later pages append. Example: refresh resets
     * to page 1, so old items are cleared before the new list goes in; load more to page 2 only
     * appends.
     */
    void onPageLoaded(ListPageModel<RecommendMsgModel> model) {
        if (pageInfo.getCur() == 1) {
            adapter.clear();
        }
        adapter.addAll(model.getList());
        updateEmptyState();
    }

    private void loadPage(int page) {
        // Read before the request, so a pull to refresh on a filled list skips the full-screen
        // loading state, as load more does.
        boolean hasData = adapter.getItemCount() > 0;
        RequestModel param = new RequestModel();
        param.put("cate", 3);
        param.put("page", page);
        param.setApiVersion(3);
        ApiClient.getService()
                .getRecommendMessages(param.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RecommendListObserver(this, this, hasData));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page is reset before its current value is read; the RefreshLayout argument is
        // unused, which is why other callers pass null.
        pageInfo.resetPage();
        loadPage(pageInfo.getCur());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // increment decides whether another page exists; when it refuses, load more is finished
        // and an all-loaded message is shown with no request.
        if (pageInfo.increment()) {
            loadPage(pageInfo.getCur());
        } else {
            this.refreshLayout.finishLoadMore();
            showErrorMessage("已全部加载");
        }
    }
}
