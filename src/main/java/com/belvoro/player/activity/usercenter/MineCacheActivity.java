/*
 * Lists finished downloads as a selectable list, with a banner above it for downloads still in
 * progress and a switch that filters out titles already watched. refreshData runs on every resume:
 * it fills the banner from the incomplete tasks, rebuilds the list through loadCacheItems, then
 * updates the empty state. The title's right button toggles edit mode. In edit mode a bottom bar
 * slides in and the filter row and banner slide away. deleteSelected turns the selected rows into
 * movie ids, deletes those episodes, then leaves edit mode. downloadTask is shared between the
 * banner, the edit animation and the empty-state check.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.CacheMovieAdapter;
import com.belvoro.player.adapter.SelectableAdapter;
import com.belvoro.player.adapter.WatchRecordAdapter;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.daogen.CacheTaskGroup;
import com.belvoro.player.daogen.CachedEpisode;
import com.belvoro.player.download.ProgressBarHelper;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.videocache.TaskStatus;
import com.belvoro.player.videocache.download.DownloadListener;
import com.belvoro.player.videocache.model.VideoCacheTask;
import com.belvoro.player.videocache.model.VideoCacheTaskModel;
import com.belvoro.player.widget.CommonDialogBuilder;
import com.belvoro.player.widget.TitleView;
import com.zhangyf.loadmanagerlib.LoadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 我的缓存
 */
public class MineCacheActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;

    @BindView(R.id.txt_cache_num)
    TextView txtCacheNum;
    @BindView(R.id.txt_down_status)
    TextView txtDownStatus;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txt_movie_name)
    TextView txtMovieName;
    @BindView(R.id.txt_progress)
    TextView txtProgress;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txt_select)
    TextView txtSelect;
    @BindView(R.id.txt_del)
    TextView txtDel;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.btn_switch)
    SwitchButton btnSwitch;
    @BindView(R.id.ll_top_filter)
    LinearLayout llTopFilter;
    /**
     * Each row pairs a finished group with either its first watch record or null.
     */
    CacheMovieAdapter cacheAdapter;
    private LoadManager loadManager;

    /**
     * Model of the download shown in the banner. It is null when there is no incomplete task, and
     * both toggleEditMode and updateEmptyState branch on that.
     */
    VideoCacheTask downloadTask;
    private DownloadListener downloadListener;

    private SelectableAdapter.OnSelectionChangedListener adapterListener;


    @Override
    protected int getLayoutId() {
        return R.layout.act_mine_cache;
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initData() {
        cacheAdapter = new CacheMovieAdapter(activity);
        cacheAdapter.setSelectionListener(adapterListener);
        recyclerView.setAdapter(cacheAdapter);
    }

    /**
     * The checked switch means "unfinished only". Rebuilding through setItems also clears any
     * current selection.
     */
    @OnCheckedChanged(R.id.btn_switch)
    public void onBtnSwitchChange(boolean isChecked) {
        //切换过滤条件
        setItems(loadCacheItems());
        updateEmptyState();
    }

    @Override
    protected void onDestroy() {
        // Removes downloadListener, which showDownloadStatus attaches on each refresh, from the
        // cache controller before the activity goes away.
        VideoDownloadManager.getInstance().getCacheController().removeFromAll(downloadListener);
        super.onDestroy();
    }

    @OnClick(R.id.linear_del)
    public void onLinearDelClicked() {
        // A confirmation dialog is shown only when more than one row is selected. With 3 selected,
        // the message is formatted with 3 and the positive button runs MineCacheClearListener.
        // With 0 or 1 selected, deleteSelected runs at once; with 0 it collects no ids.
        int count = cacheAdapter.getSelectedCount();
        if (count > 1) {
            //大于1个的时候才显示提示
            new CommonDialogBuilder(activity)
                    .setTitle(getString(R.string.delete_confirm_title))
                    .setMessage(String.format(Locale.getDefault(), getString(R.string.delete_count_msg), count))
                    .setNegativeButtonListener(null)
                    .setPositiveButton(R.string.delete, new MineCacheClearListener(this))
                    .show();
        } else {
            deleteSelected();
        }
    }

    @OnClick(R.id.rl_top)
    public void onRlTopClicked() {
        MineCacheTaskActivity.start(activity);
    }

    @OnClick(R.id.linear_select)
    public void onLinearSelectClicked() {
        // Acts as a toggle: when every row is already selected it clears the selection, otherwise
        // it selects all rows.
        if (cacheAdapter.isAllSelected()) {
            cacheAdapter.deselectAll();
        } else {
            cacheAdapter.selectAll();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, so the page is current again after returning from
        // MineCacheTaskActivity.
        refreshData();
    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        titleView.txtRight.setTextColor(ContextCompat.getColor(activity, R.color.c_26E4BF));
        titleView.setRightBtnTxt(getString(R.string.edit), new MineCacheEditClickListener(this));
        recyclerView.addOnItemTouchListener(new MineCacheItemListener(this));
        // LoadManager wraps the list so updateEmptyState can switch between the list and the empty
        // holder.
        loadManager = LoadManager.wrap(recyclerView, new MineCacheEmptyHolder(this));
        adapterListener = new MineCacheSelectionListener(this);

        downloadListener = new MineCacheDownloadListener(this);

    }

    /**
     * 切换编辑模式和非编辑模式，再加动画
     */
    final void toggleEditMode() {
        // A bottom bar at translationY 0 means edit mode is on. Leaving edit mode slides the bar
        // 60dp down. Entering it slides the bar to 0, lifts the filter row 40dp and lifts the
        // banner 120dp. The filter and banner are animated only when their visibility matches the
        // state being left, and the banner only when downloadTask exists.
        if (clBottom.getTranslationY() == 0) {
            //当前为编辑模式
            titleView.setRightBtnTxt(getString(R.string.edit));

            //底部消失，顶部出现
            if (llTopFilter.getVisibility() == View.GONE) {
                llTopFilter.animate().setListener(new TopFilterShowListener(this)).translationY(0);
            }
            if (downloadTask != null && rlTop.getVisibility() == View.GONE) {
                rlTop.animate().setListener(new RlTopShowListener(this)).translationY(0);
            }
            clBottom.animate().setListener(new MineCacheExitEditListener(this)).translationY(DensityUtils.dpToPx(activity, 60));
        } else {
            //底部出现，顶部消失
            titleView.setRightBtnTxt(getString(R.string.cancel));

            if (llTopFilter.getVisibility() == View.VISIBLE) {
                llTopFilter.animate().setListener(new TopFilterHideListener(this)).translationY(-DensityUtils.dpToPx(activity, 40));
            }
            if (downloadTask != null && rlTop.getVisibility() == View.VISIBLE) {
                rlTop.animate().setListener(new RlTopHideListener(this)).translationY(-DensityUtils.dpToPx(activity, 120));
            }
            clBottom.animate().setListener(new MineCacheAnimatorListener(this)).translationY(0);
        }
    }


    /**
     * 更新空状态
     */
    private void updateEmptyState() {
        // INVISIBLE rather than GONE keeps the edit button's space in the title bar while the list
        // is empty.
        titleView.txtRight.setVisibility(cacheAdapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        // The empty view appears only when there are no finished rows and no banner task; a banner
        // on its own counts as content.
        if (cacheAdapter.getItemCount() <= 0 && downloadTask == null) {
            loadManager.showEmpty();
        } else
            loadManager.showContent();
    }

    /**
     * Selected positions are turned into movie ids before removeSelectedItems, because removing
     * rows shifts the positions. Positions missing from the selection read as false. The method
     * ends with toggleEditMode, so it assumes edit mode is on when it is called.
     */
    final void deleteSelected() {
        //删除选中的影片
        List<String> mids = new ArrayList<>();
        List<Pair<CacheTaskGroup, CachedEpisode>> items = cacheAdapter.getData();
        SparseBooleanArray selected = cacheAdapter.getSelectedItems();
        int itemCount = cacheAdapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            if (selected.get(i, false)) {
                mids.add(items.get(i).first.getMid());
            }
        }
        //当前删除的影片id
        VideoDownloadManager.deleteEpisodesByMid(mids);
        cacheAdapter.removeSelectedItems();
        // 退出编辑状态及更新空状态
        toggleEditMode();
        updateEmptyState();
    }

    protected void refreshData() {
        // The banner is filled first so that downloadTask is current before updateEmptyState
        // checks it.
        List<CacheTask> incompleteTasks = VideoDownloadManager.getIncompleteEpisodes();
        showDownloadStatus(incompleteTasks);
        setItems(loadCacheItems());
        updateEmptyState();
    }

    /**
     * Only group types 1 and 2 produce rows; any other type is skipped.
     */
    private List<Pair<CacheTaskGroup, CachedEpisode>> loadCacheItems() {
        /*
         * 1. 已看完的电影不在“未看完”过滤条件下出现
         * 2. 没播放过得全部剧集在“未看完”过滤条件下出现
         * 3. “未看完“过滤掉的是， 全部都看完的剧集，剧集只要有一集没看完，就显示。
         * 4. 没有“已经看完”过滤条件
         * */
        List<CacheTaskGroup> list = VideoDownloadManager.getCompletedMovies();

        List<Pair<CacheTaskGroup, CachedEpisode>> items = new ArrayList<>();
        for (CacheTaskGroup cacheMovie : list) {
            // For a type 1 group with no watch record, a row is always added with null. Otherwise
            // its first record is attached, and when the switch is on the row is kept only if
            // isUnfinished holds for that record.
            if (cacheMovie.getType() == 1) {
                //电影
                List<CachedEpisode> records = VideoDownloadManager.getWatchRecordsByVid(cacheMovie.getMid(), null);
                if (ListUtils.isEmpty(records)) {
                    items.add(Pair.create(cacheMovie, null));
                } else {
                    if (btnSwitch.isChecked()) {
                        CachedEpisode episode = records.get(0);
                        if (WatchRecordAdapter.isUnfinished(0, episode.getPlayTime(), episode.getDuration())) {
                            //未看完
                            items.add(Pair.create(cacheMovie, records.get(0)));
                        }
                    } else {
                        //全部
                        items.add(Pair.create(cacheMovie, records.get(0)));
                    }
                }
            }
            // A type 2 group is always paired with null. With the switch on, it is kept when it
            // has no records or when any record is unfinished. For example, three records with the
            // second unfinished keep it, and three finished records drop it.
            if (cacheMovie.getType() == 2) {
                //电视剧
                if (btnSwitch.isChecked()) {
                    //未看完
                    List<CachedEpisode> records = VideoDownloadManager.getWatchRecordsByVid(cacheMovie.getMid(), null);
                    if (ListUtils.isEmpty(records)) {
                        //没播放过全部剧集
                        items.add(Pair.create(cacheMovie, null));
                    } else {
                        //如果找到没看完的则显示出来，显示全部。
                        boolean finished = true;
                        for (CachedEpisode episode : records) {
                            if (WatchRecordAdapter.isUnfinished(0, episode.getPlayTime(), episode.getDuration())) {
                                finished = false;
                                break;
                            }
                        }
                        if (!finished) items.add(Pair.create(cacheMovie, null));
                    }

                } else {
                    //全部
                    items.add(Pair.create(cacheMovie, null));
                }
            }
        }
        return items;
    }

    public static void start(Context context) {
        ActivityNavigator.navigate(context, MineCacheActivity.class, new Bundle());
    }

    /**
     * Clears the data and the selected positions before setting new rows, so old selections don't
     * point at the new rows.
     */
    private void setItems(List<Pair<CacheTaskGroup, CachedEpisode>> items) {
        cacheAdapter.clear();
        cacheAdapter.getSelectedItems().clear();
        cacheAdapter.setData(items);
    }

    /**
     * The count shows how many incomplete tasks there are. The scan skips tasks whose status is
     * null and checks only those with status 0 or 1. The first of those whose live model reports
     * PENDING or RUNNING becomes the top task and shows the running label. If none qualify, the
     * task at index 0 is shown with the idle label; for example, tasks [paused, running] give
     * topIndex 1.
     */
    private void showDownloadStatus(List<CacheTask> tasks) {
        if (ListUtils.isNotEmpty(tasks)) {
            rlTop.setVisibility(View.VISIBLE);
            txtCacheNum.setText(String.valueOf(tasks.size()));
            // 顶部显示：有遍历全部任务，只要有一个task是在queue中等待/正在下载，就显示正在下载。
            // 顶部显示，任务列表中，总数为最上面一个任务的总数。
            boolean isRunning = false;
            int topIndex = 0;
            for (int i = 0; i < tasks.size(); i++) {
                CacheTask task = tasks.get(i);
                if (task.getStatus() == null) {
                    continue;
                }
                if (task.getStatus() == 1 || task.getStatus() == 0) {
                    VideoCacheTask cacheTask = VideoDownloadManager.createTaskModel(task.getMid(), task.getVid(), task.getUrl());

                    VideoCacheTaskModel.Status status = TaskStatus.getTaskStatus(cacheTask);
                    if (status == VideoCacheTaskModel.Status.PENDING || status == VideoCacheTaskModel.Status.RUNNING) {
                        isRunning = true;
                        topIndex = i;
                        break;
                    }
                }
            }
            txtDownStatus.setText(isRunning ? R.string.state_running : R.string.state_idle);
            CacheTask topTask = tasks.get(topIndex);
            CacheTaskGroup topMovie = VideoDownloadManager.getCacheMovie(topTask.getMid());
            txtMovieName.setText(topMovie.getTitle());
            downloadTask = VideoDownloadManager.createTaskModel(topTask.getMid(), topTask.getVid(), topTask.getUrl());
            // Runs on every refresh, so each resume attaches downloadListener to the top task.
            VideoDownloadManager.startCacheTask(downloadTask, downloadListener);
            // Without a known size, the bar and the progress text keep their previous values.
            if (downloadTask.getTotalSize() > 0) {
                long currentOffset = downloadTask.getDownloadedSize();
                long totalLength = downloadTask.getTotalSize();
                // For example, 50 of 200 bytes downloaded sets the bar from 50 and 200, and the
                // text shows both sizes formatted and joined by "/".
                ProgressBarHelper.setProgressWithMax(progressBar, currentOffset, totalLength);
                txtProgress.setText(FileUtil.formatSize(currentOffset) + "/" + FileUtil.formatSize(totalLength));
            }
        } else {
            // With no incomplete tasks, downloadTask is cleared, so edit mode and the empty state
            // no longer take the banner into account.
            downloadTask = null;
            rlTop.setVisibility(View.GONE);
        }
    }
}
