/*
 * Shows one movie's detail page: it reads the movie id and extras from the launching intent,
 * fetches the detail through ApiClient, and fills the cover, info line, action row (collect,
 * praise, cache, share), season tabs, episode strip, cast list and related titles from the result.
 * Setup is split across BaseActivity hooks: getLayoutId registers the EventBus subscriber,
 * parseIntent fills movieId and the other intent fields, initViews builds the listeners, and
 * initData attaches adapters and starts loadMovieDetail. The movieDetail field is the shared
 * state; every user action returns early until it is set. EventBus events either schedule a reload
 * for the next onResume or update the last-watched episode. The static start helpers route every
 * launch to MovieDetailActivity.
 */
package com.belvoro.player.activity.moviedetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.activity.ShareCustomModelActivity;
import com.belvoro.player.activity.VideoPlayerActivity;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.RelationAdapter;
import com.belvoro.player.adapter.detail.RoleListAdapter;
import com.belvoro.player.adapter.detail.SeasonAdapter;
import com.belvoro.player.adapter.detail.SeasonTabAdapter;
import com.belvoro.player.config.App;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.DayRecomModel;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.MovieTagModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.SeasonModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.imagedisplay.BlurTransformation;
import com.belvoro.player.utils.imagedisplay.CoverTransformation;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.bumptech.glide.Glide;
import com.belvoro.player.utils.push.ActivityStack;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.AspectRatioImageView;
import com.belvoro.player.widget.ExpandableTextView;
import com.belvoro.player.widget.MovieCachePopup;
import com.belvoro.player.widget.PraiseWindow;
import com.belvoro.player.widget.SingleSelectGroup;
import com.belvoro.player.widget.TabMenu;
import com.belvoro.player.widget.TitleView;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.ThreadMode;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import com.belvoro.player.videocache.download.DownloadListener;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zhangyf.loadmanagerlib.LoadManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Detail screen whose views are bound by ButterKnife ids and whose network results arrive through
 * callback objects that receive this activity.
 */
public class MovieDetailInfoActivity extends BaseActivity {

    @BindView(R.id.title_view)
    protected TitleView titleView;

    @BindView(R.id.img_cover_background)
    AspectRatioImageView imgCoverBackground;

    @BindView(R.id.img_cover)
    ImageView imgCover;

    @BindView(R.id.txt_info)
    TextView txtInfo;

    @BindView(R.id.txt_season_episode_info)
    TextView txtSeasonEpisodeInfo;

    @BindView(R.id.txt_des)
    ExpandableTextView txtDes;

    @BindView(R.id.btn_play)
    LinearLayout btnPlay;

    @BindView(R.id.btn_prevue)
    Button btnPrevue;

    @BindView(R.id.txt_cache)
    TextView txtCache;

    @BindView(R.id.ll_cache)
    public LinearLayout llCache;

    @BindView(R.id.img_cache)
    ImageView imgCache;

    @BindView(R.id.txt_collect)
    TextView txtCollect;

    @BindView(R.id.ll_collect)
    LinearLayout llCollect;

    @BindView(R.id.img_collect)
    LottieAnimationView imgCollect;

    @BindView(R.id.txt_praise)
    TextView txtPraise;

    @BindView(R.id.ll_praise)
    LinearLayout llPraise;

    @BindView(R.id.img_praise)
    ImageView imgPraise;

    @BindView(R.id.txt_share_tip)
    TextView txtShareTip;

    @BindView(R.id.ll_share)
    LinearLayout llShare;

    @BindView(R.id.img_share)
    LottieAnimationView imgShare;

    @BindView(R.id.txt_episode_count)
    TextView txtEpisodeCount;

    @BindView(R.id.layout_episode)
    RelativeLayout layoutEpisode;

    @BindView(R.id.recycler_view_season)
    RecyclerView recyclerViewSeason;

    @BindView(R.id.recycler_view_episode)
    RecyclerView recyclerViewEpisode;

    @BindView(R.id.recycler_view_actor)
    RecyclerView recyclerViewActor;

    SeasonTabAdapter seasonAdapter;

    SeasonAdapter episodeAdapter;

    RoleListAdapter actorAdapter;

    @BindView(R.id.img_expand)
    ImageView imgExpand;

    @BindView(R.id.txt_cache_num)
    TextView txtCacheNum;

    @BindView(R.id.txt_cache_num_ani)
    TextView txtCacheNumAni;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.card_view_rela)
    CardView cardViewRela;

    @BindView(R.id.img_rala_cover_v)
    ImageView imgRelaCoverV;

    @BindView(R.id.img_rela_cover_h)
    ImageView imgRelaCoverH;

    @BindView(R.id.txt_rela_slogn)
    TextView txtRelaSlogn;

    @BindView(R.id.txt_rela_sign)
    TextView txtRelaSign;

    @BindView(R.id.recycler_view_relation)
    RecyclerView recyclerViewRelation;

    RelationAdapter relationAdapter;

    @BindView(R.id.view_rela_gradient)
    View viewRelaGradient;

    @BindView(R.id.txt_unread_num)
    TextView txtUnreadNum;

    @BindView(R.id.tab_movie)
    TabMenu tabMovie;

    @BindView(R.id.tab_category)
    TabMenu tabCategory;

    @BindView(R.id.tab_find)
    TabMenu tabFind;

    @BindView(R.id.tab_mine)
    TabMenu tabMine;

    @BindView(R.id.view_season_episode_info_bg)
    View viewSeasonEpisodeInfoBg;

    @BindView(R.id.txt_copyright)
    TextView txtCopyright;

    @BindView(R.id.layout_actor)
    LinearLayout layoutActor;

    @BindView(R.id.layout_relation)
    LinearLayout layoutRelation;

    /**
     * Null until a detail response arrives; the click handlers and toggleCollect/praise all return
     * without doing anything while it is null.
     */
    protected MovieDetailModel movieDetail;

    /**
     * Created in initViews and handed to each PraiseWindow opened from the praise button.
     */
    private PraiseWindow.OnPraiseListener praiseOptions;

    /**
     * Created lazily by the first cache click and then reused by both cache handlers, so both work
     * on the same popup.
     */
    MovieCachePopup actionPopup;

    private SingleSelectGroup<TabMenu> tabSelector;

    /**
     * Created in initViews and attached in initData, so initViews has to run first or a null
     * listener is attached.
     */
    private SingleSelectGroup.OnItemSelectListener<TabMenu> tabListener;

    /**
     * Built in initViews, exposed through getDownloadTask, and removed from every cache task in
     * onDestroy.
     */
    private DownloadListener downloadTask;

    /**
     * Wraps the scroll view so the whole content area shows a loading state until the detail is
     * bound.
     */
    LoadManager loadManager;

    /**
     * Empty or missing id makes initData finish the activity before any request is made.
     */
    protected String movieId;
    protected String extraString;

    protected boolean autoPlay;

    /**
     * Sent as the page-event type in reportPageEvent; stays 0 when the intent carries no value.
     */
    protected int type;

    protected String data;

    /**
     * 100dp in pixels, computed from the application context when the object is constructed,
     * before any activity context exists.
     */
    int coverHeight = DensityUtils.dpToPx(App.getInstance(), 100f);

    /**
     * Set by event code 10 and consumed in onResume, so a reload waits until the screen is visible
     * again.
     */
    private boolean needsRefresh = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the UMeng share SDK so that share flows started from this screen
        // get their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Starts HomeActivity when it is not already on the stack, so going back leads to the home
        // screen instead of leaving the app.
        if (!ActivityStack.getInstance().contains(HomeActivity.class)) {
            HomeActivity.start(activity);
        }
        super.onBackPressed();
    }

    @OnClick(R.id.btn_play)
    public void onBtnPlayClicked() {
        if (movieDetail == null) return;
        // Starts playback at the most recently watched video of this movie, not necessarily at the
        // first episode.
        VideoPlayerActivity.start(activity, movieDetail.getMid(), movieDetail.getRecentWatchVid(), movieDetail.getMname(), movieDetail.getHcover(), 17, "0");
    }

    @OnClick(R.id.btn_prevue)
    public void onBtnPrevueClicked() {
        if (movieDetail == null) {
            return;
        }

    }

    //跳转推荐影片详情页
    @OnClick(R.id.card_view_rela)
    public void onCardViewRelaClicked() {
        // The recommendation card only opens when a recommended movie with a non-empty mid exists.
        if (movieDetail == null || movieDetail.getRecomModel() == null || TextUtils.isEmpty(movieDetail.getRecomModel().getMid())) {
            return;
        }
        DayRecomModel dayRecomModel = movieDetail.getRecomModel();
        // Opens the recommended movie with type 11 and passes the current movie's id as the data
        // value.
        start5(activity, dayRecomModel.getMid(), dayRecomModel.getHcover(), 11, movieId, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in getLayoutId.
        EventBus.getDefault().unregister(this);
        // Detaches the cache listener from all download tasks so the controller stops calling into
        // this destroyed activity.
        VideoDownloadManager.getInstance().getCacheController().removeFromAll(downloadTask);
    }

    @OnClick(R.id.img_cover)
    public void onImgCoverClicked() {
        if (movieDetail == null) return;
        VideoPlayerActivity.start(activity, movieDetail.getMid(), movieDetail.getRecentWatchVid(), movieDetail.getMname(), movieDetail.getHcover(), 17, "0");
    }

    @OnClick({R.id.img_expand, R.id.txt_cache_num})
    public void onImgExpandClicked() {
        // Same lazy creation as onLlCacheClicked; whichever handler runs first creates the shared
        // popup.
        if (actionPopup == null) {
            actionPopup = new MovieCachePopup(this);
        }
        actionPopup.showCachePopup(imgExpand);
    }

    @OnClick(R.id.ll_cache)
    public void onLlCacheClicked() {
        if (actionPopup == null) {
            actionPopup = new MovieCachePopup(this);
        }
        actionPopup.onCacheClick(llCache);
    }

    @OnClick(R.id.ll_collect)
    public void onLlCollectClicked() {
        if (movieDetail == null) return;
        // movflag 1 means the movie is already collected: it records statistic type 2 and cancels;
        // otherwise it records type 1 and adds.
        if (movieDetail.getMovflag() == 1) {
            DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "8.1", "mid", movieId,"type", "2", "kind", "3"));
            toggleCollect(0);
        } else {
            DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "8.1", "mid", movieId,"type", "1", "kind", "3"));
            toggleCollect(1);
        }
    }

    @OnClick(R.id.ll_praise)
    public void onLlPraiseClicked() {
        if (movieDetail == null) {
            return;
        }
        // Codes as in updatePraiseView: 0 liked and 1 disliked are both reset with praise(2); 2
        // (not rated) opens the rating window; any other value does nothing.
        switch (movieDetail.getIsPraise()) {
            case 0:
            case 1:
                praise(2);
                break;
            case 2:
                PraiseWindow praiseWindow = new PraiseWindow(activity);
                praiseWindow.setOnPraiseListener(praiseOptions);
                praiseWindow.show(llPraise);
                break;
        }
    }

    @OnClick(R.id.ll_share)
    public void onLlShareClicked() {
        if (movieDetail == null) {
            return;
        }
        // The title is wrapped in 《》, the description comes from the appConfigStore preferences,
        // and the tag id is the first tag's tid, or "0" when the movie has no tags.
        ShareCustomModelActivity.startCustomModel(activity, "《" + movieDetail.getMname() + "》",
                new Preferences().openDefaultPrefs("appConfigStore").getString(
                        "share_movie_desc"),
                movieDetail.getVcover(), movieDetail.getHcover(), "",
                movieId, movieDetail.getVid(), ListUtils.isNotEmpty(movieDetail.getTag()) ? movieDetail.getTag().get(0).getTid() : "0", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared right after the request is sent, not when it finishes, so a failed
        // reload is not retried on the next resume.
        if (needsRefresh) {
            loadMovieDetail();
            needsRefresh = false;
        }
    }

    @Override
    protected void initData() {
        // Logged-out users go to the login screen and this page closes before any adapter or
        // request is created.
        if (DaoManager.isLoggedOut()) {
            LoginActivity.start(activity);
            finish();
            return;
        }
        if (TextUtils.isEmpty(movieId)) {
            finish();
            return;
        }
        // The page event is recorded only after both guards pass.
        reportPageEvent();
        seasonAdapter = new SeasonTabAdapter(activity);
        // Orientation 0 gives horizontal spacing between season tabs; the episode and cast strips
        // below use 10dp instead of 15dp.
        recyclerViewSeason.addItemDecoration(new GridSpacingDecoration().setSpacing(DensityUtils.dpToPx(activity, 15f)).setOrientation(0));
        recyclerViewSeason.setAdapter(seasonAdapter);

        episodeAdapter = new SeasonAdapter(activity);
        recyclerViewEpisode.addItemDecoration(new GridSpacingDecoration().setSpacing(DensityUtils.dpToPx(activity, 10f)).setOrientation(0));
        recyclerViewEpisode.setAdapter(episodeAdapter);

        actorAdapter = new RoleListAdapter(activity);
        recyclerViewActor.addItemDecoration(new GridSpacingDecoration().setSpacing(DensityUtils.dpToPx(activity, 10f)).setOrientation(0));
        recyclerViewActor.setAdapter(actorAdapter);

        relationAdapter = new RelationAdapter(activity);
        recyclerViewRelation.setNestedScrollingEnabled(false);
        // Three-column grid with 8dp gaps and no outer edge spacing; nested scrolling is off so
        // the grid scrolls together with the NestedScrollView.
        recyclerViewRelation.addItemDecoration(new GridSpacingDecoration().setSpacing(DensityUtils.dpToPx(activity, 8f)).setVerticalSpacing(DensityUtils.dpToPx(activity, 8f)).setSpanCount(3).setIncludeEdge(false).setOrientation(1));
        recyclerViewRelation.setAdapter(relationAdapter);

        tabSelector = new TabMenuClickListener(this);
        tabSelector.setViews(new TabMenu[]{tabMovie, tabCategory, tabFind, tabMine});
        // The stored tab index is selected before the listener is attached, so this first
        // selection cannot reach tabListener.
        tabSelector.clickById(AppConfig.getInstance().tabIndex);
        tabSelector.setOnItemSelectListener(tabListener);

        updateUnreadBadge();

        UserEntity user = DaoManager.getLoginUser();
        if (user != null && user.getUserType() != null) {
            // Reads the user type only after checking both the user and the type for null.
            user.getUserType().intValue();
        }

        loadMovieDetail();
        // The shared-element transition name is set only for auto-play launches and only on API 21
        // or higher.
        if (autoPlay && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setTransitionName(imgCover, "ABC123456");
        }
    }

    @Override
    protected void parseIntent() {
        LogUtils.d(getIntent());
        // Extras are read under keys from string resources; without a bundle the fields keep their
        // defaults (null, false and 0).
        Bundle data = getIntent().getExtras();
        if (data != null) {
            movieId = data.getString(getString(R.string.intent_key_id));
            extraString = data.getString(getString(R.string.intent_key_string));
            autoPlay = data.getBoolean(getString(R.string.intent_key_boolean), false);
            type = data.getInt(getString(R.string.intent_key_type));
            this.data = data.getString(getString(R.string.intent_key_data));
        }
    }

    @Override
    protected void initViews() {
        // A status bar colour of 0 is fully transparent, so the title and cover are pushed down by
        // the status bar height to stay clear of it.
        BarUtils.setStatusBarColor(activity, 0);
        BarUtils.addMarginTopEqualStatusBarHeight(titleView);
        BarUtils.addMarginTopEqualStatusBarHeight(imgCover);

        titleView.setClipEnable(false);
        titleView.setLeftBtnImg(R.mipmap.ic_back_white, new DetailBackClickListener(this));
        // The title text starts invisible and the bar background transparent; ScrollAlphaListener
        // then receives every scroll change of the content.
        titleView.txtTitle.setAlpha(0f);
        titleView.setBgColor(0, Color.WHITE);
        scrollView.setOnScrollChangeListener(new ScrollAlphaListener(this));
        praiseOptions = new TabSelectListener(this);
        recyclerViewSeason.addOnItemTouchListener(new SeasonItemAdapterListener(this));
        recyclerViewEpisode.addOnItemTouchListener(new EpisodeItemClickListener(this));
        recyclerViewActor.addOnItemTouchListener(new RoleItemClickListener(this));
        recyclerViewRelation.addOnItemTouchListener(new RelationItemClickListener(this));
        // Wrapping replaces the scroll view's visible state with LoadManager's loading view until
        // that is changed.
        loadManager = LoadManager.wrap(scrollView, new DebouncedClickListener(this));
        loadManager.showLoading();
        tabListener = new TabSelectListener2(this);

        downloadTask = new CacheDownloadListener(this);
    }

    public DownloadListener getDownloadTask() {
        return downloadTask;
    }

    public MovieDetailModel getMovieDetail() {
        return movieDetail;
    }

    public void reportPageEvent() {
        // Scene 4 is the page view, tagged with the movie id and the intent's type and data
        // values.
        DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "4", "mid", movieId, "type", String.valueOf(type), "id", data));
    }

    public void startCacheAnimation() {
        // Only movies with typeid 1 run the animation; other types return before any view changes.
        if (movieDetail == null || movieDetail.getTypeid() != 1) {
            return;
        }
        txtCache.setText("缓存中");
        txtCacheNumAni.setText("1");
        // The badge starts at half opacity and 20% size, then grows to full size and opacity while
        // it moves.
        txtCacheNumAni.setAlpha(0.5f);
        txtCacheNumAni.setScaleX(0.2f);
        txtCacheNumAni.setScaleY(0.2f);
        int[] location = new int[2];
        PraiseWindow.getCenterLocation(llCache, location);
        LogUtils.d(location[0], location[1], location[0] - DensityUtils.dpToPx(activity, 9f), location[1] - DensityUtils.dpToPx(activity, 9f));
        // The start point is the centre of the cache button minus 9dp on each axis; at density 3 a
        // centre of (300, 1800) gives (273, 1773).
        txtCacheNumAni.setTranslationX(location[0] - DensityUtils.dpToPx(activity, 9f));
        txtCacheNumAni.setTranslationY(location[1] - DensityUtils.dpToPx(activity, 9f));

        // The same array is reused and overwritten with the window position of the count label,
        // which becomes the end point of the 600ms move.
        txtCacheNum.getLocationInWindow(location);
        LogUtils.d(location[0], location[1]);
        txtCacheNumAni.animate()
                .alpha(1f).scaleX(1f).scaleY(1f).translationX(location[0]).translationY(location[1])
                .setListener(new CacheNumAnimatorListener(this))
                .setDuration(600).start();
    }

    /**
     * load data
     */
    protected void loadMovieDetail() {
        // Only the movie id goes into the request, with API version 2; MovieDetailCallback
        // receives this activity in both of its arguments.
        RequestModel requestModel = new RequestModel();
        requestModel.put("mid", movieId);
        requestModel.setApiVersion(2);
        ApiClient.getService()
                .getMovieDetail(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MovieDetailCallback(this, this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateValue(Bundle bundle) {
        // Code 10 asks for a reload on the next resume; code 12 carries a mid and vid for the most
        // recently watched video.
        int code = EventFactory.getEventType(bundle);
        if (code == 10) {
            needsRefresh = true;
        }
        if (code == 12) {
            String mid = bundle.getString(getString(R.string.intent_key_id));
            String vid = bundle.getString(getString(R.string.intent_key_string));

            // The update is applied only when the event's mid matches the displayed movie; the
            // displayed movie's mid must be non-null for this comparison.
            if (movieDetail != null && movieDetail.getMid().equals(mid)) {
                movieDetail.updateRecentWatchVid(vid);
            }
        }
    }

    public void updateUnreadBadge() {
        // The badge shows the sum of all three counters, so 2 messages, 0 comments and 3 notices
        // show "5"; INVISIBLE keeps the badge's layout space when it is hidden.
        if (AppConfig.getInstance().unreadMessageCount > 0 || AppConfig.getInstance().unreadCommentCount > 0 || AppConfig.getInstance().unreadNoticeCount > 0) {
            txtUnreadNum.setVisibility(View.VISIBLE);
            txtUnreadNum.setText(String.valueOf(AppConfig.getInstance().unreadMessageCount + AppConfig.getInstance().unreadCommentCount + AppConfig.getInstance().unreadNoticeCount));
        } else {
            txtUnreadNum.setVisibility(View.INVISIBLE);
        }
    }

    final void updatePraiseView(int isPraise) {
        // 0 shows the thumbs-up "liked" state, 1 the thumbs-down "disliked" state, and any other
        // value the neutral "rate" state.
        if (isPraise == 0) {
            imgPraise.setImageResource(R.mipmap.icon_thumb_up_filling);
            txtPraise.setText("已赞");
        } else if (isPraise == 1) {
            imgPraise.setImageResource(R.mipmap.icon_thumb_down_filling);
            txtPraise.setText("已踩");
        } else {
            imgPraise.setImageResource(R.mipmap.icon_thumb);
            txtPraise.setText("评分");
        }
    }

    /**
     * 添加或取消收藏
     */
    private void toggleCollect(final int type) {
        // type 1 calls addCollect and any other value calls cancelCollect; FavoriteCallback
        // receives the same type to apply the result.
        if (movieDetail == null) {
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.put("mid", movieId);
        // The typeid sent with the request is always 2, whatever the movie's own typeid is.
        requestModel.put("typeid", 2);
        (type == 1 ? ApiClient.getService().addCollect(requestModel.getPriParams())
                : ApiClient.getService().cancelCollect(requestModel.getPriParams()))
                .compose(RxSchedulers.applySchedulers()).subscribe(new FavoriteCallback(this, type));
    }

    /**
     * 评分或赞成
     */
    final void praise(final int type) {
        if (movieDetail == null) {
            return;
        }

        // Scene 8.3 is recorded before the request is sent, so it is logged even when the request
        // later fails.
        DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "8.3", "mid", movieId,"type", String.valueOf(type)));
        PraiseWindow.requestPraise(movieId, type).compose(RxSchedulers.applySchedulers()).subscribe(new PraiseCallback(this, this, false, true, type));
    }

    @Override
    protected int getLayoutId() {
        // Registration happens here, so each instance may ask for its layout only once, because
        // EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        return R.layout.act_movie_detail_info;
    }

    public void openHomeTab(int index) {
        Bundle bundle = new Bundle();
        // Type 24 together with the tab index in the id slot tells HomeActivity which tab to open;
        // the transition is switched off to avoid an animation.
        bundle.putInt(getString(R.string.intent_key_type), 24);
        bundle.putInt(getString(R.string.intent_key_id), index);
        ActivityNavigator.startActivity(activity, HomeActivity.class, bundle);
        overridePendingTransition(0, 0);
    }

    /**
     * load ui
     */
    protected void bindMovieDetail(MovieDetailModel movieDetail) {
        if (movieDetail == null) {
            return;
        }
        titleView.setTitle(movieDetail.getMname());
        ImageLoader2.display(movieDetail.getVcover(), imgCover, activity);

        RequestOptions imageOptions = new RequestOptions()
                .transforms(new CenterCrop(), new BlurTransformation(25, 4));
        // The vertical cover is drawn twice: once sharp in imgCover and once center-cropped and
        // blurred as the background.
        ImageLoader2.load(movieDetail.getVcover(), activity).apply(imageOptions).into(imgCoverBackground);

        // The release banner is only for series (typeid 2) with a season list, and only while the
        // series is not finished.
        if (movieDetail.getTypeid() == 2 && ListUtils.isNotEmpty(movieDetail.getSitcom())) {
            if (movieDetail.getIsFinished() == 1) {
                txtSeasonEpisodeInfo.setText("");
                viewSeasonEpisodeInfoBg.setVisibility(View.GONE);
            } else {
                // The last season in the list is taken as the newest, and its episode number goes
                // into the banner.
                SeasonModel seasonModel = movieDetail.getSitcom().get(movieDetail.getSitcom().size() - 1);
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(getString(R.string.str_release_to));
                // The colour span is set before the space and episode text are appended, so only
                // the "released to" prefix is coloured.
                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.c_26E4BF)), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(getString(R.string.space));
                ssb.append(String.format(getString(R.string.str_index_episode), seasonModel.getEpisode()));
                txtSeasonEpisodeInfo.setText(ssb);
                viewSeasonEpisodeInfoBg.setVisibility(View.VISIBLE);
            }
        } else {
            txtSeasonEpisodeInfo.setText("");
            viewSeasonEpisodeInfoBg.setVisibility(View.GONE);
        }

        try {
            // Builds e.g. "Drama·Crime·" + country + space + year + space, then the season count
            // or the runtime; empty tag names are skipped.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (ListUtils.isNotEmpty(movieDetail.getTag())) {
                for (MovieTagModel tagModel : movieDetail.getTag()) {
                    if (TextUtils.isEmpty(tagModel.getTname())) {
                        continue;
                    }
                    spannableStringBuilder.append(tagModel.getTname());
                    spannableStringBuilder.append('·');
                }
            }
            // A null country or year makes SpannableStringBuilder.append throw
            // NullPointerException, which the catch below absorbs, so the info line keeps its
            // previous text.
            spannableStringBuilder.append(movieDetail.getCountry());
            spannableStringBuilder.append(getString(R.string.space));
            spannableStringBuilder.append(movieDetail.getOnYear());
            spannableStringBuilder.append(getString(R.string.space));

            if (movieDetail.getTypeid() == 2) {
                // A series shows a season count only when it has two or more seasons; other types
                // show the formatted runtime from getSec.
                if (ListUtils.isNotEmpty(movieDetail.getSitcom()) && movieDetail.getSitcom().size() > 1) {
                    spannableStringBuilder.append(String.format(getString(R.string.season_count), movieDetail.getSitcom().size()));
                }
            } else {
                spannableStringBuilder.append(TimeUtils.formatDuration(movieDetail.getSec()));
            }
            txtInfo.setText(spannableStringBuilder);
        } catch (NullPointerException e) {

        }
        // Status 1 marks a playable movie; any other status hides play and turns the preview
        // button into a disabled "this movie is offline" label.
        if (movieDetail.getStatus() == 1) {
            btnPlay.setVisibility(View.VISIBLE);
            btnPrevue.setText(R.string.preview);
        } else {
            btnPlay.setVisibility(View.GONE);
            btnPrevue.setVisibility(View.VISIBLE);
            btnPrevue.setEnabled(false);
            btnPrevue.setText("该影片已下线");
        }
        if (TextUtils.isEmpty(movieDetail.getSummary())) {
            txtDes.setVisibility(View.GONE);
        } else {
            txtDes.setVisibility(View.VISIBLE);
            txtDes.setText(movieDetail.getSummary());
        }

        if (movieDetail.getStatus() == 1) {
            llCollect.setVisibility(View.VISIBLE);
            llPraise.setVisibility(View.VISIBLE);
            llCache.setVisibility(View.VISIBLE);
            llShare.setVisibility(View.VISIBLE);
            updatePraiseView(movieDetail.getIsPraise());
            playCollectAnimation(movieDetail.getMovflag(), false);
            imgCache.setImageResource(movieDetail.getCopyright() == 1 ? R.mipmap.icon_download_off : R.mipmap.icon_download_un);
        } else {
            llCollect.setVisibility(View.GONE);
            llPraise.setVisibility(View.GONE);
            llCache.setVisibility(View.GONE);
            llShare.setVisibility(View.GONE);
        }
        // Season tabs need at least two seasons; the selected tab is the season whose mid matches
        // this movie, or index 0 when none matches.
        if (ListUtils.isNotEmpty(movieDetail.getSitcom()) && movieDetail.getSitcom().size() > 1) {
            recyclerViewSeason.setVisibility(View.VISIBLE);
            int index = 0;
            for (int i = 0; i < movieDetail.getSitcom().size(); i++) {
                if (movieDetail.getMid().equals(movieDetail.getSitcom().get(i).getMid())) {
                    index = i;
                    break;
                }
            }
            seasonAdapter.selectPosition(index);
            seasonAdapter.setData(movieDetail.getSitcom());
            recyclerViewSeason.scrollToPosition(index);
        } else {
            recyclerViewSeason.setVisibility(View.GONE);
        }
        // The episode section needs both a non-empty video list and status 1.
        if (ListUtils.isNotEmpty(movieDetail.getVideo()) && movieDetail.getStatus() == 1) {
            layoutEpisode.setVisibility(View.VISIBLE);
            if (movieDetail.getIsFinished() == 1) {
                txtEpisodeCount.setText(String.format(getString(R.string.episode_count), movieDetail.getVideo().size()));
            } else {
                // Scans back from the last video to the newest one with a release date: with 10
                // videos dated 0 to 6 it shows episode 7; if none is dated it keeps the last index
                // and shows episode 10.
                int latestIndex = movieDetail.getVideo().size() - 1;
                for (int i = latestIndex; i >= 0; i--) {
                    if (!TextUtils.isEmpty(movieDetail.getVideo().get(i).getOnDate())) {
                        latestIndex = i;
                        break;
                    }
                }
                StringBuilder builder = new StringBuilder();
                builder.append(getString(R.string.str_release_to));
                builder.append(String.format(getString(R.string.str_index_episode), (latestIndex + 1)));
                txtEpisodeCount.setText(builder);
            }
            episodeAdapter.setWithCover(movieDetail.getCoverOk() == 1);
            episodeAdapter.setData(movieDetail.getVideo());
            // Scrolls the episode strip to the most recently watched episode, read from the field
            // rather than the parameter.
            recyclerViewEpisode.scrollToPosition(this.movieDetail.getRecentWatchIndexInEpisode());
        } else {
            layoutEpisode.setVisibility(View.GONE);
        }
        if (ListUtils.isNotEmpty(movieDetail.getStaffList())) {
            layoutActor.setVisibility(View.VISIBLE);
            actorAdapter.setData(movieDetail.getStaffList());
        } else {
            layoutActor.setVisibility(View.GONE);
        }

        // The card stays hidden unless the recommendation has a non-empty mid, the same rule
        // onCardViewRelaClicked uses.
        if (movieDetail.getRecomModel() == null || TextUtils.isEmpty(movieDetail.getRecomModel().getMid())) {
            cardViewRela.setVisibility(View.GONE);
        } else {
            cardViewRela.setVisibility(View.VISIBLE);
            DayRecomModel dayRecomModel = movieDetail.getRecomModel();
            txtRelaSlogn.setText(dayRecomModel.getSummary());
            txtRelaSign.setText("—— 《" + dayRecomModel.getNameChs() + "》");
            RequestOptions imageOptions2 = new RequestOptions()
                    .transforms(new CenterCrop(), new CoverTransformation());
            ImageLoader2.load(dayRecomModel.getImage(), activity).apply(imageOptions2).into(imgRelaCoverH);
            // The vertical cover is loaded as a bitmap so that CoverLoadListener receives the
            // decoded image.
            Glide.with(activity)
                    .asBitmap()
                    .load(dayRecomModel.getVcover())
                    .centerCrop()
                    .listener(new CoverLoadListener(this))
                    .into(imgRelaCoverV);
        }
        if (ListUtils.isNotEmpty(movieDetail.getTlist())) {
            recyclerViewRelation.setVisibility(View.VISIBLE);
            relationAdapter.clear();
            // Keeps whole rows of the three-column grid: 7 items show 6, 5 show 3, and 1 or 2 show
            // all of them.
            if (movieDetail.getTlist().size() >= 6) {
                relationAdapter.addAll(movieDetail.getTlist().subList(0, 6));
            } else if (movieDetail.getTlist().size() >= 3) {
                relationAdapter.addAll(movieDetail.getTlist().subList(0, 3));
            } else {
                relationAdapter.addAll(movieDetail.getTlist());
            }
        } else {
            recyclerViewRelation.setVisibility(View.GONE);
        }

        // The whole related section is hidden only when both the card and the grid are hidden.
        if (recyclerViewRelation.getVisibility() != View.VISIBLE && cardViewRela.getVisibility() != View.VISIBLE) {
            layoutRelation.setVisibility(View.GONE);
        } else {
            layoutRelation.setVisibility(View.VISIBLE);
        }

        // Logged-in users see the animated "share for a gift" label; others get the plain share
        // icon and text.
        if (DaoManager.isLoggedIn()) {
            txtShareTip.setText("分享有礼");
            imgShare.playAnimation();
        } else {
            txtShareTip.setText("分享");
            imgShare.setImageResource(R.mipmap.icon_share_default);
        }

        if (!TextUtils.isEmpty(this.movieDetail.getCopyrightDesc())) {
            txtCopyright.setText(this.movieDetail.getCopyrightDesc());
            txtCopyright.setVisibility(View.VISIBLE);
        } else {
            txtCopyright.setVisibility(View.GONE);
        }
    }

    void playCollectAnimation(int value, boolean isFromUser) {
        // value 1 means collected; a user action plays the Lottie animation forward or, with speed
        // -1, in reverse, while binding jumps straight to the final frame.
        if (value == 1) {
            if (isFromUser) {
                imgCollect.setSpeed(1f);
                imgCollect.playAnimation();
            } else {
                imgCollect.setProgress(1f);
            }
        } else {
            if (isFromUser) {
                imgCollect.setSpeed(-1f);
                imgCollect.playAnimation();
            } else {
                imgCollect.setProgress(0f);
            }
        }
    }
    /**
     * Clamps alpha*255 to 0..255 and puts it in the top byte; alpha 0.5 with white gives 127 << 24
     * plus 0xFFFFFF = 0x7FFFFFFF, and adding is safe because the two parts share no bits.
     */
    public static int withAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }

    public static void start6(Context context, String movieId, String extraString, View view) {
        // Type 0 and an empty data string.
        start5(context, movieId, extraString, 0, "", view);
    }

    public static void start4(Context context, String movieId, String extraString, int type, View view) {
        // Same as start5 with data fixed to "0".
        start5(context, movieId, extraString, type, "0", view);
    }

    public static void start5(Context context, String movieId, String extraString, int type, String data, View view) {
        // Launches nothing when the id is empty; otherwise MovieDetailActivity receives the id,
        // type and data.
        if (TextUtils.isEmpty(movieId)) {
            return;
        }
        MovieDetailActivity.start(context, movieId, type, data);
    }

}
