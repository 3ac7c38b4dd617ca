package com.belvoro.player.activity.moviedetail;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.activity.usercenter.MineCacheTaskActivity;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.detail.CacheBaseAdapter;
import com.belvoro.player.adapter.detail.LangCacheAdapter;
import com.belvoro.player.adapter.detail.MovieCacheEpisodeAdapter;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.daogen.CacheTaskGroup;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CacheEpisodeStatusModel;
import com.belvoro.player.model.LangSourceModel;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.videocache.download.DownloadListener;
import com.belvoro.player.widget.CommonDialogBuilder;
import com.belvoro.player.widget.MovieCachePopup;
import com.belvoro.player.widget.PraiseWindow;
import com.belvoro.player.widget.TitleView;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MovieCreateCacheActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txt_space)
    TextView txtSpace;
    @BindView(R.id.txt_cache_num)
    TextView txtCacheNum;
    @BindView(R.id.txt_cache_num_ani)
    TextView txtCacheNumAni;

    /**
     * Row whose centre is where the add-to-queue animation starts; while it is null,
     * playCacheAnimation returns without doing anything.
     */
    BaseRecyclerAdapter.ViewHolder episodeViewHolder;

    MovieDetailModel movieDetail;
    CacheBaseAdapter episodeAdapter;
    /**
     * Loaded once in initData and passed by reference to whichever adapter is built.
     */
    ArrayMap<String, CacheEpisodeStatusModel> cacheStatusMap;

    /**
     * Created in initViews; initData and the tasks it restarts receive whatever this field holds
     * at that moment, so a null here reaches those tasks.
     */
    DownloadListener cacheListener;

    /**
     * The badge shows the size of the list returned by getIncompleteEpisodes. INVISIBLE, unlike
     * GONE, keeps the badge laid out, so its window position stays valid as the animation's
     * target.
     */
    final void refreshCacheCount() {
        List<CacheTask> incompleteEpisodes = VideoDownloadManager.getIncompleteEpisodes();
        if (ListUtils.isNotEmpty(incompleteEpisodes)) {
            txtCacheNum.setVisibility(View.VISIBLE);
            txtCacheNum.setText(String.valueOf(incompleteEpisodes.size()));
        } else {
            txtCacheNum.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 播放加入缓存队列的动画
     */
    final void playCacheAnimation() {
        if (episodeViewHolder == null) {
            return;
        }
        // The flying badge starts as a small, half-transparent "1" (scale 0.2, alpha 0.5) and
        // grows to full size and opacity over 600 ms.
        txtCacheNumAni.setText("1");
        txtCacheNumAni.setAlpha(0.5f);
        txtCacheNumAni.setScaleX(0.2f);
        txtCacheNumAni.setScaleY(0.2f);
        // One two-int array is reused: it first holds the row centre and is then overwritten with
        // the badge's window position.
        int itemLocations[] = new int[2];
        PraiseWindow.getCenterLocation(episodeViewHolder.itemView, itemLocations);
        LogUtils.d(itemLocations[0], itemLocations[1], itemLocations[0] - DensityUtils.dp2px(activity, 9f), itemLocations[1] - DensityUtils.dp2px(activity, 9f));
        // The start point is the row centre minus 9dp on each axis; for example a centre of (540,
        // 800) at 3x density, where 9dp is 27px, gives (513, 773).
        txtCacheNumAni.setTranslationX(itemLocations[0] - DensityUtils.dp2px(activity, 9f));
        txtCacheNumAni.setTranslationY(itemLocations[1] - DensityUtils.dp2px(activity, 9f));
        txtCacheNum.getLocationInWindow(itemLocations);
        LogUtils.d(itemLocations[0], itemLocations[1]);
        // The translations end at txtCacheNum's window coordinates; CacheNumAnimListener is
        // registered as the listener for this animation.
        txtCacheNumAni.animate().alpha(1f).scaleX(1f).scaleY(1f).translationX(itemLocations[0]).translationY(itemLocations[1]).setListener(new CacheNumAnimListener(this)).setDuration(600).start();
    }

    /**
     * Reads the cache setting from the VideoPlayerSetting preferences with a default of true; the
     * settings button uses OpenSettingDialogListener.
     */
    private boolean showWifiOnlyDialog() {
        Preferences preferences = new Preferences().openDefaultPrefs("VideoPlayerSetting");
        boolean showWifiOnly = preferences.getBooleanWithDefault("player_setting_cache", true);
        // The dialog appears only on a mobile network and the WiFi-only setting is on.
        // An unset setting counts as on.
        if (NetworkUtils.isMobileData() && showWifiOnly) {
            new CommonDialogBuilder(activity).setMessage("添加成功，当前设置仅在WiFi下缓存，如仍需缓存请至【设置】关闭").setPositiveButton("去设置", new OpenSettingDialogListener(this)).setNegativeButton(R.string.cancel, new NoOpDialogClickListener(this)).show();
            // Returning true tells the caller that the dialog was shown.
            return true;
        }
        return false;
    }

    /**
     * The movie goes in as a Parcelable under the intent_key_parcelable key, which parseIntent
     * reads back; down_enter here pairs with down_exit in finish.
     */
    public static void launch(Activity activity, MovieDetailModel movieDetail) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(activity.getString(R.string.intent_key_parcelable), movieDetail);
        ActivityNavigator.navigate(activity, MovieCreateCacheActivity.class, bundle);
        activity.overridePendingTransition(R.anim.down_enter, 0);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the slide-down animation replaces the default exit
        // transition.
        overridePendingTransition(0, R.anim.down_exit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_movie_download;
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When the extras are missing, movieDetail stays null, and initData and
            // downloadEpisode then return early.
            movieDetail = bundle.getParcelable(getString(R.string.intent_key_parcelable));
        }
    }

    @Override
    protected void initData() {
        if (movieDetail == null) {
            return;
        }
        // Free space from MovieCachePopup is formatted into the str_surplus_capacity template
        // using the default locale.
        txtSpace.setText(String.format(Locale.getDefault(), getString(R.string.str_surplus_capacity), MovieCachePopup.getAvailableStorageGb()));
        refreshCacheCount();
        cacheStatusMap = VideoDownloadManager.getEpisodeStatusMap(movieDetail.getMid());
        // Each stored task of this movie is restarted with a fresh task model built from its mid,
        // vid and url, and every one shares cacheListener.
        CacheTaskGroup taskGroup = VideoDownloadManager.getCacheMovie(movieDetail.getMid());
        if (taskGroup != null) {
            List<CacheTask> episodes = taskGroup.getEpisodes();
            if (ListUtils.isNotEmpty(episodes)) {
                for (CacheTask item : episodes) {
                    // A null status counts as not 2, so tasks with a null status are restarted as
                    // well.
                    if (item.getStatus() != null && item.getStatus() == 2) {
                        continue;
                    }
                    VideoDownloadManager.startCacheTask(VideoDownloadManager.createTaskModel(item.getMid(), item.getVid(), item.getUrl()), cacheListener);
                }
            }
        }
        // A typeid of 1 selects a vertical list of language sources; any other value selects a
        // six-column grid of the entries from getVideo().
        if (movieDetail.getTypeid() == 1) {
            // When no language sources exist, one is built from the movie's own vid, mid, sec and
            // mp4 size with an empty lid, so the list always has at least one row.
            if (ListUtils.isEmpty(movieDetail.getLangSource())) {
                LangSourceModel source = new LangSourceModel();
                source.setVid(movieDetail.getVid());
                source.setMid(movieDetail.getMid());
                source.setLid("");
                source.setSec(movieDetail.getSec());
                source.setSize(movieDetail.getMp4Size());
                movieDetail.setLangSource(Collections.singletonList(source));
            }
            episodeAdapter = new LangCacheAdapter(activity, movieDetail.getLangSource(), movieDetail.getMname());
            episodeAdapter.setCacheStatusMap(cacheStatusMap);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            // The list needs only the spacing; the grid below also sets span count and orientation
            // for its decoration.
            recyclerView.addItemDecoration(new GridSpacingDecoration().setSpacing(DensityUtils.dp2px(activity, 10f)));
            recyclerView.setAdapter(episodeAdapter);
        } else {
            episodeAdapter = new MovieCacheEpisodeAdapter(activity, movieDetail.getVideo());
            episodeAdapter.setCacheStatusMap(cacheStatusMap);
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 6, GridLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new GridSpacingDecoration().setSpanCount(6).setOrientation(GridLayoutManager.VERTICAL).setSpacing(DensityUtils.dp2px(activity, 10f)));
            recyclerView.setAdapter(episodeAdapter);
        }
    }

    @OnClick({R.id.ll_bottom_right})
    public void onViewClicked() {
        // Bound to ll_bottom_right by MovieCreateCacheActivity_ViewBinding; it opens
        // MineCacheTaskActivity.
        MineCacheTaskActivity.start(activity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches cacheListener, the one instance passed to every task started from this screen.
        VideoDownloadManager.getInstance().getCacheController().removeFromAll(cacheListener);
    }

    @Override
    protected void initViews() {
        titleView.setPadding(6, 6, 6, 6);
        // The close button sits on the right of the title view; taps on rows go through the
        // CacheListAdapter item touch listener.
        titleView.setRightBtnImg(R.mipmap.ic_nav_close, new CreateCacheBackClickListener(this));
        recyclerView.addOnItemTouchListener(new CacheListAdapter(this));
        cacheListener = new CacheTaskListener(this);
    }

    /**
     * 开始下载剧集
     *
     * @param index 剧集下标
     */
    void downloadEpisode(int index) {
        // The guards run in order: no movie, then an index outside the list chosen by typeid. For
        // example, with 3 language sources, index 3 returns with no message.
        if (movieDetail == null) {
            return;
        }
        boolean isLangSource = movieDetail.getTypeid() == 1;
        if (isLangSource && (ListUtils.isEmpty(movieDetail.getLangSource()) || index < 0 || index >= movieDetail.getLangSource().size())) {
            return;
        }
        if (!isLangSource && (ListUtils.isEmpty(movieDetail.getVideo()) || index < 0 || index >= movieDetail.getVideo().size())) {
            return;
        }
        String vid = isLangSource ? movieDetail.getLangSource().get(index).getVid() : movieDetail.getVideo().get(index).getVid();
        if (movieDetail.getCopyright() != 1) {
            showErrorMessage("应版权方要求该影片不支持缓存");
            return;
        }
        // An existing record for this mid and vid stops a second task. Status 2 shows the first
        // message; any other or null status shows the second.
        CacheTask cacheTask = VideoDownloadManager.getEpisodeRecord(movieDetail.getMid(), vid);
        if (cacheTask != null) {
            if (cacheTask.getStatus() != null && cacheTask.getStatus() == 2) {
                showErrorMessage("该影片已缓存完成");
            } else {
                showErrorMessage("该影片正在缓存中");
            }
            return;
        }

        // The return value is ignored, so the URL request below is sent whether or not the dialog
        // appears.
        showWifiOnlyDialog();

        RequestModel params = new RequestModel();
        params.put("mid", movieDetail.getMid());
        params.put("vid", vid);
        params.put("typeid", movieDetail.getTypeid());
        // The service receives the map from getPriParams, which holds mid, vid and typeid with API
        // version 2.
        params.setApiVersion(2);
        // The request runs on the io scheduler and delivers on main; DownloadUrlCallback is given
        // this activity twice, plus the vid and index of the chosen episode.
        ApiClient.getService().getDownloadUrl(params.getPriParams()).compose(RxSchedulers.ioToMain()).subscribe(new DownloadUrlCallback(this, this, vid, index));
    }
}
