/*
 * Shows one movie's detail page. It reads the movie id, video id, auto-play flag and statistics
 * fields from the launch extras, then fetches the summary through ApiClient and fills the info
 * block, tags, action row, episodes, actors, language sources, clips and recommendation cards from
 * the returned MovieDetailModel. Clicks on collect, praise, trample, cache and share go to async
 * requests or the episode dialog, and each request's observer writes results back into the views.
 * Playback and casting go through PlayerWithCastGroup, and FloatingLoadingWindow carries cast
 * state out of the page and back in. initViews must run before initData, because initData relies
 * on loadManager, downloadListener and the adapters' recycler views being set up.
 */
package com.belvoro.player.activity.moviedetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.activity.SearchMovieActivity;
import com.belvoro.player.activity.ShareCustomModelActivity;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.RelationAdapter;
import com.belvoro.player.adapter.detail.LangSourceAdapter;
import com.belvoro.player.adapter.detail.PreviewAdapter;
import com.belvoro.player.adapter.detail.RoleListAdapter;
import com.belvoro.player.adapter.detail.SeasonAdapter;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.daogen.CacheTaskGroup;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.DayRecomModel;
import com.belvoro.player.model.DownloadTaskCreate;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.MovieTagModel;
import com.belvoro.player.model.PreviewItemModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.imagedisplay.CoverTransformation;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.bumptech.glide.Glide;
import com.belvoro.player.utils.push.ActivityStack;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.videocache.download.DownloadListener;
import com.belvoro.player.widget.AspectRatioFrame;
import com.belvoro.player.widget.CommonDialogBuilder;
import com.belvoro.player.widget.ExpandableTextView;
import com.belvoro.player.widget.PraiseWindow;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.detailbehavior.DetailHeaderBehavior;
import com.belvoro.player.widget.media.FloatingLoadingWindow;
import com.belvoro.player.widget.media.PlayerWithCastGroup;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zhangyf.loadmanagerlib.LoadManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 影片详情
 */
public class MovieDetailActivity extends BaseActivity {
    public static final String SUMMARY_QUERY = "m=movlib&c=movie&a=summary&edition=3&mid=";//影片基本信息
    /**
     * Current movie and selected video. The recommendation card, switchMovie, selectEpisode and
     * restoreFromPlayer all replace them, and vid defaults to "" when the extras lack it.
     */
    String movieId, vid;
    /**
     * Statistics type sent with the scene "4" record; it comes from the extras and becomes 32 when
     * the recommendation card opens another movie.
     */
    int type;
    /**
     * One-shot flag: it enters fullscreen once and is then reset, so a later reload does not jump
     * to fullscreen again.
     */
    private boolean autoPlay = false;
    /**
     * Null until a detail is bound; every click handler returns early while it is null.
     */
    MovieDetailModel movie;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.player_group)
    PlayerWithCastGroup playerGroup;
    @BindView(R.id.detail_header)
    AspectRatioFrame detailHeader;


    @BindView(R.id.title_view)
    TitleView titleView;
    //影片信息
    @BindView(R.id.layout_info_top)
    ConstraintLayout layoutInfoTop;

    @BindView(R.id.txt_movie_name)
    TextView txtMovieName;//影片名称

    @BindView(R.id.txt_info)
    TextView txtInfo;//影片信息
    @BindView(R.id.txt_tag_1)
    TextView txtTag1;
    @BindView(R.id.txt_tag_2)
    TextView txtTag2;
    @BindView(R.id.txt_tag_3)
    TextView txtTag3;
    @BindView(R.id.txt_tag_4)
    TextView txtTag4;
    @BindView(R.id.txt_des)
    ExpandableTextView txtDes;//简介
    @BindView(R.id.img_expand)
    ImageView imgExpand;
    //影片动作
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.img_collect)
    LottieAnimationView imgCollect;
    @BindView(R.id.txt_collect)
    TextView txtCollect;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_praise)
    LinearLayout llPraise;
    @BindView(R.id.img_praise)
    LottieAnimationView imgPraise;
    @BindView(R.id.img_share)
    LottieAnimationView imgShare;
    @BindView(R.id.txt_praise)
    TextView txtPraise;
    @BindView(R.id.ll_trample)
    LinearLayout llTrample;
    @BindView(R.id.img_trample)
    LottieAnimationView imgTrample;
    @BindView(R.id.txt_trample)
    TextView txtTrample;
    @BindView(R.id.ll_cache)
    LinearLayout llCache;
    @BindView(R.id.img_cache)
    ImageView imgCache;
    @BindView(R.id.txt_cache)
    TextView txtCache;
    //版权信息
    @BindView(R.id.txt_copyright)
    TextView txtCopyright;
    @BindView(R.id.layout_intro)
    FrameLayout layoutIntro; //选集加缓存的容器

    //选季
    @BindView(R.id.layout_episode)
    RelativeLayout layoutEpisode;
    @BindView(R.id.txt_choose_episode)
    TextView txtChooseEpisode;
    @BindView(R.id.txt_episode_count) //xx/10
    TextView txtEpisodeCount;
    @BindView(R.id.img_expand_season)
    ImageView imgExpandSeason;
    @BindView(R.id.recycler_view_episode)
    RecyclerView recyclerViewEpisode;

    //缓存码率
    @BindView(R.id.layout_cache_source)
    LinearLayout layoutCacheSource;
    @BindView(R.id.recycler_view_cache_source)
    RecyclerView recyclerViewCacheSource;
    /**
     * Adapter for the cache-source grid; selectEpisode updates its selection instead of the main
     * lists while that grid is visible.
     */
    SeasonAdapter cacheSourceAdapter; //缓存部分的电影分季
    //演员
    @BindView(R.id.layout_actor)
    LinearLayout layoutActor;
    @BindView(R.id.recycler_view_actor)
    RecyclerView recyclerViewActor;
    RoleListAdapter actorAdapter;
    SeasonAdapter episodeAdapter;//影片的分季adapter
    //码率
    @BindView(R.id.layout_movie_source)
    LinearLayout layoutMovieSource;
    @BindView(R.id.recycler_view_source)
    RecyclerView recyclerViewSource;
    LangSourceAdapter sourceAdapter;
    //预告片
    @BindView(R.id.layout_clips)
    LinearLayout layoutClips;
    @BindView(R.id.recycler_view_clips)
    RecyclerView recyclerViewClips;
    PreviewAdapter clipAdapter;

    //推荐片单
    @BindView(R.id.layout_relation)
    LinearLayout layoutRelation;
    //推荐片单 发现
    @BindView(R.id.card_view_rela)
    CardView cardViewRela;
    @BindView(R.id.txt_rela_slogn)
    TextView txtRelaSlogn;
    @BindView(R.id.txt_rela_sign)
    TextView txtRelaSign;
    @BindView(R.id.img_rela_cover_h)
    ImageView imgRelaCoverH;
    @BindView(R.id.img_rala_cover_v)
    ImageView imgRalaCoverV;
    @BindView(R.id.view_rela_gradient)
    View viewRelaGradient;
    //其他片单
    @BindView(R.id.recycler_view_relation)
    RecyclerView recyclerViewRelation;
    RelationAdapter relationAdapter;

    /**
     * Created lazily on first use and then reused by the episode, season and cache clicks.
     */
    private EpisodeSelectDialog episodePanel;
    LoadManager loadManager;
    private DownloadListener downloadListener;//下载的监听
    /**
     * Null when the header's CoordinatorLayout behavior is not a DetailHeaderBehavior, so each use
     * is null-checked.
     */
    DetailHeaderBehavior headerBehavior;
    /**
     * Extra statistics id; the recommendation card stores the previous movie id here before
     * switching.
     */
    String data;//框点击的数据

    /**
     * Built once, on first bind, from the four tag TextViews in display order.
     */
    private List<TextView> tagViews;//tag的view列表
    /**
     * Parallel to tagBackgrounds: the same index picks a text color and its matching background,
     * and both arrays hold nine entries.
     */
    private int[] tagTextColors = new int[]{
            R.color.C_0085E3, R.color.C_0058D0, R.color.C_F24024, R.color.C_FF375F,
            R.color.C_825DDE, R.color.C_FE9502, R.color.C_00A89D, R.color.C_26C7FF, R.color.C_DBB27F};
    private int[] tagBackgrounds = new int[]{
            R.drawable.bg_random_330085e3_radius_17, R.drawable.bg_random_330058d0_radius_17, R.drawable.bg_random_33f24024_radius_17,
            R.drawable.bg_random_33ff375f_radius_17, R.drawable.bg_random_33825dde_radius_17, R.drawable.bg_random_33fe9502_radius_17,
            R.drawable.bg_random_3300a89d_radius_17, R.drawable.bg_random_3326c7ff_radius_17, R.drawable.bg_random_33dbb27f_radius_17};

    /**
     * Opens the recommended movie in this same page instead of starting a new one. movieId is
     * replaced before refreshCacheState so the cache lookup and the new request use the new id,
     * while data keeps the old id for the statistics record.
     */
    @OnClick(R.id.card_view_rela)
    public void onCardViewRelaClicked() {
        if (movie != null && movie.getRecomModel() != null && !TextUtils.isEmpty(movie.getRecomModel().getMid())) {
            DayRecomModel recom = movie.getRecomModel();
            type = 32;
            data = movieId;
            movieId = recom.getMid();
            // Clearing vid means no specific video of the new movie is selected until the detail
            // arrives.
            vid = "";
            DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "4",
                    "mid", movieId, "type", type + "",
                    "id", data));
            refreshCacheState();//更新缓存状态
            // Expands a collapsed header so the new movie's info is visible while it loads.
            if (headerBehavior != null && headerBehavior.isCollapsed()) {
                headerBehavior.setExpanded(true);
            }
            requestMovieDetail();//请求影片详情
        }
    }

    /**
     * Opens the episode list of the shared episode dialog.
     */
    @OnClick({R.id.txt_episode_count, R.id.img_expand})
    public void onTxtEpisodeCountClicked() {
        if (episodePanel == null) {
            episodePanel = new EpisodeSelectDialog(this);
        }
        episodePanel.showEpisodeList();
    }

    /**
     * Opens the season list of the same dialog instance used for episodes.
     */
    @OnClick({R.id.txt_choose_episode, R.id.img_expand_season})
    public void onTxtChooseEpisodeClicked() {
        if (episodePanel == null) {
            episodePanel = new EpisodeSelectDialog(this);
        }
        episodePanel.showSeasonList();
    }

    /**
     * movflag 1 means already collected, so the click cancels (0); any other value adds (1). The
     * statistics record uses type "2" for cancel and "1" for add.
     */
    @OnClick(R.id.ll_collect)
    public void onLlCollectClicked() {
        if (movie == null) {
            return;
        }
        if (movie.getMovflag() == 1) {
            //取消收藏
            DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "8.1",
                    "mid", movieId, "type", "2", "kind", "3"));
            requestCollect(0);
        } else {
            //收藏
            DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "8.1",
                    "mid", movieId, "type", "1", "kind", "3"));
            requestCollect(1);
        }
    }


    @OnClick(R.id.ll_share)
    public void onLlShareClicked() {
        if (movie == null) {
            return;
        }
        // The first tag's id goes to the share screen, or "0" when the movie has no tags.
        String tid = "0";
        if (ListUtils.isNotEmpty(movie.getTag())) {
            tid = movie.getTag().get(0).getTid();
        }
        ShareCustomModelActivity.startCustomModel(activity,
                String.format("《%s》", movie.getMname()),
                new Preferences().openDefaultPrefs("appConfigStore").getString("share_movie_desc"),
                movie.getVcover(),
                movie.getHcover(), "", movieId, movie.getVid(), tid, 0);
    }

    //点赞
    boolean actionPending = false;//执行中，点赞和交互是互斥的

    /**
     * Maps isPraise 0 (praised) to op 2, clearing it, and 1 or 2 to op 0, praising. The value -1
     * and any unknown value do nothing.
     */
    @OnClick(R.id.ll_praise)
    public void onLlPraiseClicked() {
        if (movie == null) {
            return;
        }
        switch (movie.getIsPraise()) {
            case 0://已赞
                requestPraise(2);
                break;
            case 1://已踩
            case 2://未
                requestPraise(0);
                break;
            case -1:
            default:
                break;
        }
    }

    /**
     * Mirror of the praise handler: a trampled movie (1) is cleared with op 2, and 0 or 2 becomes
     * trampled with op 1.
     */
    @OnClick(R.id.ll_trample)
    public void onLlTrampleClicked() {
        if (movie == null) {
            return;
        }
        switch (movie.getIsPraise()) {

            case 1://已踩
                requestPraise(2);
                break;
            case 0://已赞
            case 2://未
                requestPraise(1);
                break;
            case -1:
            default:
                break;
        }
    }


    @OnClick({R.id.ll_cache})
    public void onLlCacheClicked() {
        if (movie == null) {
            return;
        }
        UserEntity userMdl = DaoManager.getLoginUser();
        boolean isCache = true;
        // No user, or a null user type, still gets the cache panel. A gifted (1) or expired (2)
        // membership gets the tip instead.
        if (userMdl != null && userMdl.getUserType() != null) {
            if (userMdl.getUserType().intValue() == 2 || userMdl.getUserType().intValue() == 1) {
                isCache = false;

            }
        }
        // The same lazily built dialog serves both outcomes, so its state is shared with the
        // episode and season panels.
        if (episodePanel == null) {
            episodePanel = new EpisodeSelectDialog(this);
        }
        if (isCache) {
            episodePanel.showCacheDialog();
        } else {
            episodePanel.showVipDialog();
        }
    }


    /**
     * All four tag views share this handler; the tapped label text becomes the search keyword.
     */
    @OnClick({R.id.txt_tag_1, R.id.txt_tag_2, R.id.txt_tag_3, R.id.txt_tag_4})
    public void onTxtTagClicker(TextView view) {
        String keyword = view.getText().toString();
        SearchMovieActivity.start(activity, keyword);
    }

    @Override
    protected int getLayoutId() {
        // Registered here and unregistered in onDestroy, so onTaskCreate receives
        // DownloadTaskCreate events for the page's whole life.
        EventBus.getDefault().register(this);//全局事件
        return R.layout.act_movie_detail;
    }

    @Override
    protected void initViews() {
        //标题
        titleView.setLeftBtnImg(R.mipmap.ic_back_white, new BackClickListener(this));
        // Starts with the TV button; setRightButton(false) swaps in an empty image with a
        // do-nothing listener.
        setRightButton(true);
        //隐藏title
        titleView.setBgColor(0, Color.WHITE);
        titleView.txtTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.series_play_little_circle, 0,
                0, 0);
        titleView.txtTitle.setCompoundDrawablePadding(DensityUtils.dp2px(activity, 3f));
        // The title text starts fully transparent, so the bar shows only its buttons at first.
        titleView.txtTitle.setAlpha(0);
        titleView.txtTitle.setTextSize(14f);
        titleView.txtTitle.setOnClickListener(new ResumeClickListener(this));

        recyclerViewCacheSource.addOnItemTouchListener(new CacheSourceItemClickListener(this));
        recyclerViewEpisode.addOnItemTouchListener(new EpisodeItemClickListener(this));
        recyclerViewActor.addOnItemTouchListener(new StaffItemClickListener(this));
        recyclerViewSource.addOnItemTouchListener(new LangSourceItemHandler(this));
        recyclerViewClips.addOnItemTouchListener(new PreviewItemHandler(this));
        recyclerViewRelation.addOnItemTouchListener(new RelationMovieItemHandler(this));
        // The loading skeleton wraps the scroll view and stays shown until showContent is called,
        // as restoreFromPlayer does.
        loadManager = LoadManager.wrap(scrollView, new SkeletonLoadingCallback(this));

        loadManager.showLoading();
        // The one listener instance passed to every cache task; onDestroy removes this same
        // instance from the cache controller.
        downloadListener = new CacheDownloadListener2(this);

        // The cast is guarded by the instanceof check, so a layout with another behavior leaves
        // headerBehavior null instead of failing.
        if (((CoordinatorLayout.LayoutParams) detailHeader.getLayoutParams())
                .getBehavior() instanceof DetailHeaderBehavior) {
            headerBehavior = (DetailHeaderBehavior) (
                    (CoordinatorLayout.LayoutParams) detailHeader.getLayoutParams())
                    .getBehavior();
        }
    }

    /**
     * 关闭选季弹层
     */
    public void dismissEpisodePanel() {
        // Closes every panel of the dialog; does nothing if no panel was ever opened.
        if (episodePanel != null) {
            episodePanel.dismissAll();
        }
    }

    public DownloadListener getDownloadListener() {
        return downloadListener;
    }

    public String getMovieId() {
        return movieId;
    }

    public MovieDetailModel getMovie() {
        return movie;
    }

    public String getVid2() {
        return vid;
    }

    /**
     * Returns false without reloading until the first load has finished. Otherwise it records
     * whether vid is empty before starting a reload, because the request is async and the returned
     * value reflects the state at call time.
     */
    public boolean isVidEmptyAndReload() {
        if (!dataLoaded) {
            return false;
        }
        boolean isVidEmpty = TextUtils.isEmpty(vid);
        requestMovieDetail();
        return isVidEmpty;
    }

    /**
     * Gate for isVidEmptyAndReload and requestMovieDetailIfLoaded; both do nothing while it is
     * false.
     */
    boolean dataLoaded = false;

    /**
     * 获取电影的基本信息
     */
    protected void requestMovieDetail() {
        // Sends the movie id as "mid" with API version 3. MovieDetailCallback2 handles the async
        // result on the schedulers RxSchedulers applies.
        RequestModel requestModel = new RequestModel();
        requestModel.put("mid", movieId);
        requestModel.setApiVersion(3);
        ApiClient.getApi().getMovieSummary(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MovieDetailCallback2(this, this));
    }

    /**
     * Same request as requestMovieDetail, but only after a first load and with a refresh callback
     * in place of the first-load callback.
     */
    public void requestMovieDetailIfLoaded() {
        if (!dataLoaded) {
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.put("mid", movieId);
        requestModel.setApiVersion(3);
        ApiClient.getApi().getMovieSummary(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MovieDetailRefreshCallback(this, this));
    }

    /**
     * Rebuilds the page from the cast floating window instead of the network. Every value is read
     * from the window before release and reset are called on it, and the window must hold a movie
     * detail, since updateRecentWatchVid is called on it directly.
     */
    public void restoreFromPlayer() {//从投屏浮窗恢复页面数据
        movieId = FloatingLoadingWindow.getInstance().getMovieId();
        vid = FloatingLoadingWindow.getInstance().getSubtitle();//数据要同步
        movie = FloatingLoadingWindow.getInstance().getMovieDetail();
        loadManager.showContent();
        // Marks vid as the recent watch so the episode selection computed in bindMovieDetail
        // points at the video being cast.
        movie.updateRecentWatchVid(vid);
        bindMovieDetail(movie);
        if (autoPlay) {//需要自动播放时进入全屏
            playerGroup.enterFullscreenByUser(this);
            autoPlay = false;
        }
        // Hands the player the cast video info, position, state and play URL so casting continues
        // where the window left it.
        playerGroup.setUpWithCastStatus(movieId, vid,
                FloatingLoadingWindow.getInstance().getVideoInfo(),
                FloatingLoadingWindow.getInstance().getPosition(),
                FloatingLoadingWindow.getInstance().getState(),
                FloatingLoadingWindow.getInstance().getPlayUrl());
        FloatingLoadingWindow.getInstance().release();
        FloatingLoadingWindow.getInstance().reset();
    }

    @Override
    protected void initData() {
        // A logged-out user is sent to login and the page finishes before any adapter, request or
        // statistics record is created.
        if (DaoManager.isLoggedOut()) {
            LoginActivity.start(activity);
            finish();
            return;
        }
        DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "4",
                "mid", movieId, "type", type + "",
                "id", data));
        // Each horizontal list gets a 10dp horizontal gap and has nested scrolling disabled, so
        // the outer NestedScrollView does all the scrolling.
        cacheSourceAdapter = new SeasonAdapter(activity);
        recyclerViewCacheSource.setNestedScrollingEnabled(false);
        recyclerViewCacheSource.addItemDecoration(new GridSpacingDecoration()
                .setHorizontalSpacing(DensityUtils.dp2px(activity, 10f))
                .setOrientation(0));
        recyclerViewCacheSource.setAdapter(cacheSourceAdapter);

        episodeAdapter = new SeasonAdapter(activity);
        recyclerViewEpisode.setNestedScrollingEnabled(false);
        recyclerViewEpisode.addItemDecoration(new GridSpacingDecoration()
                .setHorizontalSpacing(DensityUtils.dp2px(activity, 10f))
                .setOrientation(0));
        recyclerViewEpisode.setAdapter(episodeAdapter);


        actorAdapter = new RoleListAdapter(activity);
        recyclerViewActor.setNestedScrollingEnabled(false);
        recyclerViewActor.addItemDecoration(new GridSpacingDecoration()
                .setHorizontalSpacing(DensityUtils.dp2px(activity, 10f))
                .setOrientation(0));
        recyclerViewActor.setAdapter(actorAdapter);


        sourceAdapter = new LangSourceAdapter(activity);
        recyclerViewSource.setNestedScrollingEnabled(false);
        recyclerViewSource.addItemDecoration(new GridSpacingDecoration()
                .setHorizontalSpacing(DensityUtils.dp2px(activity, 10f))
                .setOrientation(0));
        recyclerViewSource.setAdapter(sourceAdapter);

        clipAdapter = new PreviewAdapter(activity);//预告片
        recyclerViewClips.setNestedScrollingEnabled(false);
        // The clips list is vertical (orientation 1) with 10dp vertical gaps and no edge spacing.
        recyclerViewClips.addItemDecoration(new GridSpacingDecoration()
                .setVerticalSpacing(DensityUtils.dp2px(activity, 10f))
                .setOrientation(1)
                .setIncludeEdge(false));
        recyclerViewClips.setAdapter(clipAdapter);

        relationAdapter = new RelationAdapter(this.activity);//推荐片单，cell
        recyclerViewRelation.setNestedScrollingEnabled(false);
        // Recommendation cells are laid out with a 3-span spacing decoration.
        recyclerViewRelation.addItemDecoration(new GridSpacingDecoration()
                .setSpanCount(3)
                .setVerticalSpacing(DensityUtils.dp2px(activity, 10f))
                .setOrientation(1)
                .setIncludeEdge(false));
        recyclerViewRelation.setAdapter(relationAdapter);

        // Runs before the detail request so the cache label and restarted tasks reflect local
        // downloads at once.
        refreshCacheState();
        // movieId is non-empty when the page is opened through start(), which rejects empty ids,
        // so equals is called on a real value here.
        if (movieId.equals(FloatingLoadingWindow.getInstance().getMovieId())) { //如果movieId相同
            //与浮窗中的影片相同，恢复数据
            restoreFromPlayer();
        } else {
            requestMovieDetail();//请求电影的数据
            if (autoPlay) { //如果自动播放
                playerGroup.enterFullscreenByUser(this);
                autoPlay = false;
            } else {
                // The first play waits when the saved auto-play setting is off; the setting counts
                // as on when never saved.
                playerGroup.firstPlayWaits = !new Preferences().openDefaultPrefs("VideoPlayerSetting").getBooleanWithDefault("player_setting_auto", true);
            }
            // A video id given at launch starts playing before the detail response arrives.
            if (!TextUtils.isEmpty(vid)) {
                playerGroup.playVideo(movieId, vid);
            }
        }
    }

    /**
     * 更新缓存的状态
     */
    final void refreshCacheState() {
        // Sets the cache label from the saved tasks of movieId and restarts every unfinished task
        // with downloadListener. Tasks with status 2 count as complete. For example, with five
        // tasks, three complete and a total of 5, the label reads 缓存中; with all five complete it
        // reads 已缓存.
        boolean isCaching = false;
        int complateCount = 0;
        CacheTaskGroup cacheGroup = VideoDownloadManager.getCacheMovie(movieId);//找到某个电影的缓存
        if (cacheGroup != null) {
            List<CacheTask> list = cacheGroup.getTasks();//该电影下的那些缓存
            if (ListUtils.isNotEmpty(list)) {
                // Each call resumes unfinished tasks, so the card click, switchMovie and new-task
                // events all reconnect downloads as well as updating the label.
                for (CacheTask task : list) {
                    if (task.getStatus() != null && task.getStatus().intValue() == 2) {
                        complateCount++;
                    } else {//如果不是已经下载完成的
                        //开始缓存任务，重连
                        VideoDownloadManager.startCacheTask(VideoDownloadManager.createTaskModel(
                                task.getMid(), task.getVid(), task.getUrl()), downloadListener);//开始某个任务的下载
                    }
                }
                isCaching = true;
                // getTotal is a boxed value, so it is null-checked before the comparison unboxes
                // it.
                if (cacheGroup.getTotal() != null && cacheGroup.getTotal() == complateCount) {
                    //任务都下载完成
                    txtCache.setText("已缓存");
                } else if (list.size() > complateCount) {
                    //包含下载中的
                    txtCache.setText("缓存中");
                } else {
                    txtCache.setText("缓存");
                }
            }
        }
        // Covers both a movie with no cache group and a group with an empty task list.
        if (!isCaching) {
            txtCache.setText("缓存");
        }
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Keys come from string resources and must match those written by start(). A missing
            // int key gives type 0, and a missing string key gives null for movieId and data.
            movieId = bundle.getString(getString(R.string.intent_key_id));
            vid = bundle.getString(getString(R.string.intent_key_string), "");
            autoPlay = bundle.getBoolean(getString(R.string.intent_key_boolean), false);
            type = bundle.getInt(getString(R.string.intent_key_type));
            data = bundle.getString(getString(R.string.intent_key_data));
        }
    }

    @Override
    protected boolean isStatusBarColorEnabled() {
        return false;
    }

    /**
     * Padding for the uncollapsed header state; it is computed once, on first use, and kept.
     */
    private int collapsedPadding = 0;

    /**
     * 收起的时候，更新scrollVIew 的padding
     */
    public void updateScrollPadding(boolean b) {
        if (headerBehavior != null) {
            headerBehavior.setLocked(b);
        }
        if (collapsedPadding <= 0) {
            int ww = DensityUtils.getScreenWidth(this);
            int hh = DensityUtils.getScreenHeight(this);
            if (ww > hh) {
                collapsedPadding = hh * 360 / 640 - DensityUtils.dp2px(this, 26f);
            } else {
                collapsedPadding = ww * 360 / 640 - DensityUtils.dp2px(this, 26f);
            }
        }
        scrollView.getChildAt(0).setPadding(0, 0, 0,
                b ? DensityUtils.dp2px(this, 10f) : collapsedPadding);
    }

    /**
     * 重置点赞的状态
     */
    final void updatePraiseState(int isPraise, boolean hasAnim) {
        if (isPraise == 0) {//已赞
            if (hasAnim) {
                imgPraise.setSpeed(1);
                // A new listener is added on each animated praise, and the animation runs from the
                // current frame at normal speed.
                imgPraise.addAnimatorListener(new PraiseAnimListener(this));
                imgPraise.playAnimation();
            } else {
                imgPraise.setProgress(1f);
                actionPending = false;
            }
            txtPraise.setText("已赞");
            imgTrample.setProgress(0f);
            txtTrample.setText("点踩");
        } else if (isPraise == 1) {//已踩
            imgPraise.setProgress(0f);
            txtPraise.setText("点赞");

            if (hasAnim) {
                imgTrample.setSpeed(1);
                imgTrample.addAnimatorListener(new ClearActionPendingListener(this));
                imgTrample.playAnimation();
            } else {
                imgTrample.setProgress(1f);
                actionPending = false;
            }
            txtTrample.setText("已踩");
        } else { //默认
            imgPraise.setProgress(0f);
            txtPraise.setText("点赞");
            imgTrample.setProgress(0f);
            txtTrample.setText("点踩");
            actionPending = false;
        }
    }

    /**
     * Fills every section from mdl and shows or hides each section depending on whether its data
     * is present, so a later bind fully overrides the previous movie's view state.
     */
    protected void bindMovieDetail(MovieDetailModel mdl) {
        if (mdl == null) {
            return;
        }
        // Scrolls back to the top and hides the cache-source grid, so a re-bind starts from the
        // plain info view.
        scrollView.smoothScrollTo(0, 0);
        layoutCacheSource.setVisibility(View.GONE);
        layoutInfoTop.setVisibility(View.VISIBLE);
        txtMovieName.setText(mdl.getMname());
        // Builds the info line as tags joined by '·', then country, year and either a season count
        // or a duration. For example, tags Drama and Crime give "Drama·Crime·" before the country.
        // A NullPointerException while building leaves txtInfo showing its previous text.
        try {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (ListUtils.isNotEmpty(mdl.getTag())) {
                //1、标签
                for (MovieTagModel tag : mdl.getTag()) {
                    if (TextUtils.isEmpty(tag.getTname())) {
                        continue;
                    }
                    spannableStringBuilder.append(tag.getTname());

                    spannableStringBuilder.append('·');
                }
            }
            //标签跟 地区 年份， sec type 时间 typeid 季数
            spannableStringBuilder.append(mdl.getCountry()) //地区
                    .append(getString(R.string.space))
                    .append(mdl.getOnYear())//时间
                    .append(getString(R.string.space));
            // Typeid 2 shows a season count only when there is more than one season; other types
            // show the formatted duration from the seconds field.
            if (mdl.getTypeid() == 2) {//分集
                if (ListUtils.isNotEmpty(mdl.getSitcom()) && mdl.getSitcom().size() > 1) {
                    String count = String.format(getString(R.string.season_count), mdl.getSitcom().size());
                    spannableStringBuilder.append(count);
                }
            } else {
                //电影
                spannableStringBuilder.append(TimeUtils.formatDuration(mdl.getSec()));
            }

            txtInfo.setText(spannableStringBuilder);
        } catch (NullPointerException ex) {

        }
        if (ListUtils.isEmpty(tagViews)) {
            tagViews = new ArrayList<>();
            tagViews.add(txtTag1);
            tagViews.add(txtTag2);
            tagViews.add(txtTag3);
            tagViews.add(txtTag4);
        }
        // Labels come from the movie field, not mdl, so callers set movie to the model being bound
        // first, as restoreFromPlayer and switchMovie do.
        String label = movie.getLabel();
        if (TextUtils.isEmpty(label)) {
            for (TextView txt : tagViews) {
                txt.setVisibility(View.GONE);
            }
        } else {
            // Up to four labels are shown, and views beyond the label count are hidden. Colors
            // start at a random index and wrap around, so with a start of 8 and three labels,
            // indexes 8, 0 and 1 are used.
            String[] labels = label.split("·");
            int idx = (int) (Math.random() * tagBackgrounds.length);//随机一个开始的下标
            for (int i = 0; i < tagViews.size(); i++) {
                TextView txt = tagViews.get(i);
                if (labels.length > i) {
                    txt.setVisibility(View.VISIBLE);
                    txt.setText(labels[i]);
                    if (idx >= tagBackgrounds.length) {
                        idx = 0;
                    }
                    txt.setTextColor(
                            ContextCompat.getColor(activity,
                                    tagTextColors[idx]));
                    txt.setBackgroundResource(tagBackgrounds[idx]);

                    idx++;
                } else {
                    txt.setVisibility(View.GONE);
                }
            }
        }
        if (TextUtils.isEmpty(mdl.getSummary())) {
            txtDes.setVisibility(View.GONE);
        } else {
            txtDes.setVisibility(View.VISIBLE);
            txtDes.setText(mdl.getSummary());
        }
        //影片状态不一般的，这些都是无的
        if (mdl.getStatus() == 1) {
            llCollect.setVisibility(View.VISIBLE);
            llPraise.setVisibility(View.VISIBLE);
            llTrample.setVisibility(View.VISIBLE);
            llCache.setVisibility(View.VISIBLE);
            llShare.setVisibility(View.VISIBLE);
            updatePraiseState(mdl.getIsPraise(), false);
            updateCollectState(mdl.getMovflag(), false);
            imgCache.setImageResource(mdl.getCopyright() == 1
                    ? R.mipmap.icon_download_off
                    : R.mipmap.icon_download_un);
        } else {
            llCollect.setVisibility(View.GONE);
            llPraise.setVisibility(View.GONE);
            llTrample.setVisibility(View.GONE);
            llCache.setVisibility(View.GONE);
            llShare.setVisibility(View.GONE);
        }
        //2.3有分季则展示否则不展示
        if (ListUtils.isNotEmpty(mdl.getVideo())
                && mdl.getStatus() == 1) {
            layoutEpisode.setVisibility(View.VISIBLE);
            // More than one season shows the season picker arrow and the current season number;
            // otherwise a fixed label is used and the arrow is hidden.
            if (mdl.getSitcom() != null && mdl.getSitcom().size() > 1) {
                //有分季
                imgExpandSeason.setVisibility(View.VISIBLE);
                txtChooseEpisode.setText(String.format(getString(R.string.str_index_season_s),
                        mdl.getSeason()));
            } else {
                imgExpandSeason.setVisibility(View.GONE);
                txtChooseEpisode.setText(R.string.str_choose_season);
            }
            //影片说明
            int count = mdl.getVideo().size() - 1; //更新至
            for (int i = count; i >= 0; i--) {
                if (!TextUtils.isEmpty(mdl.getVideo().get(i).getOnDate())) {
                    count = i;
                    break;
                }
            }
            //有没有更新完
            boolean isUpdating = mdl.getIsFinished() == 1;//是否更新完
            if (count + 1 == mdl.getTotal() && isUpdating) {
                txtEpisodeCount.setText(String.format(getString(R.string.episode_count), mdl.getTotal()));
            } else {
                if (isUpdating) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(getString(R.string.str_release_to));
                    builder.append(String.format(getString(R.string.str_index_episode), count + 1));
                    builder.append('/');
                    builder.append(String.format(getString(R.string.episode_count), mdl.getTotal()));
                    txtEpisodeCount.setText(builder);
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(getString(R.string.str_release_to));
                    builder.append(String.format(getString(R.string.str_index_episode), count + 1));
                    txtEpisodeCount.setText(builder);
                }

            }

            // The selected episode index comes from the movie field's recent-watch vid, and the
            // list scrolls to it.
            int sel = movie.getRecentWatchIndexInEpisode();
            episodeAdapter.setWithCover(mdl.getCoverOk() == 1);
            episodeAdapter.setSelectedPosition(sel);
            episodeAdapter.setData(mdl.getVideo());
            recyclerViewEpisode.scrollToPosition(sel);
        } else {
            layoutEpisode.setVisibility(View.GONE);
        }

        //2.4 加载演员列表
        if (ListUtils.isNotEmpty(mdl.getStaffList())) {
            layoutActor.setVisibility(View.VISIBLE);
            actorAdapter.setData(mdl.getStaffList());
        } else {
            layoutActor.setVisibility(View.GONE);
        }
        //2.5 加载码率列表，现在电影才有的东西
        if (mdl.getStatus() == 1 && mdl.getTypeid() == 1 && ListUtils.isNotEmpty(mdl.getLangSource())) {
            layoutMovieSource.setVisibility(View.VISIBLE);
            sourceAdapter.setCoverUrl(mdl.getHcover());
            sourceAdapter.setData(mdl.getLangSource());
            for (int i = 0; i < mdl.getLangSource().size(); i++) {
                if (movie.getVid().equals(mdl.getLangSource().get(i).getVid())) {
                    sourceAdapter.setSelectedPosition(i);
                    break;
                }
            }
        } else {
            layoutMovieSource.setVisibility(View.GONE);
        }

        //2.6 加载预览剪辑列表
        if (ListUtils.isNotEmpty(mdl.getClip())) {
            layoutClips.setVisibility(View.VISIBLE);
            // -1 clears any clip selection, since no clip is playing after a bind.
            clipAdapter.selectPosition(-1);
            clipAdapter.setData(mdl.getClip());
        } else {
            layoutClips.setVisibility(View.GONE);
        }
        //2.7 加载推荐卡片信息
        if (mdl.getRecomModel() != null && !TextUtils.isEmpty(mdl.getRecomModel().getMid())) {
            cardViewRela.setVisibility(View.VISIBLE);
            DayRecomModel recomModel = mdl.getRecomModel();
            // Falls back to the summary when the recommendation text is empty.
            txtRelaSlogn.setText(TextUtils.isEmpty(recomModel.getRecommendation()) ? recomModel.getSummary() : recomModel.getRecommendation());
            txtRelaSign.setText("—— 《" + recomModel.getNameChs() + "》");

            RequestOptions options = new RequestOptions()
                    .transforms(new CenterCrop(),
                            new CoverTransformation());
            // The wide cover uses a center crop plus CoverTransformation; the vertical poster
            // below is loaded as a bitmap with PosterLoadListener observing the load.
            ImageLoader2.load(recomModel.getImage(), activity)
                    .apply(options)
                    .into(imgRelaCoverH);

            Glide.with(activity)
                    .asBitmap()
                    .load(recomModel.getVcover())
                    .centerCrop()
                    .listener(new PosterLoadListener(this))
                    .into(imgRalaCoverV);

        } else {
            cardViewRela.setVisibility(View.GONE);
        }

        //2.8 加载其他卡片信息
        if (ListUtils.isNotEmpty(mdl.getTlist())) {
            recyclerViewRelation.setVisibility(View.VISIBLE);
            relationAdapter.setData(mdl.getTlist());
        } else {
            recyclerViewRelation.setVisibility(View.GONE);
        }

        //2.9推荐片单 图标
        if (recyclerViewRelation.getVisibility() != View.VISIBLE && cardViewRela.getVisibility() != View.VISIBLE) {
            layoutRelation.setVisibility(View.GONE);
        } else {
            layoutRelation.setVisibility(View.VISIBLE);
        }

        // The share icon animation replays on every bind.
        imgShare.playAnimation();

        if (TextUtils.isEmpty(movie.getCopyrightDesc())) {
            txtCopyright.setVisibility(View.GONE);
        } else {
            txtCopyright.setText(movie.getCopyrightDesc());
            txtCopyright.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleText(String text) {
        // Null-checked because the title view may not be bound yet.
        if (titleView != null) {
            titleView.txtTitle.setText(text);
        }
    }


    /**
     * 播放下一个未播放完的预告片，没有可播放的返回true
     */
    public boolean playNextClip(int currentPosition) {
        // Marks the current clip complete, then scans the other clips once in circular order for
        // the first one not yet complete. Only typeid 1 movies qualify. For example, with four
        // clips, current 3 and clip 0 complete, index 4 wraps to 0 (skipped), then 1 is chosen.
        int size = 0;
        int position = -1;
        if (movie != null && movie.getTypeid() == 1 &&
                ListUtils.isNotEmpty(movie.getClip())) {
            // An out-of-range currentPosition marks nothing and leaves position at -1, so the
            // method returns true.
            if (currentPosition >= 0 &&
                    currentPosition < movie.getClip().size()) {
                movie.getClip().get(currentPosition).setHasPlayComplate(true);//当前视频已经播放完成了
                size = movie.getClip().size();
                for (int i = 1; i < size; i++) {
                    int index = currentPosition + i;
                    if (index < size) {
                        if (!movie.getClip().get(index).isHasPlayComplate()) {
                            position = index;
                            break;
                        }
                    } else {
                        //超出末尾后从头继续查找
                        if (!movie.getClip().get(index - size).isHasPlayComplate()) {
                            position = index - size;
                            break;
                        }
                    }
                }
            }
        }
        // Selecting the clip in the adapter before playback keeps the list highlight in step with
        // the player.
        if (position >= 0) {
            //如果有则播放
            PreviewItemModel model = movie.getClip().get(position);
            if (clipAdapter != null) {
                clipAdapter.selectPosition(position);
            }
            playerGroup.playPreview(model, position);
            return false;
        }
        return true;
    }

    /**
     * 设置右侧的按钮
     */
    public void setRightButton(boolean isTv) {//电视的button
        // The TV button's listener targets the player group; the empty variant clears the image so
        // no button shows.
        if (isTv) {
            titleView.setRightBtnImg(R.mipmap.movie_player_tv, new PlayerGroupClickListener(this));
        } else {
            titleView.setRightBtnImg(0, new EmptyClickListener(this));
        }
    }

    /**
     * 检查后面是否有新的预告片
     */
    public boolean hasUnplayedClipAfter(int current) {
        // Uses the same circular scan as playNextClip but marks nothing and never checks the
        // current clip. For example, with three clips, current 2 and only clip 0 complete, it
        // checks 0 then 1 and returns true.
        int size = 0;
        boolean hasUnplayed = false;
        if (movie != null && movie.getTypeid() == 1 &&
                ListUtils.isNotEmpty(movie.getClip())) {

            if (current < movie.getClip().size()) {
                size = movie.getClip().size();
                for (int i = 1; i < size; i++) {
                    int index = current + i;
                    PreviewItemModel model;
                    if (index >= size) {
                        model = movie.getClip().get(index - size);
                    } else {
                        model = movie.getClip().get(index);
                    }
                    //是否播放完成
                    if (!model.isHasPlayComplate()) {
                        hasUnplayed = true;
                        break;
                    }
                }
            }
        }
        return hasUnplayed;
    }


    /**
     * Movflag 1 plays the Lottie animation forward, and any other value plays it in reverse (speed
     * -1). Without animation it jumps straight to the end or start frame.
     */
    void updateCollectState(int movFlag, boolean hasAnim) {
        if (movFlag == 1) { //已收藏
            if (hasAnim) {
                imgCollect.setSpeed(1f);
                imgCollect.playAnimation();
            } else {
                imgCollect.setProgress(1f);
            }
        } else {
            if (hasAnim) {
                imgCollect.setSpeed(-1f);
                imgCollect.playAnimation();
            } else {
                imgCollect.setProgress(0);
            }
        }
    }

    /**
     * 启动详情，不自动播放
     */
    public static void start(Context context, String movieId, int type) {
        // Defaults to no video, data "0" and no auto play.
        start(context, movieId, "", type, "0", false);
    }

    /**
     * 选择vid以及是否播放
     */
    public static void start(Context context,
                             String movieId, String vid,
                             int type, boolean autoPlay) {
        start(context, movieId, vid, type, "0", autoPlay);
    }

    public static void start(Context context, String movieId, int type, String data) {
        start(context, movieId, "", type, data, false);
    }

    public static void start(Context context,
                             String movieId, String vid,
                             int type, String data, boolean autoPlay) {
        // An empty movie id launches nothing, which keeps initData's movieId.equals from seeing an
        // empty id on this path.
        if (TextUtils.isEmpty(movieId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_id), movieId);
        bundle.putString(context.getString(R.string.intent_key_string), vid);
        bundle.putInt(context.getString(R.string.intent_key_type), type);
        bundle.putString(context.getString(R.string.intent_key_data), data);
        bundle.putBoolean(context.getString(R.string.intent_key_boolean), autoPlay);
        ActivityNavigator.start(context, MovieDetailActivity.class, bundle);
    }

    @BindView(R.id.txt_share_tip)
    TextView txtShareTip;

    /**
     * An empty vid is ignored. fromPlayer true also pushes the video to the player. While the
     * cache-source grid is visible and filled, only its selection changes and the method returns
     * early; otherwise the episode or language selection follows the new vid and the clip
     * selection clears.
     */
    public void selectEpisode(String vid, boolean fromPlayer) {//选择某一集
        if (!TextUtils.isEmpty(vid)) {
            this.vid = vid;
            if (fromPlayer) {
                playerGroup.playVideo(movieId, vid);//设置播放器的数据
            }
            if (layoutCacheSource.getVisibility() == View.VISIBLE) {
                if (cacheSourceAdapter != null && ListUtils.isNotEmpty(cacheSourceAdapter.getData())) {
                    for (int i = 0; i < cacheSourceAdapter.getData().size(); i++) {
                        if (vid.equals(cacheSourceAdapter.getData().get(i).getVid())) {
                            cacheSourceAdapter.setSelectedPosition(i);
                            break;
                        }
                    }
                    return;
                }
            }

            if (movie != null) {
                // Episodic movies (typeid 2) record the vid as recent watch and select the episode
                // derived from it; other types select the matching language source, if any.
                if (movie.getTypeid() == 2) {
                    movie.updateRecentWatchVid(vid);
                    if (episodeAdapter != null) {
                        episodeAdapter.setSelectedPosition(movie.getRecentWatchIndexInEpisode());
                    }
                } else {
                    if (ListUtils.isNotEmpty(movie.getLangSource())) {
                        for (int i = 0; i < movie.getLangSource().size(); i++) {
                            if (vid.equals(movie.getLangSource().get(i).getVid())) {
                                if (sourceAdapter != null) {
                                    sourceAdapter.setSelectedPosition(i);
                                }
                                break;
                            }
                        }
                    }
                }
                if (clipAdapter != null) {
                    clipAdapter.selectPosition(-1);
                }
            }
        }
    }

    /**
     * 切换电影
     */
    public void switchMovie(MovieDetailModel movie, String vid) {
        if (movie != null
                && !TextUtils.isEmpty(movie.getMid())
                && !movie.getMid().equals(movieId)) {
            movieId = movie.getMid();
            this.vid = vid;
            this.movie = movie;
            playerGroup.playVideo(movieId, vid);//设置播放器的数据
            this.movie.updateRecentWatchVid(vid);
            bindMovieDetail(movie);
            // Cache state is refreshed after movieId changes so it reflects the new movie's
            // downloads.
            refreshCacheState();
        }
    }

    /**
     * 展开或收起影片信息
     */
    public void setHeaderExpanded(boolean expand) {
        if (headerBehavior != null) {
            headerBehavior.setExpanded(expand);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player follows the activity lifecycle through onPause and onResume.
        playerGroup.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        playerGroup.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the player group after the base class handles them.
        playerGroup.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Keys consumed by castSeekTo never reach the default handling.
        return playerGroup.castSeekTo(keyCode)
                ||
                super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        //全屏下点击，需要退出全屏
        if (playerGroup.exitFullscreenIfNeeded(this)) return;
        //正在投屏，退出页面时显示投屏浮窗
        if (playerGroup.isCasting() &&
                playerGroup.getCastStatus() != 3 &&
                playerGroup.getCastStatus() != 5 &&
                !TextUtils.isEmpty(movieId) &&
                movie != null && playerGroup.getBaseInfoModel() != null) {//movieID，movie，infoModel不为空
            if (FloatingLoadingWindow.getInstance().show()) {
                FloatingLoadingWindow.getInstance().setMovieInfo(movieId, vid,
                        movie,
                        playerGroup.getBaseInfoModel(),//投屏的基本信息
                        playerGroup.getCastSourcePosition(),
                        playerGroup.getCastStatus(), playerGroup.getSelectedDeviceName());
            } else {
                if (!AppConfig.getInstance().floatPermissionAsked) {
                    new CommonDialogBuilder(activity)
                            .setMessage("需要浮窗权限才能使用投屏浮窗功能,请去设置中打开该权限")
                            .setPositiveButton("去设置", (dialog, which) -> {
                                FloatingLoadingWindow.requestOverlayPermission(activity);
                                AppConfig.getInstance().floatPermissionAsked = true;
                            })
                            .setNegativeButton("拒绝", (dialog, which) -> {
                                AppConfig.getInstance().floatPermissionAsked = true;
                            })
                            .show();
                    return;
                }
            }
        }
        //如果主页面不存在，则回到首页
        if (!ActivityStack.getInstance().contains(HomeActivity.class)) {
            HomeActivity.start(activity);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the player, unregisters from EventBus and removes the shared download listener,
        // ending the listener's use by the cache tasks.
        super.onDestroy();
        playerGroup.release();
        EventBus.getDefault().unregister(this);
        VideoDownloadManager.getInstance().getCacheController().removeFromAll(downloadListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskCreate(DownloadTaskCreate task) {
        // Only new tasks for the displayed movie refresh the cache label.
        if (task.mid.equals(movieId)) {
            refreshCacheState();
        }
    }

    /**
     * type 1 calls add-collect and any other value calls cancel; typeid 2 is always sent.
     * CollectObserver receives the type so it can update the state.
     */
    private void requestCollect(final int type) {
        if (movie == null) {
            return;
        }
        RequestModel request = new RequestModel();
        request.put("mid", movieId);
        request.put("typeid", 2);
        (type == 1 ? ApiClient.getApi().addCollect(request.getPriParams())
                : ApiClient.getApi().cancelCollect(request.getPriParams()))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CollectObserver(this, type));
    }

    private void requestPraise(final int stateOp) {
        if (movie == null) {
            return;
        }
        // A praise or trample already in flight blocks new ones. The flag is set before the
        // request, and updatePraiseState clears it directly when called without animation or for
        // the neutral state.
        if (actionPending) { //如果请求还在操作中不处理
            return;
        }
        actionPending = true;
        // The statistics record carries the requested op: 0 praise, 1 trample, 2 clear.
        DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "8.3",
                "mid", movieId, "type", stateOp + ""));
        PraiseWindow
                .requestPraise(movieId, stateOp)//请求点赞/点踩
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new PraiseObserver(this, this, false, true, stateOp));
    }

}
