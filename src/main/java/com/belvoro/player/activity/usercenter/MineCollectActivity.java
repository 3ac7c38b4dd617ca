/*
 * Shows the user's favorites in a three-column grid, loaded from the server page by page with
 * pull-to-refresh and load-more, and an edit bar to select and delete. pageInfo is the shared page
 * cursor: onRefresh resets it, onLoadMore advances it, and showPageData reads it to replace or
 * append rows. The activity registers on EventBus in getLayoutId and unregisters in onDestroy. An
 * event of type 6 only sets needsRefresh, and the next onResume reloads from the first page.
 * Deletion sends one removeCollect request with the selected mids joined by commas and hands the
 * mids to MineCollectRequestCallback.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.MovieSelectAdapter;
import com.belvoro.player.adapter.SelectableAdapter;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.CommonDialogBuilder;
import com.belvoro.player.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhangyf.loadmanagerlib.LoadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import skin.support.content.res.SkinCompatResources;

/**
 * 我的收藏
 */
public class MineCollectActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * Favorites grid, loaded page by page from the server, with an edit bar for select-all and
     * delete. onRefresh and onLoadMore are the refresh and load-more callbacks.
     */
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.linear_bottom)
    ConstraintLayout linearBottom;
    @BindView(R.id.txt_select)
    TextView txtSelect;     //全选
    @BindView(R.id.txt_del)
    TextView txtDel;        //删除

    MovieSelectAdapter adapter;
    LoadManager loadManager;
    private SelectableAdapter.OnSelectionChangedListener refreshListener;         //选择变化监听
    private BaseRecyclerAdapter.ItemClickListener itemClickListener;      //item 点击
    /**
     * Current page of the list; shared by loadPage, onRefresh, onLoadMore and showPageData.
     */
    PageInfoModel pageInfo = new PageInfoModel();
    /**
     * Set by updateValue and cleared in onResume after one reload.
     */
    private boolean needsRefresh = false;                       //是否需要自动刷新收藏

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, MineCollectActivity.class, new Bundle());
    }

    @OnClick(R.id.linear_select)
    public void onLinearSelectClicked() {
        // The select row toggles: when every item is selected it clears them all, otherwise it
        // selects all.
        if (adapter.isAllSelected()) {
            //全选 点击反选
            adapter.deselectAll();
        } else {
            adapter.selectAll();
        }
    }

    @OnClick(R.id.linear_select_done)
    public void onLinearSelectDoneClicked() {
        adapter.updateLookOverState();
    }

    @OnClick(R.id.linear_del)
    public void onLinearDelClicked() {
        int selectCount = adapter.getSelectedCount();
        // With nothing selected the tap does nothing; any selection, even a single item, asks for
        // confirmation first.
        if (selectCount > 0) {
            new CommonDialogBuilder(activity)
                    .setTitle(getString(R.string.delete_confirm_title))
                    .setMessage(String.format(Locale.getDefault(), getString(R.string.delete_count_msg), selectCount))
                    .setNegativeButtonListener(null)
                    .setPositiveButton(R.string.delete, (dialog, which) -> {
                        deleteSelected();
                    })
                    .show();
        }
    }

    @Override
    protected int getLayoutId() {
        //注册事件监听
        EventBus.getDefault().register(this);
        // Registration happens when the layout id is requested, and onDestroy undoes it. The two
        // calls must stay paired, or EventBus keeps a reference to a destroyed activity.
        return R.layout.act_mine_collect_movie;
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();
        titleView.txtRight.setTextColor(SkinCompatResources.getColor(activity, R.color.common_level1_base_color));
        titleView.setRightBtnTxt(getString(R.string.edit), view -> toggleBottomBar());

        //item点击
        itemClickListener = (holder, position) -> {
            // When the adapter consumes the click it returns true, and the detail page is not
            // opened.
            if (adapter.onItemClick(holder, position)) return;
            //直接打开详情页
            MovieListItemModel data = adapter.getData().get(position);
            MovieDetailActivity.start(activity, data.getMid(), 5);
        };
        //空页面
        loadManager = LoadManager.wrap(refreshLayout, new MineCollectEmptyHolder(this));
        //列表编辑状态变化
        refreshListener = new MineCollectSelectionListener(this);
        //设置上下拉监听
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        adapter = new MovieSelectAdapter(activity);
        adapter.setSelectionListener(refreshListener);
        adapter.setItemClickListener(itemClickListener);
        // The span count of 3 here must match the 3 given to GridSpacingDecoration so the spacing
        // lines up with the columns.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, DensityUtils.dp2px(activity, 8.0F),
                DensityUtils.dp2px(activity, 10.0F), false));
        recyclerView.setAdapter(adapter);
        //开始加载数据
        loadPage(pageInfo.getCur());
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (needsRefresh) {
            // onRefresh resets to the first page and reloads. The flag is cleared so one event causes only
            // one reload.
            onRefresh(null);
            needsRefresh = false;
        }
    }

    /**
     * 显示分页数据
     */
    void showPageData(ListPageModel<MovieListItemModel> model) {
        // Page 1 replaces the list and clears the selection, because positions now refer to new
        // items. Any later page is appended and the selection is kept.
        if (pageInfo.getCur() == 1) {
            //替换列表
            adapter.setData(model.getList());
            adapter.getSelectedItems().clear();
        } else {
            adapter.addAll(model.getList());
        }
        //数据发生变化  空页面切换
        updateEmptyView();
        // Notified after the data changes so the select-all state and delete count follow the new
        // item count.
        if (refreshListener != null) {
            refreshListener.onSelectionChanged();
        }
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // When increment reports no further page, only the load-more animation is stopped and no
        // request is sent.
        if (!pageInfo.increment()) {
            refreshLayout.finishLoadMore();
        } else {
            loadPage(pageInfo.getCur());
        }
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // The page is reset first so loadPage asks for page 1 and showPageData replaces the list.
        pageInfo.resetPage();
        loadPage(pageInfo.getCur());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateValue(Bundle bundle) {
        int stype = EventFactory.getType(bundle);
        // The event only marks the list as stale; the reload waits for onResume, so several events
        // while away cause a single reload.
        if (stype == 6) {
            needsRefresh = true;
        }
    }


    /**
     * 切换下方操作条显示状态
     **/
    final void toggleBottomBar() {
        // A translationY of 0 means the bar is on screen. Hiding slides it down 60dp and sets the
        // title button to "edit"; showing slides it to 0 and the button reads "cancel".
        if (linearBottom.getTranslationY() == 0) {
            //显示状态  隐藏
            titleView.setRightBtnTxt(getString(R.string.edit));
            linearBottom.animate()
                    .setListener(new MineCollectHideAnimListener(this))
                    .translationY(DensityUtils.dp2px(activity, 60.0F));
        } else {
            //隐藏状态   显示
            titleView.setRightBtnTxt(getString(R.string.cancel));
            linearBottom.animate()
                    .setListener(new MineCollectShowAnimListener(this))
                    .translationY(0);
        }
    }


    /**
     * 更新占位布局
     **/
    private void updateEmptyView() {
        // With an empty grid the edit button is hidden, so edit mode can't be entered.
        if (adapter.getItemCount() <= 0) {
            loadManager.showEmpty();
            titleView.txtRight.setVisibility(View.INVISIBLE);
        } else {
            loadManager.showContent();
            titleView.txtRight.setVisibility(View.VISIBLE);
        }
    }

    final void deleteSelected() {
        // With no data there is nothing to delete and no request is sent.
        if (ListUtils.isEmpty(adapter.getData())) {
            return;
        }
        SparseBooleanArray selectedItems = adapter.getSelectedItems();
        StringBuilder mids = new StringBuilder();
        //选中的 mid 列表, 交给请求回调
        List<String> mid2 = new ArrayList<>();
        // Entries of the sparse array hold a position (keyAt) and a flag (valueAt); a deselected
        // position can remain with false and is skipped. Example: positions 0 and 2 selected with
        // mids a and c give mids "a,c," and mid2 [a, c].
        for (int i = 0, size = selectedItems.size(); i < size; i++) {
            if (selectedItems.valueAt(i)) {
                mids.append(adapter.getData().get(selectedItems.keyAt(i)).getMid());
                mids.append(",");
                //记录统计事件
                DaoManager.saveJsonRecord(StatisticsParams.build(
                        "scene_id", "8.1",
                        "mid", adapter.getData().get(selectedItems.keyAt(i)).getMid(),
                        "type", "2",
                        "kind", "4"));

                mid2.add(adapter.getData().get(selectedItems.keyAt(i)).getMid());

            }
        }
        // The trailing comma is removed, turning "a,c," into "a,c". When no entry was selected,
        // mids stays empty and no request is made.
        if (mids.length() > 0 && mids.lastIndexOf(",") == mids.length() - 1) {
            mids.deleteCharAt(mids.lastIndexOf(","));
            RequestModel model = new RequestModel();
            model.put("mid", mids.toString());
            model.put("typeid", 2);
            ApiClient.getService().removeCollect(model.getPriParams())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new MineCollectRequestCallback(this, this, false, true, mid2));
        }
    }

    private void loadPage(int page) {
        // The flag is true when the grid already holds items and is handed to the load callback.
        boolean loadingFistPage = adapter.getItemCount() > 0;
        RequestModel model = new RequestModel();
        model.put("page", page);
        ApiClient.getService().getCollectMovieList(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MineCollectLoadCallback(this, this, loadingFistPage));
    }
}
