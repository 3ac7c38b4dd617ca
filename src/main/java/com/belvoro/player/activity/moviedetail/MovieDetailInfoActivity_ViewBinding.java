/*
 * Binds MovieDetailInfoActivity's view fields to the views in its layout, wires their click
 * handling, and undoes both in unbind. The constructor looks up each id under a root view, checks
 * it against the field's declared type, and assigns it straight onto the activity's
 * package-visible fields. Clickable views are also kept in this object's own fields. Ten views get
 * listeners: seven anonymous debounced ones that call a click method on the activity, and three
 * separate listener classes that are given this binding and the activity. unbind may run only
 * once; afterwards the activity holds no view references and those ten views have no listeners.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.belvoro.player.R;
import com.belvoro.player.widget.AspectRatioImageView;
import com.belvoro.player.widget.ExpandableTextView;
import com.belvoro.player.widget.TabMenu;
import com.belvoro.player.widget.TitleView;

public class MovieDetailInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is also the marker that the bindings
   * were already cleared.
   */
  private MovieDetailInfoActivity target;

  /**
   * Each of these View fields holds a clickable view apart from the activity's own field. unbind
   * nulls the activity's fields first and still needs these references afterwards to remove the
   * listeners.
   */
  private View imgCoverView;

  private View btnPlayView;

  private View btnPrevueView;

  private View llCollectView;

  private View llPraiseView;

  private View llCacheView;

  private View llShareView;

  private View txtEpisodeCountView;

  private View imgExpandView;

  private View cardViewRelaView;

  @UiThread
  public MovieDetailInfoActivity_ViewBinding(MovieDetailInfoActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's window
    // can be found. The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieDetailInfoActivity_ViewBinding(final MovieDetailInfoActivity target, View source) {
    // Stored so that unbind can reach the activity's fields. It keeps the activity reachable from
    // this binding until unbind runs.
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent or the view is not of
    // the given class. The quoted description names the field in that error message.
    target.imgCoverBackground = Utils.findRequiredViewAsType(source, R.id.img_cover_background, "field 'imgCoverBackground'", AspectRatioImageView.class);
    View view;
    // For clickable views the untyped lookup comes first, then castView checks the type, and the
    // uncast view is kept for unbind. The description also names the click method, so an error for
    // a missing id points at both.
    view = Utils.findRequiredView(source, R.id.img_cover, "field 'imgCover' and method 'onImgCoverClicked'");
    target.imgCover = Utils.castView(view, R.id.img_cover, "field 'imgCover'", ImageView.class);
    imgCoverView = view;
    // The listener debounces repeated clicks before forwarding to the activity. Because the
    // anonymous class captures target, the view keeps the activity reachable until unbind removes
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgCoverClicked();
      }
    });
    target.viewSeasonEpisodeInfoBg = Utils.findRequiredView(source, R.id.view_season_episode_info_bg, "field 'viewSeasonEpisodeInfoBg'");
    target.txtSeasonEpisodeInfo = Utils.findRequiredViewAsType(source, R.id.txt_season_episode_info, "field 'txtSeasonEpisodeInfo'", TextView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onBtnPlayClicked'");
    target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", LinearLayout.class);
    btnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnPlayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_prevue, "field 'btnPrevue' and method 'onBtnPrevueClicked'");
    target.btnPrevue = Utils.castView(view, R.id.btn_prevue, "field 'btnPrevue'", Button.class);
    btnPrevueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnPrevueClicked();
      }
    });
    target.txtDes = Utils.findRequiredViewAsType(source, R.id.txt_des, "field 'txtDes'", ExpandableTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onLlCollectClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlCollectClicked();
      }
    });
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", LottieAnimationView.class);
    target.txtCollect = Utils.findRequiredViewAsType(source, R.id.txt_collect, "field 'txtCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_praise, "field 'llPraise' and method 'onLlPraiseClicked'");
    target.llPraise = Utils.castView(view, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    llPraiseView = view;
    // Unlike the neighbouring clickable views, praise, cache and share clicks go through
    // standalone listener classes that receive both this binding and the activity, rather than an
    // inline debounced callback.
    view.setOnClickListener(new PraiseClickListener(this, target));
    target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", ImageView.class);
    target.txtPraise = Utils.findRequiredViewAsType(source, R.id.txt_praise, "field 'txtPraise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cache, "field 'llCache' and method 'onLlCacheClicked'");
    target.llCache = Utils.castView(view, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
    llCacheView = view;
    view.setOnClickListener(new CacheClickListener(this, target));
    target.imgCache = Utils.findRequiredViewAsType(source, R.id.img_cache, "field 'imgCache'", ImageView.class);
    target.txtCache = Utils.findRequiredViewAsType(source, R.id.txt_cache, "field 'txtCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onLlShareClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new ShareClickListener(this, target));
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", LottieAnimationView.class);
    target.txtShareTip = Utils.findRequiredViewAsType(source, R.id.txt_share_tip, "field 'txtShareTip'", TextView.class);
    target.recyclerViewSeason = Utils.findRequiredViewAsType(source, R.id.recycler_view_season, "field 'recyclerViewSeason'", RecyclerView.class);
    // The episode count text and the image at img_expand both call onImgExpandClicked, so tapping
    // either one runs the same handler.
    view = Utils.findRequiredView(source, R.id.txt_episode_count, "field 'txtEpisodeCount' and method 'onImgExpandClicked'");
    target.txtEpisodeCount = Utils.castView(view, R.id.txt_episode_count, "field 'txtEpisodeCount'", TextView.class);
    txtEpisodeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgExpandClicked();
      }
    });
    target.recyclerViewEpisode = Utils.findRequiredViewAsType(source, R.id.recycler_view_episode, "field 'recyclerViewEpisode'", RecyclerView.class);
    target.layoutEpisode = Utils.findRequiredViewAsType(source, R.id.layout_episode, "field 'layoutEpisode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_expand, "field 'imgExpand' and method 'onImgExpandClicked'");
    target.imgExpand = Utils.castView(view, R.id.img_expand, "field 'imgExpand'", ImageView.class);
    imgExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgExpandClicked();
      }
    });
    target.recyclerViewActor = Utils.findRequiredViewAsType(source, R.id.recycler_view_actor, "field 'recyclerViewActor'", RecyclerView.class);
    target.layoutActor = Utils.findRequiredViewAsType(source, R.id.layout_actor, "field 'layoutActor'", LinearLayout.class);
    target.recyclerViewRelation = Utils.findRequiredViewAsType(source, R.id.recycler_view_relation, "field 'recyclerViewRelation'", RecyclerView.class);
    target.imgRelaCoverH = Utils.findRequiredViewAsType(source, R.id.img_rela_cover_h, "field 'imgRelaCoverH'", ImageView.class);
    target.imgRelaCoverV = Utils.findRequiredViewAsType(source, R.id.img_rala_cover_v, "field 'imgRelaCoverV'", ImageView.class);
    target.viewRelaGradient = Utils.findRequiredView(source, R.id.view_rela_gradient, "field 'viewRelaGradient'");
    target.txtRelaSlogn = Utils.findRequiredViewAsType(source, R.id.txt_rela_slogn, "field 'txtRelaSlogn'", TextView.class);
    target.txtRelaSign = Utils.findRequiredViewAsType(source, R.id.txt_rela_sign, "field 'txtRelaSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_view_rela, "field 'cardViewRela' and method 'onCardViewRelaClicked'");
    target.cardViewRela = Utils.castView(view, R.id.card_view_rela, "field 'cardViewRela'", CardView.class);
    cardViewRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardViewRelaClicked();
      }
    });
    target.layoutRelation = Utils.findRequiredViewAsType(source, R.id.layout_relation, "field 'layoutRelation'", LinearLayout.class);
    // The remaining views have no click binding; they are only looked up, type-checked and
    // assigned.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.tabMovie = Utils.findRequiredViewAsType(source, R.id.tab_movie, "field 'tabMovie'", TabMenu.class);
    target.tabCategory = Utils.findRequiredViewAsType(source, R.id.tab_category, "field 'tabCategory'", TabMenu.class);
    target.tabFind = Utils.findRequiredViewAsType(source, R.id.tab_find, "field 'tabFind'", TabMenu.class);
    target.tabMine = Utils.findRequiredViewAsType(source, R.id.tab_mine, "field 'tabMine'", TabMenu.class);
    target.txtCacheNum = Utils.findRequiredViewAsType(source, R.id.txt_cache_num, "field 'txtCacheNum'", TextView.class);
    target.txtUnreadNum = Utils.findRequiredViewAsType(source, R.id.txt_unread_num, "field 'txtUnreadNum'", TextView.class);
    target.txtCacheNumAni = Utils.findRequiredViewAsType(source, R.id.txt_cache_num_ani, "field 'txtCacheNumAni'", TextView.class);
    target.txtCopyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txtCopyright'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target has been
    // nulled.
    MovieDetailInfoActivity target = this.target;
    // A second unbind reaches this check with target already null and throws, instead of running
    // the listener removals again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the fields are cleared, so any later unbind call is refused no matter how far
    // this one gets.
    this.target = null;

    // Releases the activity's hold on every bound view, so the views of a finished layout are no
    // longer reachable through the activity.
    target.imgCoverBackground = null;
    target.imgCover = null;
    target.viewSeasonEpisodeInfoBg = null;
    target.txtSeasonEpisodeInfo = null;
    target.txtInfo = null;
    target.btnPlay = null;
    target.btnPrevue = null;
    target.txtDes = null;
    target.llCollect = null;
    target.imgCollect = null;
    target.txtCollect = null;
    target.llPraise = null;
    target.imgPraise = null;
    target.txtPraise = null;
    target.llCache = null;
    target.imgCache = null;
    target.txtCache = null;
    target.llShare = null;
    target.imgShare = null;
    target.txtShareTip = null;
    target.recyclerViewSeason = null;
    target.txtEpisodeCount = null;
    target.recyclerViewEpisode = null;
    target.layoutEpisode = null;
    target.imgExpand = null;
    target.recyclerViewActor = null;
    target.layoutActor = null;
    target.recyclerViewRelation = null;
    target.imgRelaCoverH = null;
    target.imgRelaCoverV = null;
    target.viewRelaGradient = null;
    target.txtRelaSlogn = null;
    target.txtRelaSign = null;
    target.cardViewRela = null;
    target.layoutRelation = null;
    target.scrollView = null;
    target.titleView = null;
    target.tabMovie = null;
    target.tabCategory = null;
    target.tabFind = null;
    target.tabMine = null;
    target.txtCacheNum = null;
    target.txtUnreadNum = null;
    target.txtCacheNumAni = null;
    target.txtCopyright = null;

    // Removing each listener drops the view's path to the activity captured by the listener. The
    // kept View reference is then cleared too, so this binding holds no views either.
    imgCoverView.setOnClickListener(null);
    imgCoverView = null;
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    btnPrevueView.setOnClickListener(null);
    btnPrevueView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llPraiseView.setOnClickListener(null);
    llPraiseView = null;
    llCacheView.setOnClickListener(null);
    llCacheView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    txtEpisodeCountView.setOnClickListener(null);
    txtEpisodeCountView = null;
    imgExpandView.setOnClickListener(null);
    imgExpandView = null;
    cardViewRelaView.setOnClickListener(null);
    cardViewRelaView = null;
  }
}
