/*
 * Connects the views of a movie detail screen to fields of a MovieDetailActivity, puts click
 * listeners on fourteen of them, and later undoes all of it. The constructor finds each view by
 * resource id under a root view, casts it to the field's type and stores it on the activity. For
 * each clickable view it also keeps its own reference, so the listener can be removed later.
 * unbind may run once after construction: it nulls every activity field the constructor set,
 * releases the activity and clears each listener it installed.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.belvoro.player.R;
import com.belvoro.player.widget.AspectRatioFrame;
import com.belvoro.player.widget.ExpandableTextView;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.media.PlayerWithCastGroup;

/**
 * Implements ButterKnife's Unbinder, so the owner releases every binding with a single unbind
 * call.
 */
public class MovieDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, and that null is how a
   * second unbind call is detected.
   */
  private MovieDetailActivity target;

  /**
   * Each of these fourteen fields holds a view that received a click listener. They are kept apart
   * from the activity's own fields because unbind nulls those first and still needs to reach these
   * views afterwards.
   */
  private View txtTag1View;

  private View txtTag2View;

  private View txtTag3View;

  private View txtTag4View;

  private View llPraiseView;

  private View llTrampleView;

  private View llCollectView;

  private View llCacheView;

  private View llShareView;

  private View txtChooseEpisodeView;

  private View imgExpandSeasonView;

  private View txtEpisodeCountView;

  private View imgExpandView;

  private View cardViewRelaView;

  @UiThread
  public MovieDetailActivity_ViewBinding(MovieDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieDetailActivity_ViewBinding(final MovieDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view: the raw view is found first, then cast for
    // the activity field, stored in this binding and given its listener.
    View view;
    target.playerGroup = Utils.findRequiredViewAsType(source, R.id.player_group, "field 'playerGroup'", PlayerWithCastGroup.class);
    target.detailHeader = Utils.findRequiredViewAsType(source, R.id.detail_header, "field 'detailHeader'", AspectRatioFrame.class);
    target.recyclerViewCacheSource = Utils.findRequiredViewAsType(source, R.id.recycler_view_cache_source, "field 'recyclerViewCacheSource'", RecyclerView.class);
    target.layoutCacheSource = Utils.findRequiredViewAsType(source, R.id.layout_cache_source, "field 'layoutCacheSource'", LinearLayout.class);
    target.txtMovieName = Utils.findRequiredViewAsType(source, R.id.txt_movie_name, "field 'txtMovieName'", TextView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
    // The description names both a field and a handler method, but ButterKnife uses it only in the
    // error message when the id is absent; the listener actually attached is the object created a
    // few lines below.
    view = Utils.findRequiredView(source, R.id.txt_tag_1, "field 'txtTag1' and method 'onTxtTagClicker'");
    target.txtTag1 = Utils.castView(view, R.id.txt_tag_1, "field 'txtTag1'", TextView.class);
    txtTag1View = view;
    // Each listener is built from this binding and the activity. The four tags get four different
    // listener classes, although all four descriptions name the same method.
    view.setOnClickListener(new TagClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_tag_2, "field 'txtTag2' and method 'onTxtTagClicker'");
    target.txtTag2 = Utils.castView(view, R.id.txt_tag_2, "field 'txtTag2'", TextView.class);
    txtTag2View = view;
    view.setOnClickListener(new TagAltClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_tag_3, "field 'txtTag3' and method 'onTxtTagClicker'");
    target.txtTag3 = Utils.castView(view, R.id.txt_tag_3, "field 'txtTag3'", TextView.class);
    txtTag3View = view;
    view.setOnClickListener(new TagSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_tag_4, "field 'txtTag4' and method 'onTxtTagClicker'");
    target.txtTag4 = Utils.castView(view, R.id.txt_tag_4, "field 'txtTag4'", TextView.class);
    txtTag4View = view;
    view.setOnClickListener(new TagThirdClickListener(this, target));
    target.txtDes = Utils.findRequiredViewAsType(source, R.id.txt_des, "field 'txtDes'", ExpandableTextView.class);
    target.layoutIntro = Utils.findRequiredViewAsType(source, R.id.layout_intro, "field 'layoutIntro'", FrameLayout.class);
    // Praise, trample, collect and share icons are Lottie animation views, while imgCache is a
    // plain ImageView, so Lottie methods cannot be called on the cache icon.
    target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", LottieAnimationView.class);
    target.txtPraise = Utils.findRequiredViewAsType(source, R.id.txt_praise, "field 'txtPraise'", TextView.class);
    // The listener sits on the enclosing LinearLayout, not on imgPraise or txtPraise; the trample,
    // collect, cache and share rows below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.ll_praise, "field 'llPraise' and method 'onLlPraiseClicked'");
    target.llPraise = Utils.castView(view, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    llPraiseView = view;
    view.setOnClickListener(new PraiseClickListener(this, target));
    target.imgTrample = Utils.findRequiredViewAsType(source, R.id.img_trample, "field 'imgTrample'", LottieAnimationView.class);
    target.txtTrample = Utils.findRequiredViewAsType(source, R.id.txt_trample, "field 'txtTrample'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_trample, "field 'llTrample' and method 'onLlTrampleClicked'");
    target.llTrample = Utils.castView(view, R.id.ll_trample, "field 'llTrample'", LinearLayout.class);
    llTrampleView = view;
    view.setOnClickListener(new TrampleClickListener(this, target));
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", LottieAnimationView.class);
    target.txtCollect = Utils.findRequiredViewAsType(source, R.id.txt_collect, "field 'txtCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onLlCollectClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    view.setOnClickListener(new CollectClickListener(this, target));
    target.imgCache = Utils.findRequiredViewAsType(source, R.id.img_cache, "field 'imgCache'", ImageView.class);
    target.txtCache = Utils.findRequiredViewAsType(source, R.id.txt_cache, "field 'txtCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cache, "field 'llCache' and method 'onLlCacheClicked'");
    target.llCache = Utils.castView(view, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
    llCacheView = view;
    view.setOnClickListener(new CacheClickListener(this, target));
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", LottieAnimationView.class);
    target.txtShareTip = Utils.findRequiredViewAsType(source, R.id.txt_share_tip, "field 'txtShareTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onLlShareClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new ShareClickListener(this, target));
    target.layoutInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_info_top, "field 'layoutInfoTop'", ConstraintLayout.class);
    // The text and its expand arrow are separate views with separate listener classes, although
    // both descriptions name onTxtChooseEpisodeClicked. The same pairing repeats for
    // txtEpisodeCount and imgExpand.
    view = Utils.findRequiredView(source, R.id.txt_choose_episode, "field 'txtChooseEpisode' and method 'onTxtChooseEpisodeClicked'");
    target.txtChooseEpisode = Utils.castView(view, R.id.txt_choose_episode, "field 'txtChooseEpisode'", TextView.class);
    txtChooseEpisodeView = view;
    view.setOnClickListener(new ChooseEpisodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_expand_season, "field 'imgExpandSeason' and method 'onTxtChooseEpisodeClicked'");
    target.imgExpandSeason = Utils.castView(view, R.id.img_expand_season, "field 'imgExpandSeason'", ImageView.class);
    imgExpandSeasonView = view;
    view.setOnClickListener(new ChooseEpisodeAltClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_episode_count, "field 'txtEpisodeCount' and method 'onTxtEpisodeCountClicked'");
    target.txtEpisodeCount = Utils.castView(view, R.id.txt_episode_count, "field 'txtEpisodeCount'", TextView.class);
    txtEpisodeCountView = view;
    view.setOnClickListener(new EpisodeCountClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_expand, "field 'imgExpand' and method 'onTxtEpisodeCountClicked'");
    target.imgExpand = Utils.castView(view, R.id.img_expand, "field 'imgExpand'", ImageView.class);
    imgExpandView = view;
    view.setOnClickListener(new EpisodeCountAltClickListener(this, target));
    // From here on, each list section is bound as a RecyclerView plus the container that wraps it,
    // for episodes, actors, sources, clips and relations.
    target.recyclerViewEpisode = Utils.findRequiredViewAsType(source, R.id.recycler_view_episode, "field 'recyclerViewEpisode'", RecyclerView.class);
    target.layoutEpisode = Utils.findRequiredViewAsType(source, R.id.layout_episode, "field 'layoutEpisode'", RelativeLayout.class);
    target.recyclerViewActor = Utils.findRequiredViewAsType(source, R.id.recycler_view_actor, "field 'recyclerViewActor'", RecyclerView.class);
    target.layoutActor = Utils.findRequiredViewAsType(source, R.id.layout_actor, "field 'layoutActor'", LinearLayout.class);
    target.recyclerViewSource = Utils.findRequiredViewAsType(source, R.id.recycler_view_source, "field 'recyclerViewSource'", RecyclerView.class);
    target.layoutMovieSource = Utils.findRequiredViewAsType(source, R.id.layout_movie_source, "field 'layoutMovieSource'", LinearLayout.class);
    target.recyclerViewClips = Utils.findRequiredViewAsType(source, R.id.recycler_view_clips, "field 'recyclerViewClips'", RecyclerView.class);
    target.layoutClips = Utils.findRequiredViewAsType(source, R.id.layout_clips, "field 'layoutClips'", LinearLayout.class);
    target.imgRelaCoverH = Utils.findRequiredViewAsType(source, R.id.img_rela_cover_h, "field 'imgRelaCoverH'", ImageView.class);
    // viewRelaGradient is kept as a plain View, so no cast or type check is made for it.
    target.viewRelaGradient = Utils.findRequiredView(source, R.id.view_rela_gradient, "field 'viewRelaGradient'");
    target.imgRalaCoverV = Utils.findRequiredViewAsType(source, R.id.img_rala_cover_v, "field 'imgRalaCoverV'", ImageView.class);
    target.txtRelaSlogn = Utils.findRequiredViewAsType(source, R.id.txt_rela_slogn, "field 'txtRelaSlogn'", TextView.class);
    target.txtRelaSign = Utils.findRequiredViewAsType(source, R.id.txt_rela_sign, "field 'txtRelaSign'", TextView.class);
    // The whole card is the click target, not the cover images or text views bound just above it.
    view = Utils.findRequiredView(source, R.id.card_view_rela, "field 'cardViewRela' and method 'onCardViewRelaClicked'");
    target.cardViewRela = Utils.castView(view, R.id.card_view_rela, "field 'cardViewRela'", CardView.class);
    cardViewRelaView = view;
    view.setOnClickListener(new CardViewClickListener(this, target));
    target.recyclerViewRelation = Utils.findRequiredViewAsType(source, R.id.recycler_view_relation, "field 'recyclerViewRelation'", RecyclerView.class);
    target.layoutRelation = Utils.findRequiredViewAsType(source, R.id.layout_relation, "field 'layoutRelation'", LinearLayout.class);
    // scrollView and titleView are bound after all the content views; the order has no effect
    // except on which missing id is reported first.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.txtCopyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txtCopyright'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before nulling the field, so the activity's fields can still be
    // cleared after this binding has let go of it.
    MovieDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before any other step makes a later unbind fail at the check above, even if
    // this call is cut short by an exception.
    this.target = null;

    // Resets exactly the fields the constructor assigned; activity code that reads any of them
    // after this gets null unless it assigns them again.
    target.playerGroup = null;
    target.detailHeader = null;
    target.recyclerViewCacheSource = null;
    target.layoutCacheSource = null;
    target.txtMovieName = null;
    target.txtInfo = null;
    target.txtTag1 = null;
    target.txtTag2 = null;
    target.txtTag3 = null;
    target.txtTag4 = null;
    target.txtDes = null;
    target.layoutIntro = null;
    target.imgPraise = null;
    target.txtPraise = null;
    target.llPraise = null;
    target.imgTrample = null;
    target.txtTrample = null;
    target.llTrample = null;
    target.imgCollect = null;
    target.txtCollect = null;
    target.llCollect = null;
    target.imgCache = null;
    target.txtCache = null;
    target.llCache = null;
    target.imgShare = null;
    target.txtShareTip = null;
    target.llShare = null;
    target.layoutInfoTop = null;
    target.txtChooseEpisode = null;
    target.imgExpandSeason = null;
    target.txtEpisodeCount = null;
    target.imgExpand = null;
    target.recyclerViewEpisode = null;
    target.layoutEpisode = null;
    target.recyclerViewActor = null;
    target.layoutActor = null;
    target.recyclerViewSource = null;
    target.layoutMovieSource = null;
    target.recyclerViewClips = null;
    target.layoutClips = null;
    target.imgRelaCoverH = null;
    target.viewRelaGradient = null;
    target.imgRalaCoverV = null;
    target.txtRelaSlogn = null;
    target.txtRelaSign = null;
    target.cardViewRela = null;
    target.recyclerViewRelation = null;
    target.layoutRelation = null;
    target.scrollView = null;
    target.titleView = null;
    target.txtCopyright = null;

    // Each listener was built with this binding and the activity, so removing it means the view no
    // longer holds that listener. The stored view reference is nulled right after.
    txtTag1View.setOnClickListener(null);
    txtTag1View = null;
    txtTag2View.setOnClickListener(null);
    txtTag2View = null;
    txtTag3View.setOnClickListener(null);
    txtTag3View = null;
    txtTag4View.setOnClickListener(null);
    txtTag4View = null;
    llPraiseView.setOnClickListener(null);
    llPraiseView = null;
    llTrampleView.setOnClickListener(null);
    llTrampleView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llCacheView.setOnClickListener(null);
    llCacheView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    txtChooseEpisodeView.setOnClickListener(null);
    txtChooseEpisodeView = null;
    imgExpandSeasonView.setOnClickListener(null);
    imgExpandSeasonView = null;
    txtEpisodeCountView.setOnClickListener(null);
    txtEpisodeCountView = null;
    imgExpandView.setOnClickListener(null);
    imgExpandView = null;
    // Last pair; once this runs, the binding holds no views, no listeners and no activity.
    cardViewRelaView.setOnClickListener(null);
    cardViewRelaView = null;
  }
}
