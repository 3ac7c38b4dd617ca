/*
 * Lists the downloaded episodes of one season, each paired with its first watch record, and offers
 * an edit mode whose bottom bar selects all or deletes rows. The season id comes from the intent.
 * initViews creates the listeners, initData builds the adapter from the cached group and attaches
 * the selection listener, and onResume rebuilds the rows each time the screen shows. Deleting
 * removes the stored records through VideoDownloadManager, then the rows, then closes the bar and
 * updates the empty view.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.CacheEpisodeAdapter;
import com.belvoro.player.adapter.SelectableAdapter;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.daogen.CacheTaskGroup;
import com.belvoro.player.daogen.CachedEpisode;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.widget.CommonDialogBuilder;
import com.belvoro.player.widget.TitleView;
import com.zhangyf.loadmanagerlib.LoadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MineCacheSeasonActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txt_select)
    TextView txtSelect;
    @BindView(R.id.txt_del)
    TextView txtDel;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;

    CacheEpisodeAdapter cacheAdapter;
    private LoadManager loadManager;
    private SelectableAdapter.OnSelectionChangedListener changeListener;     //数据改变监听
    /**
     * Read from the intent extras under the same key that start() writes; it stays null when the
     * intent has no extras.
     */
    private String seasonId;


    @OnClick(R.id.linear_select)
    public void onLinearSelectClicked() {
        // The select row works as a toggle: when every row is already selected it clears them,
        // otherwise it selects all.
        if (cacheAdapter.isAllSelected()) {
            //全选 点击反选
            cacheAdapter.deselectAll();
        } else {
            cacheAdapter.selectAll();
        }
    }

    @OnClick(R.id.linear_del)
    public void onLinearDelClicked() {
        int selectCount = cacheAdapter.getSelectedCount();
        // Only more than one selected row asks for confirmation. With 1 or 0 selected,
        // deleteSelected runs straight away.
        if (selectCount > 1) {
            new CommonDialogBuilder(activity)
                    .setTitle(getString(R.string.delete_confirm_title))
                    .setMessage(String.format(Locale.getDefault(), getString(R.string.delete_count_msg), selectCount))
                    .setNegativeButtonListener(null)
                    .setPositiveButton(R.string.delete, (dialog, which) -> {
                        deleteSelected();
                    }).show();
        } else {
            deleteSelected();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_mine_cache_season;
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            seasonId = bundle.getString(getString(R.string.intent_key_id));
        }
    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        titleView.txtRight.setTextColor(ContextCompat.getColor(activity, R.color.c_26E4BF));
        // The right title button starts as "edit"; toggleBottomBar later switches its text between
        // edit and cancel.
        titleView.setRightBtnTxt(getString(R.string.edit), new MineCacheSeasonMenuClickListener(this));

        //item点击
        recyclerView.addOnItemTouchListener(new MineCacheSeasonItemListener(this));
        //空页面
        loadManager = LoadManager.wrap(recyclerView, new MineCacheSeasonEmptyHolder(this));
        //列表编辑状态变化
        changeListener = new MineCacheSeasonSelectionListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on every resume picks up downloads and watch records that changed while
        // another screen was shown.
        reloadData();
    }

    @Override
    protected void initData() {
        // The cached group supplies both the title and the adapter's model.
        CacheTaskGroup model = VideoDownloadManager.getCacheMovie(seasonId);
        titleView.setTitle(model.getTitle());
        cacheAdapter = new CacheEpisodeAdapter(activity, model);
        cacheAdapter.setSelectionListener(changeListener);
        recyclerView.setAdapter(cacheAdapter);
    }


    /**
     * 刷新数据
     **/
    protected void reloadData() {
        List<CacheTask> downloads = VideoDownloadManager.getDownloadedEpisodes(seasonId);
        List<Pair<CacheTask, CachedEpisode>> defaultList = new ArrayList<>();
        for (CacheTask data : downloads) {
            // Watch records are looked up by both mid and vid of the download. Only the first one
            // returned is kept.
            List<CachedEpisode> historyList = VideoDownloadManager.getWatchRecordsByVid(data.getMid(), data.getVid());
            if (ListUtils.isNotEmpty(historyList)) {
                defaultList.add(Pair.create(data, historyList.get(0)));
            } else {
                // A download with no watch record is still listed, with null as the second member
                // of the pair.
                defaultList.add(Pair.create(data, null));
            }
        }

        refreshAdapter(defaultList);
        updateEmptyView();
    }


    private void refreshAdapter(List<Pair<CacheTask, CachedEpisode>> models) {
        // The selection is held by position, so it is cleared together with the rows; kept
        // selections would otherwise point at different episodes in the new list.
        cacheAdapter.clear();
        cacheAdapter.getSelectedItems().clear();
        cacheAdapter.setData(models);
    }

    /**
     * An empty or null id starts nothing. The value is stored under the id key and read back as
     * seasonId.
     */
    public static void start(Context context, String vid) {
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_id), vid);
        ActivityNavigator.startActivity(context, MineCacheSeasonActivity.class, bundle);
    }



    /**
     * 切换下方操作条显示状态
     **/
    final void toggleBottomBar() {
        // A translationY of 0 means the bar is on screen. Hiding slides it down 60dp and sets the
        // title button back to "edit"; showing slides it back to 0 and the button reads "cancel".
        if (clBottom.getTranslationY() == 0) {
            //显示状态  隐藏
            titleView.setRightBtnTxt(getString(R.string.edit));
            clBottom.animate()
                    .setListener(new MineCacheSeasonHideAnimListener(this))
                    .translationY(DensityUtils.dp2px(activity, 60.0F));
        } else {
            //隐藏状态   显示
            titleView.setRightBtnTxt(getString(R.string.cancel));
            clBottom.animate()
                    .setListener(new MineCacheSeasonShowAnimListener(this))
                    .translationY(0);
        }
    }


    /**
     * 更新占位布局
     **/
    private void updateEmptyView() {
        // With no rows, the right title button is made invisible so edit mode can't be entered on
        // an empty list.
        if (cacheAdapter.getDataCount() <= 0) {
            loadManager.showEmpty();
            titleView.txtRight.setVisibility(View.INVISIBLE);
        } else {
            loadManager.showContent();
            titleView.txtRight.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Deletes the selected rows from the database and then from the list. The vids are collected
     * by position before removeSelectedItems shifts the positions.
     */
    final void deleteSelected() {
        List<String> vids = new ArrayList<>();                    //删除记录对应的id
        List<Pair<CacheTask, CachedEpisode>> selectMovies = cacheAdapter.getData();
        SparseBooleanArray selectedItems = cacheAdapter.getSelectedItems();
        // Positions 0 to size - 1 are checked; get(i, false) treats a position missing from the
        // array as not selected.
        int size = cacheAdapter.getDataCount();

        for (int i = 0; i < size; i++) {
            if (selectedItems.get(i, false)) {
                vids.add(selectMovies.get(i).first.getVid());
            }
        }
        //删除数据库数据
        VideoDownloadManager.removeEpisodeRecords(vids);
        //更新列表
        cacheAdapter.removeSelectedItems();

        //切换下方操作条
        toggleBottomBar();
        //更新空页面
        updateEmptyView();
    }


}
