package com.belvoro.player.fragment.moviedetail.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.usercenter.MineCacheTaskActivity;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.detail.CacheBaseAdapter;
import com.belvoro.player.adapter.detail.LangCacheAdapter;
import com.belvoro.player.adapter.detail.MovieCacheEpisodeAdapter;
import com.belvoro.player.config.App;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.daogen.CacheTaskGroup;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CacheEpisodeStatusModel;
import com.belvoro.player.model.DensityListModel;
import com.belvoro.player.model.DownloadUrlSingleModel;
import com.belvoro.player.model.LangSourceModel;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.videocache.download.DownloadListener;
import com.belvoro.player.widget.CommonDialogBuilder;
import com.belvoro.player.widget.MovieCachePopup;
import com.belvoro.player.widget.PraiseWindow;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/*
 * @Description:
 * 影片缓存
 */
public class MovieCreateCacheDialog extends DetailBottomBaseDialog {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txt_space)
    TextView txtSpace;
    @BindView(R.id.txt_cache_num)
    TextView txtCacheNum;
    /**
     * A floating copy of the count badge, which the add animation moves from the tapped row to
     * txtCacheNum.
     */
    @BindView(R.id.txt_cache_num_ani)
    TextView txtCacheNumAni;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_density)
    TextView txtDensity;

    /**
     * Created on the first tap of the quality label and reused after that, so its size, background
     * and touch settings are applied only once.
     */
    PopupWindow densityPopup;

    CacheBaseAdapter cacheAdapter;

    MovieDetailModel movieDetail;
    /**
     * Index into densityList of the chosen quality; onDownloadUrlReady ignores a result while it
     * is out of range.
     */
    int densityIndex;
    List<DensityListModel> densityList;

    private DownloadListener cacheListener;
    /**
     * Per-vid cache state for this movie, shared with the adapter so rows can show their state;
     * onDownloadUrlReady adds an entry for each task it starts.
     */
    private ArrayMap<String, CacheEpisodeStatusModel> cacheStatusMap;
    /**
     * The row the count animation starts from; playCountAnimation does nothing while it is null.
     */
    BaseRecyclerAdapter.ViewHolder animTargetHolder;
    /**
     * Kept so onDestroyView can cancel an animation that is still running.
     */
    ViewPropertyAnimator countAnimator;

    /**
     * The badge shows how many incomplete episodes VideoDownloadManager reports; with none it
     * becomes INVISIBLE, so it still keeps its layout space.
     */
    void refreshCacheCount() {
        List<CacheTask> list = VideoDownloadManager.getIncompleteEpisodes();
        if (ListUtils.isNotEmpty(list)) {
            txtCacheNum.setVisibility(View.VISIBLE);
            txtCacheNum.setText(String.valueOf(list.size()));
        } else {
            txtCacheNum.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only the language adapter shows a size, so other adapters return early. The size comes from
     * the movie field that matches the chosen quality's type, and a type outside 1 to 6 passes the
     * empty string. densityList must be non-empty and densityIndex in range, or get() throws.
     */
    void updateSizeText() {
        if (!(cacheAdapter instanceof LangCacheAdapter)) {
            return;
        }
        String size = "";
        switch (densityList.get(densityIndex).getType()) {
            case 1:
                size = movieDetail.getFluSize();
                break;
            case 2:
                size = movieDetail.getSdSize();
                break;
            case 3:
                size = movieDetail.getHdSize();
                break;
            case 4:
                size = movieDetail.getFhdSize();
                break;
            case 5:
                size = movieDetail.getTkSize();
                break;
            case 6:
                size = movieDetail.getFkSize();
                break;
        }
        ((LangCacheAdapter) cacheAdapter).setSizeMb(size);
    }

    private void playCountAnimation() {
        if (animTargetHolder == null) {
            return;
        }
        // Resets the floating badge to a small, half-transparent "1" before each run, so repeated
        // adds all start from the same state.
        txtCacheNumAni.setText("1");
        txtCacheNumAni.setAlpha(0.5f);
        txtCacheNumAni.setScaleX(0.2f);
        txtCacheNumAni.setScaleY(0.2f);

        int[] location = new int[2];
        // The start point is the row's center moved back by 9 dp on each axis.
        PraiseWindow.getCenterLocation(animTargetHolder.itemView, location);
        LogUtils.d(location[0], location[1], location[0] - DensityUtils.dp2px(context, 9), location[1] - DensityUtils.dp2px(context, 9));
        txtCacheNumAni.setTranslationX(location[0] - DensityUtils.dp2px(context, 9));
        txtCacheNumAni.setTranslationY(location[1] - DensityUtils.dp2px(context, 9));

        // The same array is reused for the end point: after this call it holds the fixed badge's
        // window position, where the animation stops.
        txtCacheNum.getLocationInWindow(location);
        LogUtils.d(location[0], location[1]);
        countAnimator = txtCacheNumAni.animate();
        // Over 600 ms the badge grows to full size and opacity while it moves, with
        // CacheAnimatorListener attached for the animation callbacks.
        countAnimator.alpha(1f).scaleX(1f).scaleY(1.0f).translationX(location[0]).translationY(location[1])
                .setListener(new CacheAnimatorListener(this))
                .setDuration(600).start();
    }

    /**
     * Shows a prompt and returns true only when the device is on mobile data and the WiFi-only
     * cache setting is on; that setting counts as on when it is unset. The caller skips the count
     * animation when this returns true.
     */
    private boolean showWifiCacheTip() {
        Preferences preferences = new Preferences().openDefaultPrefs("VideoPlayerSetting");
        boolean wifiOnly = preferences.getBooleanWithDefault("player_setting_cache", true);
        if (NetworkUtils.isMobileData() && wifiOnly) {
            new CommonDialogBuilder(context)
                    .setMessage("添加成功，当前设置仅在WiFi下缓存，如仍需缓存请至【设置】关闭")
                    .setPositiveButton("去设置", new CacheSettingClickListener(this))
                    .setNegativeButton(R.string.cancel, new CacheCancelClickListener(this))
                    .show();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregisters the listener from every task, so download callbacks stop reaching views that
        // are about to go, and stops a running animation first.
        VideoDownloadManager.getInstance().getCacheController().removeFromAll(cacheListener);
        if (countAnimator != null) {
            countAnimator.cancel();
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_create_movie_cache;
    }

    @Override
    protected void initViews() {
        // The movie comes only from the arguments set by newInstance; without it afterViews does
        // nothing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            movieDetail = bundle.getParcelable(getString(R.string.intent_key_parcelable));
        }
    }

    @Override
    protected void afterViews() {
        if (movieDetail == null) {
            return;
        }
        txtSpace.setText(String.format(Locale.getDefault(), getString(R.string.str_surplus_capacity), MovieCachePopup.getAvailableStorageGb()));
        refreshCacheCount();
        // When the quality list is empty, densityIndex stays 0 and the label is left unchanged.
        densityList = DensityListModel.generateDensityFromMovieDetail(movieDetail);
        if (ListUtils.isNotEmpty(densityList)) {
            densityIndex = 0;
            txtDensity.setText(densityList.get(0).getName());
        }

        // A snapshot of each episode's cache state for this movie, handed to whichever adapter is
        // built below.
        cacheStatusMap = VideoDownloadManager.getEpisodeStatusMap(movieDetail.getMid());

        CacheTaskGroup taskGroup = VideoDownloadManager.getCacheMovie(movieDetail.getMid());
        if (taskGroup != null) {
            List<CacheTask> list = taskGroup.getTasks();
            if (ListUtils.isNotEmpty(list)) {
                // Each unfinished task of this movie is restarted with this dialog's listener, so
                // progress shows while the dialog is open; a null status counts as unfinished.
                for (CacheTask cacheTask : list) {
                    // Finished tasks (status 2) are not restarted
                    if (cacheTask.getStatus() != null && cacheTask.getStatus().intValue() == 2) {
                        continue;
                    }
                    VideoDownloadManager.startCacheTask(VideoDownloadManager.createTaskModel(cacheTask.getMid(), cacheTask.getVid(), cacheTask.getUrl()), cacheListener);
                }
            }
        }

        // typeid 1 lists language versions vertically; any other type lists episodes in a
        // six-column grid.
        if (movieDetail.getTypeid() == 1) {
            // With no language sources, one entry is built from the movie itself with an empty
            // lid, so the list still has one row to download.
            if (ListUtils.isEmpty(movieDetail.getLangSource())) {
                LangSourceModel langSourceModel = new LangSourceModel();
                langSourceModel.setVid(movieDetail.getVid());
                langSourceModel.setMid(movieDetail.getMid());
                langSourceModel.setLid("");
                langSourceModel.setSec(movieDetail.getSec());
                langSourceModel.setSize(movieDetail.getMp4Size());
                movieDetail.setLangSource(Collections.singletonList(langSourceModel));
            }
            cacheAdapter = new LangCacheAdapter(context, movieDetail.getLangSource(), movieDetail.getMname());
            cacheAdapter.setCacheStatusMap(cacheStatusMap);
            // Sizes depend on the chosen quality, so they are set only when a quality exists.
            if (ListUtils.isNotEmpty(densityList)) {
                updateSizeText();
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new GridSpacingDecoration().setSpacing(DensityUtils.dp2px(context, 10)));
        } else {
            cacheAdapter = new MovieCacheEpisodeAdapter(context, movieDetail.getVideo());
            cacheAdapter.setCacheStatusMap(cacheStatusMap);
            // The span count of 6 is repeated in the decoration, so the two values must change
            // together.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 6, LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new GridSpacingDecoration().setSpanCount(6).setOrientation(1).setSpacing(DensityUtils.dp2px(context, 10)));
        }
        recyclerView.setAdapter(cacheAdapter);
    }

    @Override
    protected void initData() {
        recyclerView.addOnItemTouchListener(new CacheItemClickAdapter(this));

        // Created here and passed to every task this dialog starts or resumes.
        cacheListener = new DownloadTaskListener(this);
    }

    void startCache(int position) {
        if (movieDetail == null) {
            return;
        }
        boolean isLang = movieDetail.getTypeid() == 1;
        // The position indexes langSource for typeid 1 and video otherwise, matching the adapter
        // chosen in afterViews.
        if (isLang && (ListUtils.isEmpty(movieDetail.getLangSource()) || position < 0 || position >= movieDetail.getLangSource().size())) {
            return;
        }
        if (!isLang && (ListUtils.isEmpty(movieDetail.getVideo()) || position < 0 || position >= movieDetail.getVideo().size())) {
            return;
        }
        final String vid;
        if (isLang) {
            vid = movieDetail.getLangSource().get(position).getVid();
        } else {
            vid = movieDetail.getVideo().get(position).getVid();
        }
        if (movieDetail.getCopyright() != 1) {
            showErrorMessage("应版权方要求该影片不支持缓存");
            return;
        }
        // Any existing record blocks a second task for the same vid: status 2 gets the finished
        // message, and anything else, including null, gets the in-progress one.
        CacheTask record = VideoDownloadManager.getEpisodeRecord(movieDetail.getMid(), vid);
        if (record != null) {
            if (record.getStatus() != null && record.getStatus().intValue() == 2) {
                showErrorMessage("该影片已缓存完成");
            } else {
                showErrorMessage("该影片正在缓存中");
            }
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.put("mid", movieDetail.getMid());
        requestModel.put("vid", vid);
        requestModel.put("typeid", movieDetail.getTypeid());
        requestModel.setApiVersion(2);
        ApiClient.getApi()
                .getDownloadUrl(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DownloadUrlCallback(this, this, vid, position));
    }

    @OnClick(R.id.img_close)
    public void onImgCloseClicked() {
        dismiss();
    }

    /**
     * The movie travels in the arguments Bundle under a string-resource key, so it survives
     * re-creation of the fragment; initViews reads it back with the same key.
     */
    public static MovieCreateCacheDialog newInstance(MovieDetailModel movieDetail) {
        Bundle args = new Bundle();
        args.putParcelable(App.getInstance().getString(R.string.intent_key_parcelable), movieDetail);
        MovieCreateCacheDialog dialog = new MovieCreateCacheDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Takes the URL for the chosen quality type and registers a cache task with it. The call is
     * ignored when no quality is selectable, and an error is shown when that quality has no URL.
     * position is the same index that startCache checked.
     */
    final void onDownloadUrlReady(DownloadUrlSingleModel downloadUrl, String vid, int position) {
        if (ListUtils.isEmpty(densityList) || densityIndex < 0 || densityIndex >= densityList.size()) {
            return;
        }
        DensityListModel density = densityList.get(densityIndex);
        String url = downloadUrl.getUrlBySourceType(density.getType());
        if (TextUtils.isEmpty(url)) {
            showErrorMessage("获取地址失败");
            return;
        }
        boolean startResult;
        // Language versions use the movie's horizontal cover and duration, episode number 0, and
        // the count of language sources as the total. Episodes use their own cover, number and
        // duration, the episode count as the total, and an empty lid.
        if (1 == movieDetail.getTypeid()) {
            startResult = VideoDownloadManager.createCacheTask(
                    movieDetail.getMid(), vid, url, movieDetail.getMname(),
                    movieDetail.getVcover(), movieDetail.getHcover(), movieDetail.getHcover(),
                    movieDetail.getTypeid(), movieDetail.getLangSource().size(), 0,
                    density.getType(), TimeUtils.parseSeconds(movieDetail.getSec()),
                    cacheListener, movieDetail.getLangSource().get(position).getLid());
        } else {
            startResult = VideoDownloadManager.createCacheTask(
                    movieDetail.getMid(), vid, url, movieDetail.getMname(),
                    movieDetail.getVcover(), movieDetail.getHcover(), movieDetail.getVideo().get(position).getCover(),
                    movieDetail.getTypeid(), movieDetail.getVideo().size(), movieDetail.getVideo().get(position).getEpisode(),
                    density.getType(), TimeUtils.parseSeconds(movieDetail.getVideo().get(position).getSec()),
                    cacheListener, "");
        }
        if (startResult) {
            // Fetched here when it is not set yet, so the put below has a map to write into.
            if (cacheStatusMap == null) {
                cacheStatusMap = VideoDownloadManager.getEpisodeStatusMap(movieDetail.getMid());
            }
            CacheTask record = VideoDownloadManager.getEpisodeRecord(movieDetail.getMid(), vid);
            // Built from the record just stored, so the row shows the new task at once.
            CacheEpisodeStatusModel episodeStatus = new CacheEpisodeStatusModel(record);
            cacheStatusMap.put(vid, episodeStatus);
            if (cacheAdapter != null) {
                // Refreshes only the tapped row, passing 1 as the change payload.
                cacheAdapter.notifyItemChanged(position, 1);
            }
            // The count animation plays only when the mobile-data tip is not shown, so the two
            // never overlap.
            if (!showWifiCacheTip()) {
                playCountAnimation();
            }
        }
    }

    @OnClick(R.id.txt_density)
    public void onTxtDensityClicked(View v) {
        if (densityPopup == null) {
            densityPopup = new PopupWindow(context);
            densityPopup.setWidth(DensityUtils.dp2px(context, 130));
            densityPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            densityPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            densityPopup.setFocusable(true);
            densityPopup.setOutsideTouchable(true);
        }
        View popView = densityPopup.getContentView();
        if (popView == null) {
            popView = View.inflate(context, R.layout.pop_movie_density_drop, null);
            densityPopup.setContentView(popView);
        }
        RecyclerView recyclerView = popView.findViewById(R.id.recycler_view);
        // The layout manager serves as a first-time flag, so the touch listener is added only
        // once; a fresh adapter is still set on every opening so it reflects densityList.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addOnItemTouchListener(new DensityItemClickAdapter(this));
        }
        recyclerView.setAdapter(new DensityAdapter(this, context, densityList));
        // The x offset centers the popup under the label; for example, a 200 px label and a 260 px
        // popup (130 dp at 2x) give (200 - 260) / 2 = -30 px.
        densityPopup.showAsDropDown(v, (v.getWidth() - DensityUtils.dp2px(context, 130)) / 2, 0);
    }

    @OnClick(R.id.ll_bottom_right)
    public void onViewClicked() {
        // The dialog closes before the task list screen opens.
        dismiss();
        MineCacheTaskActivity.start(context);
    }
}
