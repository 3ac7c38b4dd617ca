/*
 * Lists the offline video caches stored in the local database, grouped per movie, and lets the
 * user pause, resume, open or delete them. Listeners and the empty-state wrapper are built in
 * loadData, and the adapter receives them in bindEvents. Refreshing is driven by the needRefresh
 * flag: EventBus events and deletions set it, and loadData2, called from onResume, reloads storage
 * info, download privileges and the list once per set flag. Rebuilding the list also starts a
 * cache task for each episode with task info under the shared cacheListener, which onDestroyView
 * removes again.
 */
package com.belvoro.player.fragment;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.CacheVideoPlayerActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.CacheListAdapter;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.daogen.CacheTaskGroup;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.LocalCacheMovieModelDao;
import com.belvoro.player.daogen.LocalEpisodeDownModelDao;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CacheBaseInfo;
import com.belvoro.player.model.CacheMovieModel;
import com.belvoro.player.model.DownloadTaskCreate;
import com.belvoro.player.model.DownloadTaskDel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.videocache.CacheManager;
import com.belvoro.player.videocache.TaskStatus;
import com.belvoro.player.videocache.download.DownloadListener;
import com.belvoro.player.videocache.model.VideoCacheTask;
import com.belvoro.player.videocache.model.VideoCacheTaskModel;
import com.belvoro.player.widget.CommonDialogBuilder;
import com.belvoro.player.widget.TitleView;
import com.zhangyf.loadmanagerlib.LoadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import skin.support.content.res.SkinCompatResources;

public class CacheTaskFragment extends BaseTabFragment {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_cache_count)
    TextView txtCacheCount;
    @BindView(R.id.txt_edit)
    TextView txtEdit;
    @BindView(R.id.txt_select_all)
    TextView txtSelectAll;
    @BindView(R.id.txt_storage_info)
    TextView txtStorageInfo;
    @BindView(R.id.progress_storage)
    ProgressBar progressStorage;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txt_del)
    TextView txtDel;
    /**
     * Created in bindEvents; every list operation below reads and writes its rows and selection
     * state.
     */
    CacheListAdapter adapter;
    private LoadManager loadService;
    /**
     * Not read by any code shown here.
     */
    private boolean initialized = true;
    /**
     * Starts true so the first onResume loads everything; it is cleared only by loadData2.
     */
    boolean needRefresh = true;
    private DownloadListener cacheListener;
    private CacheListAdapter.EditModeListener itemListener;
    private CacheListAdapter.ItemActionListener childClickListener;

    /**
     * Registers with EventBus here so the subscriber methods below receive events from the moment
     * the layout is requested; onDestroyView unregisters.
     */
    @Override
    public int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.frag_cache_task;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void bindEvents() {
        // The adapter keeps the two listener references as they are when this runs, so they must
        // be assigned before it if the adapter is to report selection changes and item actions.
        adapter = new CacheListAdapter(context);
        adapter.setEditModeListener(itemListener);
        adapter.setItemActionListener(childClickListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {}

    @Override
    public void loadData() {
        // Builds every listener and the LoadManager wrapper that switches the recycler between
        // content and empty views; each listener is given this fragment.
        titleView.setLeftBtnImg(R.mipmap.ic_back_white, new CacheTaskBackClickListener(this));
        cacheListener = new CacheTaskDownloadListener(this);
        loadService = LoadManager.wrap(recyclerView, new CacheTaskEmptyCallback(this));
        itemListener = new CacheTaskSelectionListener(this);
        childClickListener = new CacheTaskItemListener(this);
    }

    /**
     * Runs the full refresh only when needRefresh is set, so repeated resumes without intervening
     * events cost nothing.
     */
    public void loadData2() {
        if (needRefresh) {
            updateStorageInfo();
            fetchPrivileges();
            reloadCacheList();
            needRefresh = false;
        }
    }

    /**
     * Unregisters from EventBus and detaches cacheListener from all running cache tasks, so no
     * callback reaches a destroyed view.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        VideoDownloadManager.getInstance().getCacheController().removeFromAll(cacheListener);
        super.onDestroyView();
    }

    /**
     * Flips the adapter between edit and normal mode and keeps the select-all and delete labels in
     * step; both labels are reset to their default text whichever way it goes.
     */
    private void toggleEditMode() {
        if (!adapter.isEditMode()) {
            txtEdit.setText(R.string.cancel);
            txtSelectAll.setVisibility(View.VISIBLE);
            txtDel.setVisibility(View.VISIBLE);
            txtDel.setTextColor(SkinCompatResources.getColor(context, R.color.common_level3_base_color));
            adapter.setEditMode(true);
        } else {
            txtEdit.setText(R.string.edit);
            txtSelectAll.setVisibility(View.INVISIBLE);
            txtDel.setVisibility(View.INVISIBLE);
            adapter.setEditMode(false);
        }
        txtSelectAll.setText(R.string.select_all);
        txtDel.setText(R.string.delete);
    }

    /**
     * Shows the empty view and hides the edit button when the adapter has no rows, otherwise shows
     * the list and the button.
     */
    private void updateEditVisibility() {
        if (adapter.getDataCount() <= 0) {
            loadService.showEmpty();
            txtEdit.setVisibility(View.INVISIBLE);
        } else {
            loadService.showContent();
            txtEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData2();
    }

    /**
     * With no rows, it forces edit mode off and hides the button instead of toggling, so edit mode
     * cannot be entered on an empty list.
     */
    @OnClick({R.id.txt_edit})
    public void onTxtEditClicked() {
        if (adapter.getDataCount() <= 0) {
            txtEdit.setText(R.string.edit);
            txtEdit.setVisibility(View.INVISIBLE);
            adapter.setEditMode(false);
        } else {
            toggleEditMode();
        }
    }

    /**
     * Asks for confirmation only when at least one row is selected; the message is formatted with
     * the selected count.
     */
    @OnClick({R.id.txt_del})
    public void onTxtDelClicked() {
        final int selectCount = adapter.getSelectedCount();
        if (selectCount > 0) {
            new CommonDialogBuilder(context)
                    .setTitle(getString(R.string.delete_confirm_title))
                    .setMessage(String.format(Locale.getDefault(), getString(R.string.delete_count_msg), selectCount))
                    .setNegativeButtonListener(null)
                    .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteSelected();
                        }
                    }).show();
        }
    }

    /**
     * Collects the vids and cache tasks of selected rows by item type, cancels the tasks, deletes
     * the episode files, leaves edit mode, then refreshes storage info and the list and posts a
     * DownloadTaskDel with the vids.
     */
    final void deleteSelected() {
        List<CacheBaseInfo> listSource = adapter.getData();
        List<String> deleteVids = new ArrayList<>();
        List<VideoCacheTask> tasks = new ArrayList<>();
        for (int i = 0, len = adapter.getDataCount(); i < len; i++) {
            if (listSource.get(i).isSelected()) {
                switch (listSource.get(i).getItemType()) {
                    // For type 0 only the first episode of the model is taken, and only if the
                    // episode list is non-empty.
                    case 0: {
                        CacheMovieModel model = (CacheMovieModel) adapter.getData().get(i);
                        if (ListUtils.isNotEmpty(model.getEpisodesList())) {
                            deleteVids.add(model.getEpisodesList().get(0).getVid());
                            tasks.add(model.getEpisodesList().get(0).getTaskInfo());
                        }
                    }
                    break;
                    case 1: {
                        CacheMovieModel.EpisodeDownModel m = (CacheMovieModel.EpisodeDownModel) adapter.getData().get(i);
                        deleteVids.add(m.getVid());
                        tasks.add(m.getTaskInfo());
                    }
                    break;
                    // Types 2 and 3 add every episode only while the row is collapsed; an expanded
                    // row adds nothing itself.
                    case 2: {
                        CacheMovieModel model = (CacheMovieModel) adapter.getData().get(i);
                        if (!model.isExpanded()) {
                            for (int ep = 0; ep < model.getEpisodesList().size(); ep++) {
                                deleteVids.add(model.getEpisodesList().get(ep).getVid());
                                tasks.add(model.getEpisodesList().get(ep).getTaskInfo());
                            }
                        }
                    }
                    break;
                    // Types 3, 4 and 5 contribute vids only, so their tasks are not passed to
                    // cancelTasks.
                    case 3: {
                        CacheMovieModel model = (CacheMovieModel) adapter.getData().get(i);
                        if (!model.isExpanded()) {
                            for (int k = 0; k < model.getEpisodesList().size(); k++) {
                                deleteVids.add(model.getEpisodesList().get(k).getVid());
                            }
                        }
                    }
                    break;
                    case 4: {
                        CacheMovieModel model = (CacheMovieModel) adapter.getData().get(i);
                        if (ListUtils.isNotEmpty(model.getEpisodesList())) {
                            deleteVids.add(model.getEpisodesList().get(0).getVid());
                        }
                    }
                    break;
                    case 5: {
                        deleteVids.add(((CacheMovieModel.EpisodeDownModel) adapter.getData().get(i)).getVid());
                    }
                    break;
                }
            }
        }
        if (ListUtils.isNotEmpty(tasks)) {
            // Cancelling runs before deleteEpisodeFiles so no running task is still writing to the
            // files being removed.
            CacheManager.getInstance().cancelTasks(tasks.toArray(new VideoCacheTask[0]));
        }
        VideoDownloadManager.deleteEpisodeFiles(deleteVids);
        toggleEditMode();
        updateStorageInfo();
        // reloadCacheList never clears this flag, so the next onResume reloads once more.
        needRefresh = true;
        reloadCacheList();
        EventBus.getDefault().post(new DownloadTaskDel(deleteVids));
    }

    @OnClick({R.id.txt_select_all})
    public void onTxtSelectAllClicked() {
        if (!adapter.isAllSelected()) {
            adapter.selectAll();
        } else {
            adapter.unselectAll();
        }
    }

    /**
     * Marks the list stale only for events of type 12 whose id and string keys match an existing
     * episode record; the reload waits for the next loadData2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRecord(Bundle bundle) {
        if (EventFactory.getEventType(bundle) == 12) {
            CacheTask task = VideoDownloadManager.getEpisodeRecord(bundle.getString(getString(R.string.intent_key_id)),
                    bundle.getString(getString(R.string.intent_key_string)));
            if (task != null) {
                needRefresh = true;
            }
        }
    }


    /**
     * Rebuilds the list in two passes: first episodes where either status is null or not 2, newest
     * Id first, then episodes with both statuses equal to 2, newest UpdateTime first. The second
     * pass is appended, so unfinished groups always sit above finished ones.
     */
    final void reloadCacheList() {
        List<CacheBaseInfo> list = new ArrayList<>();
        LocalCacheMovieModelDao movieDao = DaoManager.getInstance().getDaoSession().getLocalCacheMovieModelDao();
        LocalEpisodeDownModelDao episodeModelDao = DaoManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao();
        List<CacheTask> episodeList = episodeModelDao.queryBuilder()
                .whereOr(LocalEpisodeDownModelDao.Properties.DownStatus.isNull(), LocalEpisodeDownModelDao.Properties.DownStatus.notEq(2),
                        LocalEpisodeDownModelDao.Properties.FileStatus.isNull(), LocalEpisodeDownModelDao.Properties.FileStatus.notEq(2))
                .orderDesc(LocalEpisodeDownModelDao.Properties.Id)
                .list();
        groupEpisodes(list, movieDao, episodeList, false);
        List<CacheTask> episodeDownModels = episodeModelDao.queryBuilder()
                .where(LocalEpisodeDownModelDao.Properties.DownStatus.eq(2),
                        LocalEpisodeDownModelDao.Properties.FileStatus.eq(2))
                .orderDesc(LocalEpisodeDownModelDao.Properties.UpdateTime)
                .list();
        groupEpisodes(list, movieDao, episodeDownModels, true);
        // Called before clear(), while the adapter still holds the old rows, with the new list.
        adapter.restoreExpanded(list);
        adapter.clear();
        // Notifies the selection listener after clearing so the selection UI reflects an empty
        // selection before new data arrives.
        if (itemListener != null) {
            itemListener.onSelectionChanged();
        }
        adapter.setData(list);
        updateEditVisibility();
    }

    /**
     * Groups tasks by movie id in first-seen order. For tasks ordered A1, B1, A2 the ids list is
     * [A, B], giving groups A(A1, A2) and B(B1). Groups with no unique movie record are dropped
     * together with their episodes.
     */
    private void groupEpisodes(List<CacheBaseInfo> destinationList, LocalCacheMovieModelDao movieDao, List<CacheTask> databaseTasks, boolean needSort) {
        if (ListUtils.isNotEmpty(databaseTasks)) {
            List<String> ids = new ArrayList<>();
            SimpleArrayMap<String, ArrayList<CacheMovieModel.EpisodeDownModel>> aggregatedMap = new ArrayMap<>();
            for (int i = 0; i < databaseTasks.size(); i++) {
                CacheTask cacheTask = databaseTasks.get(i);
                CacheMovieModel.EpisodeDownModel ep = new CacheMovieModel.EpisodeDownModel(cacheTask);
                if (ep.getTaskInfo() != null) {
                    // Each rebuild starts every episode's task with cacheListener attached, so
                    // progress callbacks reach this fragment.
                    VideoDownloadManager.startCacheTask(ep.getTaskInfo(), cacheListener);
                }
                String id = ep.getMid();
                ArrayList<CacheMovieModel.EpisodeDownModel> movieEp = aggregatedMap.get(id);
                if (movieEp == null) {
                    movieEp = new ArrayList<>();
                    aggregatedMap.put(id, movieEp);
                    ids.add(id);
                }
                movieEp.add(ep);
            }
            for (int k = 0; k < ids.size(); k++) {
                CacheTaskGroup group = movieDao.queryBuilder()
                        .where(LocalCacheMovieModelDao.Properties.Mid.eq(ids.get(k)))
                        .unique();
                if (group != null) {
                    if (needSort) {
                        // Sorts the finished episodes of a movie by their natural ordering;
                        // unfinished groups keep the Id-descending order of the query.
                        Collections.sort(aggregatedMap.get(ids.get(k)));
                    }
                    destinationList.add(new CacheMovieModel(group, aggregatedMap.get(ids.get(k))));
                }
            }
        }
    }

    /**
     * Always marks the list stale; it reloads immediately only when the task came from a resume
     * and the fragment is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskCreate(DownloadTaskCreate taskCreate) {
        needRefresh = true;
        if (taskCreate.byResume && isVisible()) {
            loadData2();
        }
    }

    /**
     * Requests the download allowance with the privilege parameters; the result goes to
     * CacheTaskNumCallback on the schedulers applied by RxSchedulers.
     */
    private void fetchPrivileges() {
        RequestModel requestModel = new RequestModel();
        ApiClient.getService().getDownloadNum(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CacheTaskNumCallback(this, this));
    }

    /**
     * Static bridge so helper classes in this package can reach the private openEpisode.
     */
    static void openEpisodeOf(CacheTaskFragment fragment, CacheMovieModel.EpisodeDownModel model) {
        fragment.openEpisode(model);
    }

    /**
     * Re-reads the record by mid and vid rather than trusting the row, and opens the detail screen
     * only if CacheVideoPlayerActivity reports the cache ready; otherwise it shows an error
     * message.
     */
    private void openEpisode(CacheMovieModel.EpisodeDownModel episodeDownModel) {
        CacheTask cacheTask = VideoDownloadManager.getEpisodeRecord(episodeDownModel.getMid(), episodeDownModel.getVid());
        if (CacheVideoPlayerActivity.isCacheReady(cacheTask)) {
            MovieDetailActivity.start(context, cacheTask.getMid(), cacheTask.getVid(), 25, false);
        } else {
            showErrorMessage("文件不存在，请重新缓存!");
        }
    }

    /**
     * Returns true and shows the dialog when there is no logged-in user, the VIP type is null, or
     * it equals 1 or 2; callers stop when it returns true.
     */
    private boolean showVipDialogIfNeeded() {
        //查看VIP权限
        boolean invalid;
        UserEntity userEntity = DaoManager.getLoginUser();
        if (userEntity == null || userEntity.getVipType() == null) {
            invalid = true;
        } else {
            invalid = userEntity.getVipType() == 2 || userEntity.getVipType() == 1;
        }
        if (invalid) {
            new CommonDialogBuilder(context)
                    .setTitle("本影片开通会员后可缓存")
                    .setMessage("缓存为付费VIP会员特权，成为付费VIP会员后可专享缓存特权")
                    .setPositiveButton("开通VIP", new CacheTaskRechargeListener(this))
                    .setPositiveTextColor(ContextCompat.getColor(context, R.color.c_C7A780))
                    .show();
        }
        return invalid;
    }

    /**
     * The setting defaults to true, so on mobile data the dialog appears unless the user has
     * turned the preference off; returning true stops the resume.
     */
    private boolean showWifiDialogIfNeeded() {
        Preferences p = new Preferences().openDefaultPrefs("VideoPlayerSetting");
        boolean wifiOnly = p.getBooleanWithDefault("player_setting_cache", true);
        if (NetworkUtils.isMobileData() && wifiOnly) {
            new CommonDialogBuilder(context)
                    .setMessage("运营商网络下已为你暂停，如仍需缓存可以到【设置】中开启。")
                    .setPositiveButton("去设置", new CacheTaskSettingClickListener(this))
                    .setNegativeButton("只在WiFi下缓存", new CacheTaskCancelListener(this))
                    .show();
            return true;
        }
        return false;
    }


    private void updateStorageInfo() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long availableBlocks;
        long totalBlocks;
        // getAvailableBytes and getTotalBytes exist only from API 18; older devices multiply block
        // counts by block size, cast to long first to avoid int overflow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            availableBlocks = statFs.getAvailableBytes();
            totalBlocks = statFs.getTotalBytes();
        } else {
            availableBlocks = (long) statFs.getAvailableBlocks() * statFs.getBlockSize();
            totalBlocks = (long) statFs.getBlockCount() * statFs.getBlockSize();
        }

        long usedBytes = totalBlocks - availableBlocks;
        // Converts bytes to GiB for display: 48 GiB used is 51539607552 / 1024 / 1024 / 1024 =
        // 48.0.
        float usedSize = (float) usedBytes / 1024 / 1024 / 1024;
        float availableSize = (float) availableBlocks / 1024 / 1024 / 1024;
        txtStorageInfo.setText(

                String.format(Locale.getDefault(),

                        getString(R.string.str_storage_info), usedSize, availableSize));
        // Percentage used in whole numbers, multiplied before dividing so integer division keeps
        // precision: 48 GiB used of 64 GiB total gives 48 * 100 / 64 = 75.
        progressStorage.setProgress((int) (usedBytes * 100 / totalBlocks));
    }

    /**
     * Acts as a play/pause toggle for one episode row: pending or running tasks are cancelled and
     * show the play icon, and cancelled or unknown tasks resume only after the VIP and Wi-Fi
     * checks pass. Other statuses do nothing.
     */
    final void updateTaskStatus(BaseRecyclerAdapter.ViewHolder holder, CacheMovieModel.EpisodeDownModel episodeDownModel) {
        VideoCacheTaskModel.Status taskStatus = TaskStatus.getTaskStatus(episodeDownModel.getTaskInfo());
        ImageView imgAction = holder.getView(R.id.img_task_status);
        switch (taskStatus) {
            case PENDING:
            case RUNNING:
                episodeDownModel.getTaskInfo().cancel();
                imgAction.setImageResource(R.mipmap.series_states_play);
                break;
            case CANCEL:
            case UNKNOWN:
                if (showVipDialogIfNeeded()) return;
                if (showWifiDialogIfNeeded()) return;
                VideoDownloadManager.resumeCacheTask(episodeDownModel.getTaskInfo(), cacheListener);
                imgAction.setImageResource(R.mipmap.series_states_suspend);
                break;
            default:
                break;
        }
    }
}
