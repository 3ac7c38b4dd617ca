/*
 * Runs the caching popups for the current movie of a MovieDetailInfoActivity. A title with typeid
 * 1 skips the episode popups: requestCache asks the API for one download URL, and onCacheUrlReady
 * creates the task from it. Other titles open the episode list of showCachePopup, or go through
 * startCache, which requests episode URLs while downloadUrls is empty and otherwise opens
 * showSeasonPopup, a six-column episode grid. showSourcePopup lists the qualities for the current
 * video. Each popup is built lazily and then reused, the popups share downloadUrls, sourceList and
 * the cache-state maps, and the refresh methods touch views only while the cache popup is showing.
 */
package com.belvoro.player.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.detail.MovieSeasonAdapter;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CacheEpisodeStatusModel;
import com.belvoro.player.model.DownloadUrlModel;
import com.belvoro.player.model.DownloadUrlSingleModel;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.MovieSeasonModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.ViewUtils;

import java.util.List;
import java.util.Locale;

/**缓存相关popup
 */
public class MovieCachePopup {
    MovieDetailInfoActivity activity;
    /**
     * Episode download URLs. showSourcePopup and showSeasonPopup return early while this is empty,
     * and its size goes into every task made from the season grid.
     */
    List<DownloadUrlModel> downloadUrls;
    /**
     * Quality choices, built from downloadUrls the first time either popup finds this empty, then
     * reused as is.
     */
    List<VideoQualityUtils.QualityItem> sourceList;
    /**
     * Per-episode status for the cache popup's adapter. It is reloaded each time that popup opens
     * or refreshAll runs.
     */
    ArrayMap<String, CacheEpisodeStatusModel> cacheStatusMap;
    /**
     * Existing download record for the current video, looked up again each time the source popup
     * opens.
     */
    CacheTask cacheRecord;
    /**
     * Cache state by vid (2 cached, 1 caching), reloaded on each showSeasonPopup before the
     * season adapter is built.
     */
    ArrayMap<String, Integer> cacheCountMap;
    /**
     * Each window is created on first use, and its settings and inflated content view are kept for
     * later calls.
     */
    PopupWindow cachePopup, sourcePopup, seasonPopup;
    /**
     * Starts at 0, so the first entry of sourceList is used until this changes. It must stay a
     * valid index into sourceList.
     */
    int selectedIndex = 0; //选中的清晰度
    public MovieCachePopup(MovieDetailInfoActivity activity) {
        this.activity = activity;
    }
    /**
     * 缓存被点击
     */
    public void onCacheClick(View v) {
        MovieDetailModel currentMovie = activity.getMovieDetail();
        if (currentMovie == null) {
            return;
        }
        // typeid 1 goes straight to requestCache with no list; any other type opens the episode
        // list anchored at the tapped view.
        if (currentMovie.getTypeid() == 1) { //电影
            requestCache();
        } else { //非电影
            showCachePopup(v);
        }
    }

    /**
     * 缓存弹层
     */
    public void showCachePopup(View anchorView) {
        MovieDetailModel movie = activity.getMovieDetail();
        // Nothing opens without a movie or when it has no episodes.
        if (movie == null || ListUtils.isEmpty(movie.getVideo())) {
            return;
        }
        //1.初始化弹层基础属性
        if (cachePopup == null) {
            cachePopup = new PopupWindow(activity);
            cachePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // Integer division runs first, e.g. a 2000 px screen gives 2000 / 5 * 3 = 1200 px.
            cachePopup.setHeight(DensityUtils.getScreenHeight(activity) / 5 * 3);
            cachePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            cachePopup.setFocusable(true);
            cachePopup.setOutsideTouchable(true);
            cachePopup.setAnimationStyle(R.style.pop_window_down_anim_style);
        }

        //2.绑定视图
        View view = cachePopup.getContentView();

        // The layout is inflated only once. Later calls find the same views and replace their
        // text, adapter and click listeners.
        if (view == null) {
            view = View.inflate(activity, R.layout.pop_movie_season_cache, null);
            cachePopup.setContentView(view);
        }

        TextView txtLeft = view.findViewById(R.id.txt_left);
        LinearLayout llBottomRight = view.findViewById(R.id.ll_bottom_right);
        TextView cacheNumTxt = view.findViewById(R.id.txt_cache_num);
        RecyclerView cacheListView = view.findViewById(R.id.recycler_season);
        ImageView ivExit = view.findViewById(R.id.img_exit); //关闭按钮

        // Free internal storage in GB fills the remaining-capacity format string.
        txtLeft.setText(String.format(Locale.getDefault(), activity.getString(R.string.str_surplus_capacity), getAvailableStorageGb()));
        //提示缓存中数量
        List<CacheTask> cacheList = VideoDownloadManager.getIncompleteEpisodes();
        if (ListUtils.isNotEmpty(cacheList)) {
            cacheNumTxt.setVisibility(View.VISIBLE);
            cacheNumTxt.setText(String.valueOf(cacheList.size()));
        } else {
            cacheNumTxt.setVisibility(View.INVISIBLE);
        }

        // The layout manager survives in the reused content view, so it is set only once; the cast
        // further down relies on it being this LinearLayoutManager.
        if (cacheListView.getLayoutManager() == null) {
            cacheListView.setLayoutManager(new LinearLayoutManager(activity));
        }

        //获取缓存状态
        cacheStatusMap = VideoDownloadManager.getEpisodeStatusMap(movie.getMid());

        // A fresh adapter on every show picks up the movie's current episode list and the status
        // map just loaded.
        MovieSeasonAdapter adapter = new MovieSeasonAdapter(activity, movie.getVideo());
        // Without the copyright every uncached episode shows the download-off icon.
        adapter.setDownloadStatus(movie.getCopyright() != 1 ? 1 : 0);
        adapter.setListener(cacheSelectListener);
        adapter.setCacheStatusMap(cacheStatusMap);
        adapter.setDefaultCover(movie.getHcover());
        cacheListView.setAdapter(adapter);

        ivExit.setOnClickListener(new DismissCancelListener(this));
        llBottomRight.setOnClickListener(new CacheListClickListener(this));
        // Shown at the bottom-left and raised by the navigation bar height when the device has
        // one, so the popup sits above the bar.
        cachePopup.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.LEFT, 0, ViewUtils.hasNavigationBar(activity) ? BarUtils.getNavBarHeight() : 0);

        //滑动到最近观看的集
        int index = movie.getRecentWatchIndexInEpisode();
        // The scroll runs after the popup is shown, and only for an index inside the episode list;
        // a negative or too-large index leaves the list where it is.
        if (index >= 0 && index < movie.getVideo().size()) {
            ((LinearLayoutManager) cacheListView.getLayoutManager()).scrollToPositionWithOffset(index, 0);
        }
    }


    /**
     * 集被点击
     **/
    private MovieSeasonAdapter.SeasonActionListener cacheSelectListener = new EpisodeClickListener(this);

    /**
     * 刷新缓存数量及列表
     */
    public void refreshAll() {
        // Updates the badge first, then reloads the status map and redraws the whole list; both
        // steps do nothing unless the cache popup is showing.
        refreshCacheCount();
        MovieSeasonAdapter adapter = findSeasonAdapter();
        MovieDetailModel movie = activity.getMovieDetail();
        if (adapter != null && movie != null) {
            cacheStatusMap = VideoDownloadManager.getEpisodeStatusMap(movie.getMid());
            adapter.setCacheStatusMap(cacheStatusMap);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新某一集的缓存状态, has no effect unless the cache popup is currently showing.
     */
    public void refreshItem(String vid) {
        MovieSeasonAdapter adapter = findSeasonAdapter();
        if (adapter != null) {
            adapter.refreshItemByVid(vid);
        }
    }

    @Nullable
    private MovieSeasonAdapter findSeasonAdapter() {
        // Returns the adapter only while the cache popup is on screen. The cast holds because
        // showCachePopup puts a MovieSeasonAdapter on this list.
        if (cachePopup != null && cachePopup.isShowing()) {
            View dialogView = cachePopup.getContentView();
            if (dialogView == null) {
                return null;
            }
            RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_season);
            if (recyclerView == null) {
                return null;
            }
            return (MovieSeasonAdapter) recyclerView.getAdapter();
        }
        return null;
    }

    @Nullable
    private TextView findCacheCountView() {
        // Same showing check as findSeasonAdapter, so badge refreshes skip the source and season
        // popups.
        if (cachePopup != null && cachePopup.isShowing()) {
            View dialogView = cachePopup.getContentView();
            if (dialogView == null) {
                return null;
            }
            return dialogView.findViewById(R.id.txt_cache_num);
        }
        return null;
    }

    /**
     * Reads free space on the data partition. API 18 and later report bytes directly; older levels
     * multiply available blocks by block size, with long casts so the product cannot overflow int.
     */
    public static float getAvailableStorageGb() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long availableBytes;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            availableBytes = statFs.getAvailableBytes();
        } else {
            //noinspection deprecation
            availableBytes = (long) statFs.getAvailableBlocks() * (long) statFs.getBlockSize();
        }
        // Divided by 1024 three times in float, e.g. 5368709120 bytes gives 5.0.
        return (availableBytes / 1024f / 1024f / 1024f);
    }

    /**
     * 缓存列表点击
     */
    public void onDownloadItemClick(BaseRecyclerAdapter.ViewHolder holder, int pos, DownloadUrlModel itemData, TextView cacheTxt) {
        MovieDetailModel movie = activity.getMovieDetail();
        // Returns quietly without a movie or quality list; sourceList is normally filled when the
        // season popup opens.
        if (movie == null || ListUtils.isEmpty(sourceList)) {
            return;
        }
        if (movie.getCopyright() != 1) {
            activity.showErrorMessage("应版权方要求该影片不支持缓存");
            return;
        }
        // An episode that already has a record is not queued again, and no message is shown.
        if (VideoDownloadManager.getEpisodeRecord(movie.getMid(), itemData.getVid()) != null) {
            return;
        }
        // The density of the quality at selectedIndex picks which of the episode's URLs is
        // downloaded. An empty result means the episode has no URL for that quality.
        int density = sourceList.get(selectedIndex).getDensity();
        String url = itemData.getUrlByType(density);
        if (TextUtils.isEmpty(url)) {
            activity.showErrorMessage("获取地址失败");
            return;
        }
        // Cover and duration come from the movie's own entry for this vid, when it has one.
        String cover = movie.getHcover();
        String sec = null;
        if (ListUtils.isNotEmpty(movie.getVideo())) {
            for (MovieSeasonModel season : movie.getVideo()) {
                if (itemData.getVid().equals(season.getVid())) {
                    cover = season.getCover();
                    sec = season.getSec();
                    break;
                }
            }
        }
        // sec stays null when no season entry matches the vid, and is then passed to parseSeconds
        // as is.
        boolean created = VideoDownloadManager.createCacheTask(movie.getMid(), itemData.getVid(), url, movie.getMname(),
                movie.getVcover(), movie.getHcover(), cover, movie.getTypeid(), downloadUrls.size(), itemData.getEpisode(),
                density, TimeUtils.parseSeconds(sec), activity.getDownloadTask(), "");
        // On success the vid is marked 1 (caching) in cacheCountMap and only that grid cell is
        // redrawn. This step reads seasonPopup, so it needs the season popup to have been built.
        if (created) {
            if (cacheCountMap == null) {
                cacheCountMap = new ArrayMap<>();
            }
            cacheCountMap.put(itemData.getVid(), 1);
            seasonPopup.getContentView().<RecyclerView>findViewById(R.id.recycler_season).getAdapter().notifyItemChanged(pos);
            // The badge handed in by the caller is set to the new incomplete count and made
            // visible.
            List<CacheTask> cacheList = VideoDownloadManager.getIncompleteEpisodes();
            cacheTxt.setVisibility(View.VISIBLE);
            cacheTxt.setText(String.valueOf(cacheList.size()));
            showWifiCacheTipIfNeeded();
        }
    }
    /**
     * 清晰度点击
     */
    public void onSourceItemClick(BaseRecyclerAdapter.ViewHolder holder, int position, TextView sourceNameTxt) {
        // Caches the current video with the tapped quality's URL and density, as a single item (1,
        // 1). The popup closes only when a task was created.
        MovieDetailModel movie = activity.getMovieDetail();
        if (movie == null || ListUtils.isEmpty(sourceList)) {
            return;
        }
        VideoQualityUtils.QualityItem item = sourceList.get(position);
        boolean created = VideoDownloadManager.createCacheTask(movie.getMid(), movie.getVid(), item.getUrl(), movie.getMname(),
                movie.getVcover(), movie.getHcover(), movie.getHcover(), movie.getTypeid(), 1, 1,
                item.getDensity(), TimeUtils.parseSeconds(movie.getSec()), activity.getDownloadTask(), "");
        if (created) {
            sourcePopup.dismiss();
            activity.startCacheAnimation();
        }
    }

    /**
     * 影片的缓存地址返回后创建缓存任务
     */
    final void onCacheUrlReady(DownloadUrlSingleModel downloadUrl) {
        // The reply's MP4 URL is stored with a fixed density of 4, and the WiFi tip follows the
        // start animation.
        MovieDetailModel movie = activity.getMovieDetail();
        if (movie == null) {
            return;
        }
        boolean created = VideoDownloadManager.createCacheTask(movie.getMid(), movie.getVid(), downloadUrl.getMp4(), movie.getMname(),
                movie.getVcover(), movie.getHcover(), movie.getHcover(), movie.getTypeid(), 1, 1,
                4, TimeUtils.parseSeconds(movie.getSec()), activity.getDownloadTask(), "");
        if (created) {
            activity.startCacheAnimation();
            showWifiCacheTipIfNeeded(); //需要显示WiFi提示弹层
        }
    }
    /**
     * 清晰度弹窗
     */
    final void showSourcePopup() {
        MovieDetailModel movie = activity.getMovieDetail();
        // downloadUrls is required even though the list shows sourceList, because sourceList is
        // built from it when empty.
        if (movie == null || ListUtils.isEmpty(downloadUrls)) {
            return;
        }
        //1.初始化弹层基础属性
        if (sourcePopup == null) {
            sourcePopup = new PopupWindow(activity);
            sourcePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            sourcePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Clipping is off so the full-size dimmed window may extend past the screen bounds.
            sourcePopup.setClippingEnabled(false);
            sourcePopup.setBackgroundDrawable(new ColorDrawable(0xB3000000));
            sourcePopup.setFocusable(true);
            sourcePopup.setOutsideTouchable(true);
            sourcePopup.setAnimationStyle(R.style.pop_window_down_anim_style);
        }

        //2.绑定视图
        View popupView = sourcePopup.getContentView();
        if (popupView == null) {
            popupView = View.inflate(activity, R.layout.pop_movie_cache_source, null);
            sourcePopup.setContentView(popupView);
        }

        RecyclerView seasonRecyclerView = popupView.findViewById(R.id.recycler_season);
        TextView txtLeft = popupView.findViewById(R.id.txt_left);
        LinearLayout llBottomRight = popupView.findViewById(R.id.ll_bottom_right);
        TextView cacheNumTxt = popupView.findViewById(R.id.txt_cache_num);

        // sourceList is built once and reused. If it is still empty nothing is shown, though the
        // window has already been created.
        if (ListUtils.isEmpty(sourceList)) {
            sourceList = VideoQualityUtils.buildQualityList(downloadUrls);
        }
        if (ListUtils.isEmpty(sourceList)) {
            return;
        }
        txtLeft.setText(String.format(Locale.getDefault(), activity.getString(R.string.str_surplus_capacity), getAvailableStorageGb()));

        // Decoration and touch listener are added only along with the first layout manager, so
        // they do not stack on reuse. The touch listener keeps the movie and badge view from that
        // first call.
        if (seasonRecyclerView.getLayoutManager() == null) {
            seasonRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            seasonRecyclerView.addItemDecoration(new GridSpacingDecoration()
                    .setIncludeEdge(true)
                    .setVerticalSpacing(DensityUtils.dp2px(activity, 20)));
            seasonRecyclerView.addOnItemTouchListener(new DownloadSourceItemClick(this, movie, cacheNumTxt));
        }

        //提示缓存中数量
        List<CacheTask> cacheList = VideoDownloadManager.getIncompleteEpisodes();
        if (ListUtils.isNotEmpty(cacheList)) {
            cacheNumTxt.setVisibility(View.VISIBLE);
            cacheNumTxt.setText(String.valueOf(cacheList.size()));
        } else {
            cacheNumTxt.setVisibility(View.INVISIBLE);
        }

        //获取缓存记录
        cacheRecord = VideoDownloadManager.getEpisodeRecord(movie.getMid(), movie.getVid());

        // A new adapter on every show, built over the shared sourceList.
        seasonRecyclerView.setAdapter(new VideoTypeAdapter(this, activity, sourceList, movie));

        txtLeft.setText(String.format(Locale.getDefault(), activity.getString(R.string.str_surplus_capacity), getAvailableStorageGb()));
        llBottomRight.setOnClickListener(new CacheOpenClickListener(this));
        popupView.setOnClickListener(new DismissClickListener(this));
        // Anchored to the activity's llCache view and raised by the navigation bar height when one
        // exists.
        sourcePopup.showAtLocation(activity.llCache, Gravity.BOTTOM, 0, ViewUtils.hasNavigationBar(activity) ? BarUtils.getNavBarHeight() : 0);
    }

    /**
     * 季选择弹窗
     */
    final void showSeasonPopup() {
        // Films (typeid 1) are sent to requestCache before any window is built.
        MovieDetailModel movie = activity.getMovieDetail();
        if (movie == null || ListUtils.isEmpty(downloadUrls)) {
            return;
        }
        //1.电影
        if (movie.getTypeid() == 1) {
            requestCache();
            return;
        }
        //2.非电影
        if (seasonPopup == null) {
            seasonPopup = new PopupWindow(activity);
            seasonPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            seasonPopup.setHeight(DensityUtils.getScreenHeight(activity) / 5 * 3);
            seasonPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            seasonPopup.setFocusable(true);
            seasonPopup.setOutsideTouchable(true);
            seasonPopup.setAnimationStyle(R.style.pop_window_down_anim_style);
        }

        View popupView = seasonPopup.getContentView();
        if (popupView == null) {
            popupView = View.inflate(activity, R.layout.pop_movie_season_cache, null);
            seasonPopup.setContentView(popupView);
        }

        TextView sourceTypeTxt = popupView.findViewById(R.id.txt_source_type);
        ImageView arrowImg = popupView.findViewById(R.id.img_arrow);
        ImageView ivExit = popupView.findViewById(R.id.img_exit); //关闭按钮

        RecyclerView seasonRecyclerView = popupView.findViewById(R.id.recycler_season);
        TextView txtLeft = popupView.findViewById(R.id.txt_left);
        LinearLayout llBottomRight = popupView.findViewById(R.id.ll_bottom_right);
        TextView cacheNumTxt = popupView.findViewById(R.id.txt_cache_num);

        if (ListUtils.isEmpty(sourceList)) {
            sourceList = VideoQualityUtils.buildQualityList(downloadUrls);
        }
        if (ListUtils.isEmpty(sourceList)) {
            return;
        }
        // With a single quality, the label is shown in parentheses, dimmed, and the arrow is
        // hidden. Otherwise the label at selectedIndex is shown plainly.
        if (sourceList.size() == 1) { //只有一种类型
            sourceTypeTxt.setText("(" + sourceList.get(selectedIndex).getLabel() + ")");
            sourceTypeTxt.setTextColor(ContextCompat.getColor(activity, R.color.c_80FFFFFF));
            arrowImg.setVisibility(View.GONE);
        } else {
            sourceTypeTxt.setText(sourceList.get(selectedIndex).getLabel());
        }

        txtLeft.setText(String.format(Locale.getDefault(), activity.getString(R.string.str_surplus_capacity), getAvailableStorageGb()));

        if (seasonRecyclerView.getLayoutManager() == null) {
            // Six episodes per row; the decoration below uses the same span count, so the two must
            // change together.
            GridLayoutManager manager = new GridLayoutManager(activity, 6);
            seasonRecyclerView.setLayoutManager(manager);

            seasonRecyclerView.addItemDecoration(new GridSpacingDecoration()
                    .setSpanCount(6)
                    .setIncludeEdge(true)
                    .setHorizontalSpacing(DensityUtils.dp2px(activity, 10))
                    .setVerticalSpacing(DensityUtils.dp2px(activity, 15)));
            // Added once, with the badge view from the first call; because the content view is
            // reused, it is the same badge later.
            seasonRecyclerView.addOnItemTouchListener(new SeasonRecyclerListener(this, cacheNumTxt));
        }


        //提示缓存中数量
        List<CacheTask> cacheList = VideoDownloadManager.getIncompleteEpisodes();
        if (ListUtils.isNotEmpty(cacheList)) {
            cacheNumTxt.setVisibility(View.VISIBLE);
            cacheNumTxt.setText(String.valueOf(cacheList.size()));
        } else {
            cacheNumTxt.setVisibility(View.INVISIBLE);
        }

        cacheCountMap = VideoDownloadManager.getEpisodeTypeMap(movie.getMid());
        seasonRecyclerView.setAdapter(new CachSeasonAdapter(this, activity, downloadUrls));

        sourceTypeTxt.setOnClickListener(new SourceTypeClickListener(this));

        ivExit.setOnClickListener(new SeasonExitClickListener(this));

        llBottomRight.setOnClickListener(new SeasonCacheListClickListener(this));

        seasonPopup.showAtLocation(activity.llCache, Gravity.BOTTOM, 0, ViewUtils.hasNavigationBar(activity) ? BarUtils.getNavBarHeight() : 0);
    }

    final boolean showWifiCacheTipIfNeeded() {
        // player_setting_cache defaults to true, so an unset preference counts as WiFi-only; the
        // dialog appears only while on mobile data.
        boolean wifiOnly = new Preferences().openDefaultPrefs("VideoPlayerSetting")
                .getBooleanWithDefault("player_setting_cache", true);
        // Returns true when the dialog was shown.
        if (NetworkUtils.isMobileData() && wifiOnly) {
            new CommonDialogBuilder(activity)
                    .setMessage("添加成功，当前设置仅在WiFi下缓存，如仍需缓存请至【设置】关闭")
                    .setPositiveButton("去设置", new SettingsConfirmListener(this))
                    .setNegativeButton(R.string.cancel, new CancelClickListener(this))
                    .show();
            return true;
        }
        return false;
    }

    /**
     * 获取缓存地址后显示选集弹窗
     */
    public void startCache() {
        // Does nothing without a movie. With episode URLs already loaded, the grid opens at once;
        // otherwise a request carrying mid, vid and typeid goes out, and DownloadUrlsObserver
        // handles the reply.
        MovieDetailModel movie = activity.getMovieDetail();
        if (movie == null) {
            return;
        }
        if (ListUtils.isEmpty(downloadUrls)) {
            RequestModel requestModel = new RequestModel();
            requestModel.put("mid", movie.getMid());
            requestModel.put("vid", movie.getVid());
            requestModel.put("typeid", movie.getTypeid());
            ApiClient.getInstance().requestEpisodeCacheUrls(requestModel.getPriParams())
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new DownloadUrlsObserver(this, activity));
        } else {
            showSeasonPopup();
        }
    }


    /**
     * 请求缓存
     */
    public void requestCache() {
        MovieDetailModel currentMovie = activity.getMovieDetail();
        if (currentMovie == null) return;
        if (currentMovie.getCopyright() != 1) {
            activity.showErrorMessage("应版权方要求该影片不支持缓存");
            return;
        }
        if (VideoDownloadManager.getEpisodeRecord(currentMovie.getMid(), currentMovie.getVid()) != null) {
            return;
        }
        RequestModel model = new RequestModel();
        model.put("mid", currentMovie.getMid());
        model.put("vid", currentMovie.getVid());
        model.put("typeid", currentMovie.getTypeid());
        ApiClient.getInstance().requestCacheUrl(model.getPriParams())
                .compose(RxSchedulers.ioMain())
                .subscribe(new DownloadUrlCallback(this, activity));
    }

    /**
     * 刷新缓存数量
     */
    public void refreshCache() {
        // Public entry that only delegates to refreshCacheCount.
        refreshCacheCount();
    }
    private void refreshCacheCount() {
        // Only the cache popup's badge is updated, and only while that popup shows.
        TextView cacheNumTxt = findCacheCountView();
        if (cacheNumTxt != null) {
            //提示缓存中数量
            List<CacheTask> cacheList = VideoDownloadManager.getIncompleteEpisodes();
            if (ListUtils.isNotEmpty(cacheList)) {
                cacheNumTxt.setVisibility(View.VISIBLE);
                cacheNumTxt.setText(String.valueOf(cacheList.size()));
            } else {
                cacheNumTxt.setVisibility(View.INVISIBLE);
            }
        }
    }
}
