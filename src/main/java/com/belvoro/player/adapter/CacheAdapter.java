/*
 * Lists local cache entries in a user-center screen and keeps unfinished downloads running.
 * loadCacheItems reads download rows from the database, enqueues a download for each unfinished
 * row still needing one and builds the list as an optional in-progress folder item followed by
 * completed episodes. It then adjusts the host container's margins and background.
 * onBindViewHolder draws the two item kinds. CacheDownloadListener reloads the list when a
 * download completes, and CacheItemClickListener opens a screen for the tapped item.
 */
package com.belvoro.player.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.belvoro.player.R;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.LocalCacheMovieModelDao;
import com.belvoro.player.daogen.LocalEpisodeDownModelDao;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.daogen.CacheTaskGroup;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.fragment.UserCenterFragment;
import com.belvoro.player.model.CacheBaseInfo;
import com.belvoro.player.model.CacheComplateSiglerModel;
import com.belvoro.player.model.CacheInProgressFolderModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/********************************************************************
 * 缓存列表
 *******************************************************************/
public class CacheAdapter extends BaseRecyclerAdapter<CacheBaseInfo> {
    /**
     * The switches in onBindViewHolder and CacheItemClickListener handle only these two view
     * types, taken straight from each item's getItemType.
     */
    public static final int TYPE_IN_PROGRESS = 0;
    public static final int TYPE_COMPLETED = 1;

    /**
     * One listener is shared by every task enqueued in loadCacheItems, and it calls back into this
     * adapter to reload the list when a task completes.
     */
    private DownloadListener downloadListener=new CacheDownloadListener(this);

    public CacheAdapter(Fragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    /**
     * Acts only when the fragment is a UserCenterFragment. With at least one item, llCache gets a
     * 5dp left margin and the plain background color. With none, it gets a 15dp left margin and
     * the drawable background. Top 10dp and right 15dp are the same in both cases. It reads
     * getItemCount, so it must run after setData.
     */
    private void updateCacheLayout() {
        if (fragment instanceof UserCenterFragment) {
            if (getItemCount() > 0) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((UserCenterFragment) fragment).llCache.getLayoutParams();
                layoutParams.setMargins(DensityUtils.dp2px(context, 5), DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 15), 0);
                ((UserCenterFragment) fragment).llCache.setLinearBackground(R.color.common_bg_color);
            } else {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((UserCenterFragment) fragment).llCache.getLayoutParams();
                layoutParams.setMargins(DensityUtils.dp2px(context, 15), DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 15), 0);
                ((UserCenterFragment) fragment).llCache.setLinearBackground(R.drawable.bg_common_fg_z1_radius_6);
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imgCover = holder.getView(R.id.img_cover);
        TextView txtName = holder.getView(R.id.txt_name);
        // The view type is the item's own type, so the cast in each case matches the model class
        // that reported it.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_COMPLETED:
                CacheComplateSiglerModel complateSiglerModel = (CacheComplateSiglerModel) data.get(position);
                ImageLoader2.load(complateSiglerModel.getHcover(), imgCover, context);
                txtName.setText(complateSiglerModel.getName());
                // Only a typeid of 2 appends the episode text formatted from str_index_episode
                // with getEpisode. intValue is called directly, so typeid must be non-null here.
                boolean isEpisode = 2 == complateSiglerModel.getTypeid().intValue();
                if (isEpisode) {
                    txtName.append(String.format(Locale.getDefault(), context.getString(R.string.str_index_episode), complateSiglerModel.getEpisode()));
                }
                break;
            case TYPE_IN_PROGRESS:
                // In-progress entries use a fixed local image instead of a loaded cover, and the
                // text shows the count of unfinished rows found by loadCacheItems.
                imgCover.setImageResource(R.mipmap.download_pic_dark);
                CacheInProgressFolderModel cacheInProgressFolderModel = (CacheInProgressFolderModel) data.get(position);
                txtName.setText(String.format(Locale.getDefault(), "正在缓存...(%d)", cacheInProgressFolderModel.getCount()));
                break;
        }
        // A new listener per bind holds the holder rather than the position, so a click reads the
        // holder's position at that moment.
        holder.itemView.setOnClickListener(new CacheItemClickListener(this, holder));
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    /**
     * Rebuilds the whole list from the database. It is synchronized so that overlapping calls,
     * including those from CacheDownloadListener, do not build and set lists at the same time.
     * Example: three unfinished rows plus finished rows for mids A, A, B give [folder(3), A, A,
     * B], and the group for A is queried once.
     */
    public synchronized void loadCacheItems() {
        List<CacheBaseInfo> items = new ArrayList<>();
        AbstractDao cacheTaskDao = DaoManager.getInstance().getDaoSession().getLocalCacheMovieModelDao();
        AbstractDao cacheEpDao = DaoManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao();
        // Unfinished rows are those whose DownStatus or FileStatus is null or not 2, newest Id
        // first.
        List<CacheTask> cacheTasks = cacheEpDao.queryBuilder()
                .whereOr(LocalEpisodeDownModelDao.Properties.DownStatus.isNull(),
                        LocalEpisodeDownModelDao.Properties.DownStatus.notEq(2),
                        LocalEpisodeDownModelDao.Properties.FileStatus.isNull(),
                        LocalEpisodeDownModelDao.Properties.FileStatus.notEq(2))
                .orderDesc(LocalEpisodeDownModelDao.Properties.Id)
                .list();
        ArrayMap<String, CacheTaskGroup> map = new ArrayMap<>();
        if (ListUtils.isNotEmpty(cacheTasks)) {
            for (int i = 0; i < cacheTasks.size(); i++) {
                CacheTask item = cacheTasks.get(i);
                // 重新发起下载
                if(item.getTaskStatus()==null|| item.getTaskStatus().intValue()!= 2){
                    DownloadTask task=VideoDownloadManager.createCacheDownloadTask(item.getMid(),item.getVid(),item.getUrl(),item.getFilePath());
                    task.enqueue(downloadListener);
                }
            }
            // The count covers every unfinished row, enqueued or not. With no unfinished rows, no
            // folder item is added.
            items.add(new CacheInProgressFolderModel(cacheTasks.size()));
        }
        // Finished rows need both statuses equal to 2 and are ordered most recently updated first.
        List<CacheTask> taskList = cacheEpDao.queryBuilder()
                .where(LocalEpisodeDownModelDao.Properties.DownStatus.eq(2), LocalEpisodeDownModelDao.Properties.FileStatus.eq(2))
                .orderDesc(LocalEpisodeDownModelDao.Properties.UpdateTime)
                .list();
        if (ListUtils.isNotEmpty(taskList)) {
            for (int i = 0; i < taskList.size(); i++) {
                CacheTask task = taskList.get(i);
                // map caches the group per mid so rows of the same movie share one lookup. A row
                // whose group is not found is left out of the list.
                CacheTaskGroup movieModel=map.get(task.getMid());
                if(movieModel==null){
                    movieModel = (CacheTaskGroup) cacheTaskDao
                            .queryBuilder()
                            .where(LocalCacheMovieModelDao.Properties.Mid.eq(task.getMid()))
                            .unique();
                    map.put(task.getMid(),movieModel);
                }
                if (movieModel != null) {
                    items.add(new CacheComplateSiglerModel(movieModel, task));
                }
            }
        }
        // setData must come before updateCacheLayout, because the layout choice reads the new item
        // count.
        setData(items);
        updateCacheLayout();
    }

    @Override
    public int getLayoutId(int type) {
        // Both view types share one layout, which is why onBindViewHolder can look up the same
        // views for either.
        return R.layout.item_user_center_cache;
    }

}
