/*
 * Shows a paged list of movies passed in through the launching intent, with one MovieItemFragment
 * per movie and the current movie's cover drawn behind the pager. parseIntent reads the list,
 * start index, title, type and id from the extras. initViews hands the title bar, side list,
 * pager, favourite, praise and arrow events to helper classes that call back into this activity.
 * initData sends the movie ids in a state request, and it calls initFragments directly only when
 * there were no ids to send. The activity subscribes to EventBus when its layout id is requested
 * and unsubscribes in onDestroy; start and startWithTitle pack the extras and launch it.
 */
package com.belvoro.player.activity.moviedetail;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.detail.FragmentListPagerAdapter;
import com.belvoro.player.adapter.detail.MovieListAdapter;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.fragment.moviedetail.MovieItemFragment;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.bumptech.glide.Glide;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.DefaultPageTransformer;
import com.belvoro.player.widget.GuideView;
import com.belvoro.player.widget.PraiseView;
import com.belvoro.player.widget.TitleView;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class MultipleMovieDetailActivity
  extends BaseActivity {

  @BindView(R.id.img_back) ImageView imgBack;
  @BindView(R.id.title_view) TitleView titleView;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.view_pager) ViewPager viewPager;
  @BindView(R.id.img_last_page) ImageView imgLast;
  @BindView(R.id.img_next_page) ImageView imgNext;
  @BindView(R.id.img_fav) ImageView imgFav;
  @BindView(R.id.praise_view) PraiseView praiseView;

  private FragmentListPagerAdapter pagerAdapter;
  private List<Fragment> fragments;
  private MovieListAdapter movieAdapter;

  /**
   * Set by updateValue when an event concerns a movie in the list, and consumed in onResume.
   */
  private boolean needRefresh = false;

  /**
   * movieList and startIndex come from the intent extras. startIndex is the page shown first and
   * must be a valid index into movieList.
   */
  ArrayList<MovieListItemModel> movieList;
  int startIndex;
  private String title;
  /**
   * type and id are in the extras only when startWithTitle got a non-empty id; otherwise
   * parseIntent leaves type at 0 and id at null.
   */
  private int type;

  public String getId() {
    return id;
  }

  private String id;

  public int getType() {
    return type;
  }

  @Override
  protected int getLayoutId() {
    // Registering inside getLayoutId ties the subscription to the layout request. updateValue
    // receives events from then until onDestroy unregisters.
    EventBus.getDefault().register(this);
    return R.layout.act_multiple_movie_detail;
  }

  @Override
  protected void initData() {
    loadData();
    // requestMovieStates returns true only when there were no movie ids to send, and only then are
    // the pages built here.
    if (requestMovieStates()) {
      initFragments();
    }
    // An empty or missing list leaves the side list without an adapter and skips the guide
    // overlay.
    if (ListUtils.isEmpty(movieList)) {
      return;
    }
    movieAdapter = new MovieListAdapter(activity, movieList);
    recyclerView.addItemDecoration(new GridSpacingDecoration(1, DensityUtils.dp2px(activity, 10F), 0, true, 0));
    recyclerView.setAdapter(movieAdapter);
    showGuide();
  }

  @Override
  protected void parseIntent() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // Missing keys fall back to 0 for ints and null for the list and the strings, so startIndex
      // defaults to the first page.
      startIndex = bundle.getInt(getString(R.string.intent_key_integer));
      movieList = bundle.getParcelableArrayList(getString(R.string.intent_key_parcelable_array_list));
      title = bundle.getString(getString(R.string.intent_key_title));
      type = bundle.getInt(activity.getString(R.string.intent_key_type));
      id = bundle.getString(activity.getString(R.string.intent_key_id));
    }
  }

  @Override
  protected void onDestroy() {
    // Unregistering before super stops updateValue from being delivered to an activity that is
    // being torn down.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The flag is reset on the first resume after it was set, so one matching event leads to at
    // most one pass here.
    if (needRefresh) {
      if (ListUtils.isNotEmpty(movieList) && startIndex >= 0) {
        int count = movieList.size();
      }
      needRefresh = false;
    }
  }

  @Override
  protected void initViews() {
    // Sets a semi-transparent status bar colour and pushes the title bar down by the status bar
    // height, so the bar is not drawn beneath it.
    BarUtils.setStatusBarColor(activity,
      ContextCompat.getColor(this, R.color.c_80000000));
    BarUtils.addMarginTopEqualStatusBarHeight(titleView);
    titleView.setClipEnable(false);
    titleView.setLeftBtnImg(R.mipmap.ic_back_white);
    titleView.setBgColor(0, getResources().getColor(R.color.white));
    titleView.setTitle(title);
    // The share button, touches on the side list, page changes, the favourite image, praise
    // actions and both arrows are each handled by a helper class that receives this activity.
    titleView.setRightBtnImg(R.mipmap.ic_nav_share, new MultipleMovieListClickListener(this));
    recyclerView.addOnItemTouchListener(new ViewPagerTabHandler(this));
    viewPager.addOnPageChangeListener(new PageChangeListener(this));
    imgFav.setOnClickListener(new EpisodeListEmptyClickListener(this));
    praiseView.setStatusPraiseListener(new PraiseActionListener(this));
    imgLast.setOnClickListener(new PreviousPageClickListener(this));
    imgNext.setOnClickListener(new NextPageClickListener(this));
  }

  public void loadData() {
    int count = 0;
    String id = getId();
    int type = getType();
    if (type != 4) {
    }
    if (ListUtils.isNotEmpty(movieList) && startIndex >= 0) {

      count = movieList.size();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateValue(Bundle bundle) {
    // Only events whose type is 8 are handled; all others return at once.
    if (EventFactory.getEventType(bundle) != 8) {
      return;
    }
    String id = bundle.getString(getString(R.string.intent_key_id));
    int position = bundle.getInt(getString(R.string.intent_key_integer));
    // Marks a refresh when the mid of any listed movie equals the event's id, stopping at the
    // first match.
    for (MovieListItemModel model : movieList) {
      if (model.getMid().equals(id)) {
        needRefresh = true;
        break;
      }
    }
  }

  private void requestCollect(int position, String id) {
    if (ListUtils.isEmpty(movieList)) {
      return;
    }

    // position must be a valid index into movieList; the list is checked only for emptiness.
    String mid = movieList.get(position).getMid();

    RequestModel model = new RequestModel();
    model.put("mid", mid);
    // A null or empty favourite id selects typeid 2. A non-empty one selects typeid 1 and is also
    // sent.
    if (TextUtils.isEmpty(id)) {
      model.put("typeid", 2);

    } else {
      model.put("typeid", 1);
      //favid(typeid==1的时候，传值)
      model.put("favid", id);
    }
    // The request runs on the schedulers from RxSchedulers, and its result goes to
    // PraiseEventCallback together with the position.
    ApiClient.getService().collectMovie(model.getPriParams()).compose(RxSchedulers.applySchedulers())
      .subscribe(new PraiseEventCallback(this, this, false, true, position));
  }

  private boolean requestMovieStates() {
    // Collects every movie's mid into one JSON array, which is sent as the mids parameter of a
    // single request.
    JSONArray jsonArray = new JSONArray();

    if (ListUtils.isNotEmpty(movieList)) {
      for (MovieListItemModel model : movieList) {
        jsonArray.put(model.getMid());
      }
    }
    // With nothing to ask for, it returns true so that initData builds the pages itself.
    if (jsonArray.length() <= 0) {
      return true;
    }
    RequestModel model = new RequestModel();
    model.put("mids", jsonArray);

    ApiClient.getService().getMovieStates(model.getPriParams()).compose(RxSchedulers.applySchedulers())
      .subscribe(new MovieStatesObserver(this, this));
    // Returning false tells initData not to build the pages now.
    return false;
  }

  /**
   * The page at position became current: its cover becomes the backdrop.
   */
  final void click(int position) {
    // Glide cross-fades the new cover in, so swiping between pages fades from one backdrop to the
    // next.
    loadCover(position);
    checkMovieList(position);
  }

  /**
   * Praise states are not kept per movie, so a new page starts with no state shown.
   */
  final void updatePraiseView(int position) {
    praiseView.setStatus(2, false);
  }

  private void checkMovieList(int position) {
    if (ListUtils.isEmpty(movieList)) {
      return;
    }
  }

  final void sendPraise(int position, int type) {
    // position must be a valid index into movieList.
    String mid = movieList.get(position).getMid();
    // 用户统计行为上报
    DaoManager.saveJsonRecord(
      StatisticsParams.build("scene_id", "8.3", "mid", mid,
        "type", String.valueOf(type)));
    // The statistics record is saved before the network call, so it is kept even when the praise
    // request fails.
    PraiseView.requestPraise(mid, type).compose(RxSchedulers.applySchedulers())
      .subscribe(new PraiseStatusCallback(this, this, false, true, type));
  }

  /**
   * Follows the same typeid and favid rules as requestCollect, but sends them to
   * updateFavoriteMovie. Its observer also receives the favourite id and the position.
   */
  private void requestPraise(int position, String id) {
    if (ListUtils.isEmpty(movieList)) {
      return;
    }
    String mid = movieList.get(position).getMid();
    RequestModel model = new RequestModel();
    model.put("mid", mid);
    if (TextUtils.isEmpty(id)) {
      model.put("typeid", 2);
    } else {
      model.put("typeid", 1);
      //favid(typeid==1的时候，传值)
      model.put("favid", id);
    }
    ApiClient.getService().updateFavoriteMovie(model.getPriParams()).compose(RxSchedulers.applySchedulers())
      .subscribe(new FavoriteObserver(this, this, false, true, id, position));
  }

  final void initFragments() {
    if (ListUtils.isEmpty(movieList)) {
      return;
    }
    fragments = new ArrayList<>();
    // Fragments are created one per movie in list order, so pager position i always matches
    // movieList index i.
    for (int i = 0, size = movieList.size(); i < size; i++) {
      fragments.add(MovieItemFragment.newInstance(
        movieList.get(i)));
    }
    pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
    // The page transformer is left out when animations are disabled.
    if (!ViewUtils.isAnimationDisabled()) {
      viewPager.setPageTransformer(false, new DefaultPageTransformer());
    }
    viewPager.setAdapter(pagerAdapter);
    viewPager.setCurrentItem(startIndex);
    // The cover and the arrows for the start page are set directly here.
    loadCover(startIndex);
    checkMovieList(startIndex);
    // The arrows hide at the ends. With 5 pages and startIndex 0, the left arrow is invisible and
    // the right one is visible; with startIndex 4 it is the reverse.
    imgLast.setVisibility(startIndex != 0 ? View.VISIBLE : View.INVISIBLE);
    imgNext.setVisibility(
      startIndex != pagerAdapter.getCount() - 1 ? View.VISIBLE : View.INVISIBLE);
  }

  void loadCover(int position) {
    // Covers load with an 800 ms cross-fade and are cached on disk in both original and
    // transformed form (DiskCacheStrategy.ALL).
    Glide.with(activity)
      .load(movieList.get(position).getVcover())
      .transition(DrawableTransitionOptions.withCrossFade(800))
      .diskCacheStrategy(DiskCacheStrategy.ALL)
      .into(imgBack);
  }

  /**
   * Builds the favourite-movies request for the given favid but does not subscribe to it; the
   * caller chooses schedulers and does the subscribing.
   */
  public static Observable<BaseResponseModel<List<MovieListItemModel>>> fetchFavorite(String id) {
    RequestModel model = new RequestModel();
    model.put("favid", id);
    return ApiClient.getService().getFavoriteMovies(model.getPriParams());
  }

  private void showGuide() {
    GuideView guideView = new GuideView(activity);
    // The guide is keyed by this string both here and in show below, so the two strings must stay
    // identical.
    if (guideView.isShown("MultipleMovieDetailActivity_v2")) {
      return;
    }
    ImageView imgHint = new ImageView(activity);
    imgHint.setImageResource(R.mipmap.hint_play_hand);
    // The hand image takes an existing resource id so the tip text can be placed under it with
    // RelativeLayout.BELOW.
    imgHint.setId(R.id.adapter_position_tag);
    RelativeLayout.LayoutParams params =
      new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.CENTER_IN_PARENT);
    guideView.addView(imgHint, params);

    TextView txtTip = new TextView(activity);
    txtTip.setText("\u5411\u4e0a\u6ed1\u52a8\u4e86\u89e3\n\u5f71\u7247\u8be6\u60c5");
    txtTip.setTextColor(Color.WHITE);
    txtTip.setTextSize(14F);
    txtTip.setGravity(Gravity.CENTER_HORIZONTAL);
    RelativeLayout.LayoutParams tipParams =
      new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    tipParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    tipParams.addRule(RelativeLayout.BELOW, R.id.adapter_position_tag);
    // Leaves a 20dp gap below the hand image, converted to pixels for the screen density.
    tipParams.topMargin = DensityUtils.dp2px(activity, 20);
    guideView.addView(txtTip, tipParams);

    guideView.show(activity, "MultipleMovieDetailActivity_v2");

    // The hand moves from its place to 150 pixels up over one second, restarts from the bottom and
    // repeats forever. The animator is handed to the dismiss listener together with the guide
    // view.
    PropertyValuesHolder holder =
      PropertyValuesHolder.ofFloat("translationY", 0, -150);
    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(imgHint, holder);

    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.setRepeatMode(ValueAnimator.RESTART);
    animator.setDuration(1000);
    animator.start();
    guideView.setOnClickListener(new GuideDismissClickListener(this, animator, guideView));
  }

  public static void start(Context context, List<MovieListItemModel> movies, int position,
                           View v, String title) {
    // Type 0 and an empty id make startWithTitle leave the type and id extras out, so parseIntent
    // then sees 0 and null.
    MultipleMovieDetailActivity.startWithTitle(context, movies, position, v, 0,
      "", title);
  }

  public static void startWithTitle(Context context, List<MovieListItemModel> movies,
                                    int position, View v, int type, String id, String title) {
    Bundle bundle = new Bundle();
    // The list is copied into an ArrayList because putParcelableArrayList accepts only that type.
    bundle.putParcelableArrayList(context.getString(R.string.intent_key_parcelable_array_list),
      new ArrayList<>(movies));
    bundle.putInt(context.getString(R.string.intent_key_integer), position);
    bundle.putString(context.getString(R.string.intent_key_title), title);
    if (!TextUtils.isEmpty(id)) {
      bundle.putInt(context.getString(R.string.intent_key_type), type);
      bundle.putString(context.getString(R.string.intent_key_id), id);
    }
    // Without a source view, or below Lollipop, the plain navigator launch is used. Otherwise the
    // activity scales up from a rect the size of the tapped view, offset to its centre: a 200x100
    // view starts from a 200x100 rect at offset (100, 50).
    if (v == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      ActivityNavigator.start(context, MultipleMovieDetailActivity.class, bundle);
    } else {
      ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(v, v.getWidth() / 2, v.getHeight() / 2,
        v.getWidth(), v.getHeight());
      Intent intent = new Intent(context, MultipleMovieDetailActivity.class);
      intent.putExtras(bundle);
      ContextCompat.startActivity(context, intent, options.toBundle());
    }
  }
}
