/*
 * Feeds a RecyclerView with one flat list of cache rows that mixes download tasks, season and
 * movie group headers, and their episode children, choosing a layout and a binder for each item
 * type. Group headers expand by splicing their episode list into the shared data list right after
 * the header, and collapse by removing those entries, so positions shift and must be read at click
 * time. Edit mode slides a checkbox in. Selection moves between episodes and their nearest header
 * through toggleSelection, selectAll and clearSelection, and the edit-mode listener is told after
 * toggles, select-all and unselect-all. Download progress is refreshed by partial rebinds with
 * PAYLOAD_PROGRESS, and locateTask finds the row through a cache from task id to position that
 * fills during binding.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.R;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.LocalEpisodeDownModelDao;
import com.belvoro.player.download.ProgressBarHelper;
import com.belvoro.player.model.CacheBaseInfo;
import com.belvoro.player.model.CacheMovieModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.videocache.TaskStatus;
import com.belvoro.player.videocache.model.VideoCacheTask;
import com.belvoro.player.videocache.model.VideoCacheTaskModel;
import com.belvoro.player.widget.progressbar.RoundProgressBarWidthNumber;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/**
 * 缓存列表
 */

public class CacheListAdapter extends BaseRecyclerAdapter<CacheBaseInfo> {

    /**
     * View-type codes returned by each item's getItemType. getLayoutId maps them in pairs: 0 and 1
     * share the task layout, 2 and 3 the season layout, and 4 and 5 the movie layout.
     */
    public static final int TYPE_GROUP_TASK = 0;// 任务组
    public static final int TYPE_TASK = 1; // 任务
    public static final int TYPE_GROUP_SEASON = 2; // 季Header
    public static final int TYPE_SEASON = 3;// 季
    public static final int TYPE_MOVIE = 4; // 电影Item
    public static final int TYPE_EPISODE = 5; // 分集

    /**
     * Partial-bind payload codes. onBindViewHolder removes duplicates through a TreeSet, so it
     * applies them in ascending order: a check toggle runs before a selection refresh, and that
     * runs before a progress update.
     */
    public static final int PAYLOAD_CHECK = 1; // 切换编辑模式
    public static final int PAYLOAD_SELECTED = 2; // 改变选中状态
    public static final int PAYLOAD_PROGRESS = 3; // 更新进度


    /**
     * Used only by bindProgress, to read a stored status when the live task status is UNKNOWN.
     */
    private LocalEpisodeDownModelDao episodeDao;
    /**
     * Maps a task id string to the adapter position where that task was last bound. bindTaskGroup,
     * bindTaskItem and locateTask write to it, and it is cleared on detach. Entries can go stale
     * after an expand or collapse, so locateTask checks them before use.
     */
    private ArrayMap<String, Integer> positionByTaskId = new ArrayMap<>();

    /**
     * When true, each binder shifts the main row right to show the checkbox, and toggleSelection
     * acts instead of returning false.
     */
    private boolean editMode = false;

    CacheListAdapter.ItemActionListener itemActionListener;

    /**
     * Captured in onAttachedToRecyclerView only when the manager is a LinearLayoutManager.
     * setEditMode uses it to find the visible rows, and without it treats the whole list as
     * visible.
     */
    private LinearLayoutManager layoutManager;

    private CacheListAdapter.EditModeListener editModeListener;

    public CacheListAdapter(Context context) {
        super(context);
        episodeDao = DaoManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao();
    }

    @Override
    public int getLayoutId(int viewType) {
        // Types 0 and 1, 2 and 3, and 4 and 5 each share one layout; the binders then set the row
        // up differently. Unknown types fall through to 0.
        switch (viewType) {
            case TYPE_GROUP_TASK:
            case TYPE_TASK:
                return R.layout.item_home_cache_task;
            case TYPE_GROUP_SEASON:
            case TYPE_SEASON:
                return R.layout.item_home_cache_season;
            case TYPE_MOVIE:
            case TYPE_EPISODE:
                return R.layout.item_home_cache_movie_item;
            default:
                return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each element reports its own type, so the list can mix CacheMovieModel headers with
        // EpisodeDownModel children. The binders cast data.get(position) according to this type.
        return data.get(position).getItemType();
    }

    // 切换选中状态
    public boolean toggleSelection(RecyclerView.ViewHolder holder, int position) {
        // Outside edit mode it returns false and changes nothing.
        if (editMode) {
            // isSelected holds the state before the toggle. The branches below use it to decide
            // the new state of the related header or children.
            boolean isSelected = data.get(position).isSelected();
            data.get(position).setSelected(!isSelected);
            notifyItemChanged(position, PAYLOAD_SELECTED);//更新自身checkbox状态
            int type = data.get(position).getItemType();
            // For child rows, the nearest header above must agree with its episodes afterwards.
            // Deselecting a child always clears the header. Selecting one sets the header only
            // when every episode in that header's list is now selected.
            if (type == TYPE_TASK || type == TYPE_EPISODE) {
                //找到position上方最近的季Header，更新其checkbox状态
                int positionNearTop = position;
                int positionNearTopType = 0;
                // Walks upward from the tapped row over consecutive child rows and stops at the
                // first row of any other type, which is taken as the owning header. Example: a
                // header at 4 and children at 5 to 7; a tap on 7 checks 7, 6 and 5, then stops at
                // 4.
                while (positionNearTop >= 0) {
                    positionNearTopType = data.get(positionNearTop).getItemType();
                    if (positionNearTopType != TYPE_TASK && positionNearTopType != TYPE_EPISODE) {
                        break;
                    }
                    --positionNearTop;
                }
                if (isSelected) {
                    data.get(positionNearTop).setSelected(false);
                    notifyItemChanged(positionNearTop, PAYLOAD_SELECTED);
                } else {
                    // The row found above is cast to CacheMovieModel. expandGroup inserted that
                    // header's episode objects into data by reference, so the toggle just made is
                    // already visible in getEpisodesList here.
                    CacheMovieModel movie = (CacheMovieModel) data.get(positionNearTop);
                    //判断该季分集是否全选,全选则Header全选
                    boolean isCheckAll = true;
                    for (int i = 0; i < movie.getEpisodesList().size(); i++) {
                        if (!movie.getEpisodesList().get(i).isSelected()) {
                            isCheckAll = false;
                            break;
                        }
                    }
                    if (isCheckAll) {
                        data.get(positionNearTop).setSelected(true);
                        notifyItemChanged(positionNearTop, PAYLOAD_SELECTED);
                    }
                }
            } else if (type == TYPE_GROUP_SEASON || type == TYPE_SEASON) {
                //更新该季下所有分集的选中状态
                CacheMovieModel movie = (CacheMovieModel) data.get(position);
                // A header pushes its new state to every episode in its list. The rebind range
                // assumes the episodes sit directly after the header. Example: a header at 2 with
                // 3 episodes rebinds rows 3 to 5 with PAYLOAD_SELECTED.
                for (int i = 0; i < movie.getEpisodesList().size(); i++) {
                    movie.getEpisodesList().get(i).setSelected(!isSelected);
                }
                notifyItemRangeChanged(position + 1, movie.getEpisodesList().size(), PAYLOAD_SELECTED);
            }
            // Fired for every handled toggle, so the owner can refresh totals such as
            // getSelectedCount.
            if (editModeListener != null){
                editModeListener.onSelectionChanged();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position) {
        // The click handler reads getAdapterPosition when the click happens, not the bound
        // position, because expanding and collapsing shift rows after binding. The movie and
        // episode binders replace this listener with their own.
        if (itemActionListener != null) {
            holder.itemView.setOnClickListener(v -> {
                itemActionListener.onItemClick(holder, holder.getAdapterPosition());
            });
        }

        // Dispatches by view type. Each binder casts the item to the model that matches its type,
        // so types and models must stay paired.
        switch (getItemViewType(position)) {
            case TYPE_GROUP_TASK:
                bindTaskGroup(holder, position);
                break;
            case TYPE_TASK:
                bindTaskItem(holder, position);
                break;
            case TYPE_GROUP_SEASON:
                bindSeasonHeader(holder, position);
                break;
            case TYPE_SEASON:
                bindMovieHeader(holder, position);
                break;
            case TYPE_MOVIE:
                bindMovieItem(holder, position);
                break;
            case TYPE_EPISODE:
                bindMovieEpisode(holder, position);
                break;
        }
    }

    /**
     * 绑定进度
     */
    private void bindProgress(BaseRecyclerAdapter.ViewHolder holder, CacheMovieModel.EpisodeDownModel task) {
        // Returns without doing anything if the holder, the task or its task info is missing, or
        // if the layout lacks any of the four progress views. This lets any row type call it.
        if (holder == null || task == null || task.getTaskInfo() == null) {
            return;
        }
        TextView txtProgress = holder.getView(R.id.txt_progress);
        ProgressBar progressBar = (RoundProgressBarWidthNumber) holder.getView(R.id.progressBar);
        ImageView imgStatus = holder.getView(R.id.img_task_status);
        FrameLayout btnPlay = holder.getView(R.id.img_play);
        if (txtProgress == null || progressBar == null || imgStatus == null || btnPlay == null) {
            return;
        }
        // The live status picks one of three paths: completed, unknown (fall back to the database
        // record), or any in-progress state.
        VideoCacheTaskModel.Status taskStatus = TaskStatus.getTaskStatus(task.getTaskInfo());
        // 已完成
        if (taskStatus == VideoCacheTaskModel.Status.COMPLETED) {
            imgStatus.setImageResource(R.mipmap.series_states_play);
            progressBar.setProgress(progressBar.getMax());
            // A completed task shows its formatted size on both sides of the slash. Without a
            // stored size the text is cleared.
            if (task.getFileSize() != null) {
                String fileSize = FileUtil.formatSize(task.getFileSize());
                txtProgress.setText(fileSize + "/" + fileSize);
            } else {
                txtProgress.setText("");
            }
            btnPlay.setVisibility(View.VISIBLE);
            // 数据库记录的任务状态
        } else if (taskStatus == VideoCacheTaskModel.Status.UNKNOWN) {
            progressBar.setProgress(0);
            txtProgress.setText("");
            btnPlay.setVisibility(View.INVISIBLE);
            // With no live status, the stored record matching both mid and vid decides the icon.
            // unique() expects at most one match.
            CacheTask cacheTask = episodeDao.queryBuilder()
                    .where(LocalEpisodeDownModelDao.Properties.Mid.eq(task.getMid()), LocalEpisodeDownModelDao.Properties.Vid.eq(task.getVid()))
                    .unique();
            if (cacheTask != null && cacheTask.getStatus() != null) {
                // Stored statuses 0 and 1 show the suspend icon, and 3 and 4 show the play icon.
                // Any other value leaves the icon as it was last set on this recycled view.
                switch (cacheTask.getStatus()) {
                    case 0:
                    case 1:
                        imgStatus.setImageResource(R.mipmap.series_states_suspend);
                        break;
                    case 3:
                    case 4:
                        imgStatus.setImageResource(R.mipmap.series_states_play);
                        break;

                }
            }
        } else {
            // downloaded size / total size
            VideoCacheTask taskInfo = task.getTaskInfo();
            // The bar tracks the sizes only when the total is known. Example: 30 of 120 bytes
            // fills a quarter of the bar. Otherwise the bar resets to zero, and the status switch
            // below writes the text.
            if (taskInfo.getTotalSize() > 0) {
                ProgressBarHelper.setProgressWithMaxAnimated(progressBar, taskInfo.getDownloadedSize(), taskInfo.getTotalSize(), false);
                txtProgress.setText(FileUtil.formatSize(taskInfo.getDownloadedSize()) + "/" + FileUtil.formatSize(taskInfo.getTotalSize()));
                // The play button appears once getProgress reports at least 0.1.
                if (taskInfo.getProgress() >= 0.1) {
                    btnPlay.setVisibility(View.VISIBLE);
                } else {
                    btnPlay.setVisibility(View.INVISIBLE);
                }
            } else {
                progressBar.setProgress(0);
                btnPlay.setVisibility(View.INVISIBLE);
            }
            // Pending and running tasks show the suspend icon, and every other status shows play.
            // The status string replaces the size text only when the total size is 0.
            switch (taskStatus) {
                case PENDING:
                    imgStatus.setImageResource(R.mipmap.series_states_suspend);
                    if (taskInfo.getTotalSize() == 0) {
                        txtProgress.setText(R.string.state_pending);
                    }
                    break;
                case RUNNING:
                    imgStatus.setImageResource(R.mipmap.series_states_suspend);
                    if (taskInfo.getTotalSize() == 0) {
                        txtProgress.setText(R.string.state_running);
                    }
                    break;
                default:
                    imgStatus.setImageResource(R.mipmap.series_states_play);
                    // The mobile-network pause message overrides the size text even when the total
                    // size is known.
                    if (taskInfo.isPausedByMobileNetwork()) {
                        txtProgress.setText("运营商网络下暂停");
                    } else{
                        if (taskInfo.getTotalSize() == 0) {
                            txtProgress.setText(R.string.state_idle);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 绑定任务组
     */
    private void bindTaskGroup(BaseRecyclerAdapter.ViewHolder holder, int position) {
        RadioButton checkBox = holder.getView(R.id.rb_check);
        RelativeLayout rlMain = holder.getView(R.id.rl_main);
        ImageView imgCover = holder.getView(R.id.img_cover);
        TextView txtName = holder.getView(R.id.txt_name);
        ImageView imgTaskStatus = holder.getView(R.id.img_task_status);
        FrameLayout btnPlay = holder.getView(R.id.img_play);

        // A task group row shows the first episode of its list, and its progress comes from that
        // episode.
        CacheMovieModel item = (CacheMovieModel) data.get(position);
        if (ListUtils.isNotEmpty(item.getEpisodesList())) {
            // Keyed by the first episode's task id, which is the same id taskIdAt reads for group
            // rows.
            positionByTaskId.put(String.valueOf(item.getEpisodesList().get(0).getTaskInfo().getTaskId()), position);
        }

        // In edit mode the checkbox sits at 0 and the main content moves 36 dp to the right.
        // Otherwise the checkbox is pushed 36 dp off to the left. Both branches set both views
        // because translation stays on a recycled view.
        if (editMode) {
            checkBox.setTranslationX(0);
            rlMain.setTranslationX(DensityUtils.dp2px(context, 36.0F));
        } else {
            checkBox.setTranslationX(-DensityUtils.dp2px(context, 36.0F));
            rlMain.setTranslationX(0);
        }

        checkBox.setChecked(item.isSelected());
        // For type id 2, which the comment marks as a series, the row shows the first episode's
        // cover and adds its formatted episode number after the name.
        if (2 == item.getTypeid() && ListUtils.isNotEmpty(item.getEpisodesList())) {
            //如果是剧集
            ImageLoader2.displayImage(item.getEpisodesList().get(0).getHcover(), imgCover, context);
            txtName.setText(item.getName() + String.format(context.getString(R.string.str_index_episode), item.getEpisodesList().get(0).getEpisode()) );
        } else {
            ImageLoader2.displayImage(item.getHcover(), imgCover, context);
            txtName.setText(item.getName());
        }

        // Reset on every bind. The position is read when the tap happens.
        btnPlay.setOnClickListener(v -> {
            if (itemActionListener != null) {
                itemActionListener.onPlayClick(holder, holder.getAdapterPosition());
            }
        });

        // Runs only when episodes exist, so an empty group keeps the progress views as they were
        // last bound.
        if (ListUtils.isNotEmpty(item.getEpisodesList())) {
            CacheMovieModel.EpisodeDownModel episode = item.getEpisodesList().get(0);
            bindProgress(holder, episode);
        }
    }

    /**
     * 绑定任务子项
     */
    private void bindTaskItem(BaseRecyclerAdapter.ViewHolder holder, int position) {

        // Child rows set their background on every bind, so a recycled view always gets the child
        // color.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.c_1A1A1A));

        RadioButton checkBox = holder.getView(R.id.rb_check);
        RelativeLayout rlMain = holder.getView(R.id.rl_main);
        ImageView imgCover = holder.getView(R.id.img_cover);
        TextView txtName = holder.getView(R.id.txt_name);
        ImageView imgTaskStatus = holder.getView(R.id.img_task_status);
        FrameLayout btnPlay = holder.getView(R.id.img_play);

        CacheMovieModel.EpisodeDownModel item = (CacheMovieModel.EpisodeDownModel) data.get(position);
        // Cached so locateTask can reach this row. bindProgress is called last and overwrites the
        // status icon and play visibility.
        positionByTaskId.put(String.valueOf(item.getTaskInfo().getTaskId()), position);

        if (editMode) {
            checkBox.setTranslationX(0);
            rlMain.setTranslationX(DensityUtils.dp2px(context, 36.0F));
        } else {
            checkBox.setTranslationX(-DensityUtils.dp2px(context, 36.0F));
            rlMain.setTranslationX(0);
        }

        checkBox.setChecked(item.isSelected());

        if (2 == item.getTypeid()) {
            //如果是剧集
            ImageLoader2.displayImage(item.getHcover(), imgCover, context);
            // Series episodes show only the formatted episode number; other rows show their name.
            txtName.setText(String.format(Locale.getDefault(), context.getString(R.string.str_index_episode), item.getEpisode()));
        } else {
            ImageLoader2.displayImage(item.getHcover(), imgCover, context);
            txtName.setText(item.getName());
        }

        btnPlay.setOnClickListener(v -> {
            if (itemActionListener != null) {
                itemActionListener.onPlayClick(holder, holder.getAdapterPosition());
            }
        });

        bindProgress(holder, item);
    }

    /**
     * 绑定剧Header
     */
    private void bindSeasonHeader(BaseRecyclerAdapter.ViewHolder holder, int position) {

        RadioButton checkBox = holder.getView(R.id.rb_check);
        RelativeLayout rlMain = holder.getView(R.id.rl_main);
        ImageView imgCover = holder.getView(R.id.img_cover);
        TextView txtTaskStatus = holder.getView(R.id.txt_task_status);
        TextView txtName = holder.getView(R.id.txt_name);
        ImageView imgExpand = holder.getView(R.id.img_expand);

        // Season group header. It shows no progress, only how many episodes the model holds, with
        // a unit suffix chosen by type id.
        CacheMovieModel item = (CacheMovieModel) data.get(position);
        if (editMode) {
            checkBox.setTranslationX(0);
            rlMain.setTranslationX(DensityUtils.dp2px(context, 36.0F));
        } else {
            checkBox.setTranslationX(-DensityUtils.dp2px(context, 36.0F));
            rlMain.setTranslationX(0);
        }

        checkBox.setChecked(item.isSelected());
        ImageLoader2.displayImage(item.getHcover(), imgCover, context);
        txtName.setText(item.getName());

        if (2 == item.getTypeid()) {
            // The count is the size of the episode list, so it is the same whether the group is
            // expanded or collapsed.
            txtTaskStatus.setText(item.getEpisodesList().size() + "集");
        } else {
            txtTaskStatus.setText(item.getEpisodesList().size() + "部");
        }

        //箭头
        imgExpand.setRotation(item.isExpanded() ? 180f : 0);
        // Tapping the arrow goes through toggleGroup, which rotates it right away and then inserts
        // or removes the children.
        imgExpand.setOnClickListener(v -> {
            toggleGroup(holder);
        });
    }

    /**
     * 绑定电影Item
     */
    private void bindMovieItem(BaseRecyclerAdapter.ViewHolder holder, int position) {
        RadioButton checkBox = holder.getView(R.id.rb_check);
        RelativeLayout rlMain = holder.getView(R.id.rl_main);
        ImageView imgCover = holder.getView(R.id.img_cover);
        TextView txtTaskStatus = holder.getView(R.id.txt_task_status);
        TextView txtWatchRecord = holder.getView(R.id.txt_watch_record);
        TextView txtName = holder.getView(R.id.txt_name);

        // A movie row takes its duration and watch summary from the first episode in its list.
        CacheMovieModel item = (CacheMovieModel) data.get(position);
        // A tap on a completed row opens it, as the play button of a task row does.
        holder.itemView.setOnClickListener(new com.belvoro.player.adapter.ItemClickListener(this, holder));
        if (editMode) {
            checkBox.setTranslationX(0);
            rlMain.setTranslationX(DensityUtils.dp2px(context, 36.0F));
        } else {
            checkBox.setTranslationX(-DensityUtils.dp2px(context, 36.0F));
            rlMain.setTranslationX(0);
        }
        //选中状态
        checkBox.setChecked(item.isSelected());
        //剧集的名字
        if (2 == item.getTypeid() && ListUtils.isNotEmpty(item.getEpisodesList())) {
            ImageLoader2.displayImage(item.getEpisodesList().get(0).getHcover(), imgCover, context);
            txtName.setText(item.getName() + String.format(Locale.getDefault(), context.getString(R.string.str_index_episode), item.getEpisodesList().get(0).getEpisode()));
        } else {
            ImageLoader2.displayImage(item.getHcover(), imgCover, context);
            txtName.setText(item.getName());
        }
        CacheMovieModel.EpisodeDownModel episode = item.getEpisodesList().get(0);
        //已缓存总时长
        if (episode.getDuration() != null) {
            txtTaskStatus.setText(TimeUtils.formatDuration(episode.getDuration()+""));
        } else {
            txtTaskStatus.setText("");
        }
        //观看记录
        if (episode.getCurrentPosition() != null && episode.getDuration() != null) {
            // If WatchRecordAdapter.isFinished says the episode is done, the finished text is
            // shown. Otherwise the remaining time is the absolute difference between duration and
            // position. Example: duration 3600 and position 600 give 3000, passed as a string to
            // formatDuration.
            if (WatchRecordAdapter.isFinished(0, episode.getCurrentPosition(), episode.getDuration())) {
                txtWatchRecord.setText("已看完");
            } else {
                txtWatchRecord.setText("观看剩余：" + TimeUtils.formatDuration((Math.abs(episode.getDuration() - episode.getCurrentPosition())) + ""));
            }
        } else {
            // A missing position or duration shows the not-watched text.
            txtWatchRecord.setText("未观看");
        }
    }

    /**
     * 绑定电影下分集Item
     */
    private void bindMovieEpisode(BaseRecyclerAdapter.ViewHolder holder, int position) {

        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.c_1A1A1A));

        RadioButton checkBox = holder.getView(R.id.rb_check);
        RelativeLayout rlMain = holder.getView(R.id.rl_main);
        ImageView imgCover = holder.getView(R.id.img_cover);
        TextView txtTaskStatus = holder.getView(R.id.txt_task_status);
        TextView txtWatchRecord = holder.getView(R.id.txt_watch_record);
        TextView txtName = holder.getView(R.id.txt_name);

        // An episode child of a movie group, using the movie layout. Its own click listener
        // replaces the one set in onBindViewHolder.
        CacheMovieModel.EpisodeDownModel item = (CacheMovieModel.EpisodeDownModel) data.get(position);
        holder.itemView.setOnClickListener(new com.belvoro.player.adapter.ItemClickListener(this, holder));
        if (editMode) {
            checkBox.setTranslationX(0);
            rlMain.setTranslationX(DensityUtils.dp2px(context, 36.0F));
        } else {
            checkBox.setTranslationX(-DensityUtils.dp2px(context, 36.0F));
            rlMain.setTranslationX(0);
        }
        //选中状态
        checkBox.setChecked(item.isSelected());
        //名字
        ImageLoader2.displayImage(item.getHcover(), imgCover, context);
        if (2 == item.getTypeid()) {
            txtName.setText(String.format(Locale.getDefault(), context.getString(R.string.str_index_episode), item.getEpisode()));
        } else {
            txtName.setText(item.getName());
        }
        //已缓存总时长
        if (item.getDuration() != null) {
            txtTaskStatus.setText(TimeUtils.formatDuration(item.getDuration()+""));
        } else {
            txtTaskStatus.setText("");
        }
        //观看记录
        if (item.getCurrentPosition() != null && item.getDuration() != null) {
            // Same finished check and remaining-time calculation as bindMovieItem, but read from
            // this episode.
            if (WatchRecordAdapter.isFinished(0, item.getCurrentPosition(), item.getDuration())) {
                txtWatchRecord.setText("已看完");
            } else {
                txtWatchRecord.setText("观看剩余：" + TimeUtils.formatDuration((Math.abs(item.getDuration() - item.getCurrentPosition())) + ""));
            }
        } else {
            txtWatchRecord.setText("未观看");
        }
    }

    /**
     * 绑定电影Header
     */
    private void bindMovieHeader(BaseRecyclerAdapter.ViewHolder holder, int position) {
        RadioButton checkBox = holder.getView(R.id.rb_check);
        RelativeLayout rlMain = holder.getView(R.id.rl_main);
        ImageView imgCover = holder.getView(R.id.img_cover);
        TextView txtTaskStatus = holder.getView(R.id.txt_task_status);
        TextView txtName = holder.getView(R.id.txt_name);
        ImageView imgExpand = holder.getView(R.id.img_expand);

        CacheMovieModel item = (CacheMovieModel) data.get(position);
        if (editMode) {
            checkBox.setTranslationX(0);
            rlMain.setTranslationX(DensityUtils.dp2px(context, 36.0F));
        } else {
            checkBox.setTranslationX(-DensityUtils.dp2px(context, 36.0F));
            rlMain.setTranslationX(0);
        }
        // 选中状态
        checkBox.setChecked(item.isSelected());
        ImageLoader2.displayImage(item.getHcover(), imgCover, context);
        // 名字
        txtName.setText(item.getName());
        // 已缓存个数
        if (2 == item.getTypeid()) {
            // Shows the total from getEpisodes() against the cached count from the list size.
            // Example: 24 total and 10 in the list fill the two placeholders with 24 and 10.
            txtTaskStatus.setText(String.format(Locale.getDefault(), "共%1$d集/已缓存%2$d集", item.getEpisodes(), item.getEpisodesList().size()));
        } else {
            txtTaskStatus.setText(String.format(Locale.getDefault(), "共%1$d部/已缓存%2$d部", item.getEpisodes(), item.getEpisodesList().size()));
        }
        // 展开箭头
        imgExpand.setRotation(item.isExpanded() ? 180f : 0);
        imgExpand.setOnClickListener(v -> {
            toggleGroup(holder);
        });
    }

    /**
     * 切换分组显示状态
     */
    public void toggleGroup(BaseRecyclerAdapter.ViewHolder holder) {
        // Uses the current adapter position because earlier expands may have moved this holder.
        // The arrow rotates before the data changes, so the tapped view updates at once.
        int position = holder.getAdapterPosition();
        View v = holder.getView(R.id.img_expand);
        if (((CacheMovieModel) data.get(position)).isExpanded()) {
            v.setRotation(0);
            collapseGroup(position);
        } else {
            v.setRotation(180);
            expandGroup(position);
        }
    }

    /**
     * 展开任务组
     *
     * @param groupPosition 待展开的位置
     * @return count of child Item
     */
    private int expandGroup(@IntRange(from = 0) int groupPosition) {

        // Rows that are not groups are ignored and report 0 inserted.
        if (!(data.get(groupPosition) instanceof CacheMovieModel)) {
            return 0;
        }
        CacheMovieModel group = (CacheMovieModel) data.get(groupPosition);
        // 分集为空
        if (ListUtils.isEmpty(group.getEpisodesList())) {
            group.setExpanded(true);
            return 0;
        }

        int countInserted = 0;
        // An already expanded group inserts nothing, so the notify below reports a range of 0.
        if (!group.isExpanded()) {
            List<CacheMovieModel.EpisodeDownModel> episodes = group.getEpisodesList();
            // Episode objects are inserted by reference right after the header. Example: a header
            // at 3 with 4 episodes fills rows 4 to 7, and every later row shifts down by 4.
            data.addAll(groupPosition + 1, episodes);
            countInserted = episodes.size();

            group.setExpanded(true);
        }

        notifyItemRangeInserted(groupPosition + 1, countInserted);

        return countInserted;
    }

    /**
     * 折叠任务组
     *
     * @param groupPosition 待收起的位置
     * @return count of child Item
     */
    private int collapseGroup(@IntRange(from = 0) int groupPosition) {
        if (!(data.get(groupPosition) instanceof CacheMovieModel)) {
            return 0;
        }
        CacheMovieModel group = (CacheMovieModel) data.get(groupPosition);
        // 分集为空
        if (ListUtils.isEmpty(group.getEpisodesList())) {
            group.setExpanded(false);
            return 0;
        }

        int countRemoved = 0;
        if (group.isExpanded()) {
            List<CacheMovieModel.EpisodeDownModel> episodes = group.getEpisodesList();
            int tmpGroupPosition;
            // Goes through the episodes from last to first and removes the row where each one is
            // found. indexOf compares with equals and returns the first match in the whole list,
            // which can lie above this header.
            for (int i = episodes.size() - 1; i >= 0; i--) {
                CacheMovieModel.EpisodeDownModel episode = episodes.get(i);
                int index = data.indexOf(episode); //分集索引
                if (index >= 0) {
                    // 找到的是分组上方的同一对象时，按分组后的位置删除
                    if (index < groupPosition){
                        tmpGroupPosition = groupPosition + i + 1;
                        if (tmpGroupPosition >= data.size()){
                            continue;
                        }
                        index = tmpGroupPosition;
                    }
                    data.remove(index);
                    countRemoved = countRemoved + 1;
                }
            }
        }

        // The group is marked collapsed even when nothing was removed. A single range removal is
        // then reported, starting right after the header.
        group.setExpanded(false);
        notifyItemRangeRemoved(groupPosition + 1, countRemoved);
        return countRemoved;
    }

    /**
     * 是否全选
     */
    public boolean isAllSelected() {
        // An empty list counts as not all selected. Every row present is checked, headers and
        // children alike.
        int itemCount = getItemCount();
        if (itemCount <= 0) {
            return false;
        }
        for (int i = 0; i < itemCount; ++i) {
            if (!data.get(i).isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 设置编辑模式
     */
    public void setEditMode(boolean enable) {
        // Entering or leaving edit mode always clears every selection first.
        editMode = enable;
        // 取消选中状态
        clearSelection();

        // 更新可见Item
        int start = 0;
        // With no LinearLayoutManager attached, the whole list is treated as visible.
        int end = getItemCount() - 1;
        if (layoutManager != null) {
            start = layoutManager.findFirstVisibleItemPosition();
            end = layoutManager.findLastVisibleItemPosition();
            // Swaps without a temporary variable by keeping the sum. Example: start 5 and end 2
            // give a sum of 7; end becomes 7 - 2 = 5, then start becomes 7 - 5 = 2.
            if (start > end) {
                // 交换start和end
                int sum = (start + end);
                end = sum - end;
                start = sum - end;
            }
        }
        // Visible rows get PAYLOAD_CHECK, which animates the slide. Rows before and after get full
        // rebinds with no payload, so they take the new position without animation.
        notifyItemRangeChanged(start, (end - start + 1), PAYLOAD_CHECK);
        if (start > 0) {
            notifyItemRangeChanged(0, start);
        }
        // Rows after the visible range get a full rebind only when there are any.
        if ((getItemCount()-1) - end > 0) {
            notifyItemRangeChanged(end + 1, getItemCount() - end - 1);
        }
        LogUtils.d("setEditModel", start, end, getItemCount()-end);
    }


    /**
     * 全选
     */
    public void selectAll() {
        // Marks every row selected. Headers also select all their episodes, including those of
        // collapsed groups, which getSelectedCount counts through the header.
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; ++i) {
            data.get(i).setSelected(true);
            int type = data.get(i).getItemType();
            if (type == TYPE_SEASON || type == TYPE_GROUP_SEASON) {
                for (CacheMovieModel.EpisodeDownModel episode : ((CacheMovieModel) data.get(i)).getEpisodesList()) {
                    episode.setSelected(true);
                }
            }
        }
        // One selection rebind covers the whole list, followed by the listener callback.
        notifyItemRangeChanged(0, getItemCount(), PAYLOAD_SELECTED);
        if (editModeListener != null) {
            editModeListener.onSelectionChanged();
        }
    }

    /**
     * 取消选中状态
     */
    public void unselectAll() {
        clearSelection();
        notifyItemRangeChanged(0, getItemCount(), PAYLOAD_SELECTED);
        if (editModeListener != null) {
            editModeListener.onSelectionChanged();
        }
    }

    /**
     * Clears the flags without notifying; setEditMode and unselectAll post their own updates.
     */
    private void clearSelection() {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; ++i) {
            data.get(i).setSelected(false);
            int type = data.get(i).getItemType();
            if (type == TYPE_SEASON || type == TYPE_GROUP_SEASON) {
                for (CacheMovieModel.EpisodeDownModel episode : ((CacheMovieModel) data.get(i)).getEpisodesList()) {
                    episode.setSelected(false);
                }
            }
        }
    }

    /**
     * 获取选中个数
     */
    public int getSelectedCount() {
        // Counts episodes, not header rows. A collapsed, selected header adds its whole list size.
        // An expanded header adds nothing because its children are counted as rows. Example: a
        // collapsed selected header with 5 episodes plus 2 selected task rows gives 7.
        int itemCount = getItemCount();
        int count = 0;
        for (int i = 0; i < itemCount; ++i) {
            int type = data.get(i).getItemType();
            if (type == TYPE_SEASON || type == TYPE_GROUP_SEASON) {
                CacheMovieModel movie = (CacheMovieModel) data.get(i);
                if (!movie.isExpanded() && movie.isSelected()) {
                    count += movie.getEpisodesList().size();
                }
            } else {
                if (data.get(i).isSelected()) {
                    count++;
                }
            }
        }
        return count;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payloads, the full rebind is left to the base class.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // The TreeSet drops duplicates from merged notifications and sorts them. Casting to
            // Integer requires that only these integer codes are ever posted as payloads.
            Set<Object> payloadSet = new TreeSet<>(payloads);
            List<Object> payloadsList = new ArrayList<>(payloadSet);
            for (int i = 0; i < payloadsList.size(); ++i) {
                int payload = (Integer) payloadsList.get(i);
                switch (payload) {
                    // The check payload animates the main content slide and always unchecks,
                    // matching the clearSelection done in setEditMode.
                    case PAYLOAD_CHECK: {
                        RadioButton checkBox = holder.getView(R.id.rb_check);
                        RelativeLayout rlMain = holder.getView(R.id.rl_main);
                        if (editMode) {
                            checkBox.setTranslationX(0);
                            rlMain.animate().translationX(DensityUtils.dp2px(context, 36.0F));
                        } else {
                            checkBox.setTranslationX(-DensityUtils.dp2px(context, 36.0F));
                            rlMain.animate().translationX(0);
                        }
                        checkBox.setChecked(false);
                    }
                    break;
                    case PAYLOAD_SELECTED: {
                        RadioButton checkBox = holder.getView(R.id.rb_check);
                        checkBox.setChecked(data.get(position).isSelected());
                    }
                    break;
                    // The progress payload rebinds progress only for task rows; group rows use
                    // their first episode, as bindTaskGroup does.
                    case PAYLOAD_PROGRESS:
                        int itemType = data.get(position).getItemType();
                        if (itemType == TYPE_TASK) {
                            bindProgress(holder, (CacheMovieModel.EpisodeDownModel) data.get(position));
                        } else if (itemType == TYPE_GROUP_TASK) {
                            bindProgress(holder, ((CacheMovieModel) data.get(position)).getEpisodesList().get(0));
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 根据taskId定位到item
     */
    public void locateTask(String taskId) {
        // A null or empty id does nothing.
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        Integer position = positionByTaskId.get(taskId);
        // The stored position is checked against the current rows; if rows have shifted, the
        // task's current row is looked up.
        if (position != null && (position < 0 || position >= getItemCount() || !taskId.equals(taskIdAt(position)))) {
            position = null;
            for (int i = 0; i < getItemCount(); ++i) {
                if (taskId.equals(taskIdAt(i))) {
                    position = i;
                    positionByTaskId.put(taskId, i);
                    break;
                }
            }
        }
        // An id with no known row posts no update.
        if (position != null) {
            notifyItemChanged(position, PAYLOAD_PROGRESS);
        }
    }

    /**
     * Returns the task id string for a task row, or for a task group row through its first
     * episode. Returns null for other row types or missing task info, so locateTask never matches
     * those rows.
     */
    private String taskIdAt(int position) {
        CacheBaseInfo info = data.get(position);
        int type = info.getItemType();
        if (type == TYPE_TASK) {
            VideoCacheTask taskInfo = ((CacheMovieModel.EpisodeDownModel) info).getTaskInfo();
            return taskInfo == null ? null : String.valueOf(taskInfo.getTaskId());
        } else if (type == TYPE_GROUP_TASK) {
            List<CacheMovieModel.EpisodeDownModel> episodes = ((CacheMovieModel) info).getEpisodesList();
            if (ListUtils.isNotEmpty(episodes) && episodes.get(0).getTaskInfo() != null) {
                return String.valueOf(episodes.get(0).getTaskInfo().getTaskId());
            }
        }
        return null;
    }

    public void setItemActionListener(CacheListAdapter.ItemActionListener actionListener) {
        itemActionListener = actionListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Other layout managers leave the field null, so setEditMode then rebinds the whole list
        // with PAYLOAD_CHECK.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cached positions belong to this attachment's rows, so they are dropped on detach and
        // rebuilt by later binds.
        positionByTaskId.clear();
    }

    public void setEditModeListener(CacheListAdapter.EditModeListener editModeListener) {
        this.editModeListener = editModeListener;
    }

    /**
     * Callers get the adapter position read when the click happens, not the position at bind time.
     */
    public interface ItemActionListener {
        void onItemClick(BaseRecyclerAdapter.ViewHolder holder, int position);

        void onPlayClick(BaseRecyclerAdapter.ViewHolder holder, int position);

        void onCheckClick(BaseRecyclerAdapter.ViewHolder holder, int position);
    }

    /**
     * Called after each selection change from toggleSelection, selectAll and unselectAll, but not
     * from setEditMode.
     */
    public interface EditModeListener {
        void onSelectionChanged();
    }

    /**
     * 恢复展开状态
     */
    public void restoreExpanded(List<CacheBaseInfo> dataList1) {
        // dataList2 is the same list as the argument, so the caller's list is changed in place.
        List<CacheBaseInfo> dataList2 = dataList1;
        if (ListUtils.isNotEmpty(dataList1) && ListUtils.isNotEmpty(data)) {
            // For each expanded header in the current data, finds the row in the new list with the
            // same type and mid, marks it expanded and inserts its episodes after it, matching
            // expandGroup. Example: an expanded season with mid A at new index 2 and 3 episodes
            // puts them at 3 to 5.
            for (int i = 0; i < data.size(); ++i) {
                int type = data.get(i).getItemType();
                if (type == TYPE_GROUP_SEASON || type == TYPE_SEASON) {
                    if (!((CacheMovieModel) data.get(i)).isExpanded()) {
                        continue;
                    } else {
                        for (int j = 0; j < dataList2.size(); j++) {
                            // 数据类型和id都一样
                            if (type == dataList2.get(j).getItemType() && ((CacheMovieModel) data.get(i)).getMid().equals(((CacheMovieModel) dataList2.get(j)).getMid())) {
                                ((CacheMovieModel) dataList2.get(j)).setExpanded(true);
                                dataList2.addAll(j + 1, ((CacheMovieModel) dataList2.get(j)).getEpisodesList());
                                // Stops at the first match, so only one row per old header is
                                // expanded. Later indexes in the new list have already shifted by
                                // the inserted episodes.
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}
