/*
 * Binds the video player activity's views from a root view and wires each clickable one to a
 * debouncing listener that calls back into the activity. The constructor looks up every required
 * view, stores typed references in the activity's fields, and keeps the clickable views in its own
 * fields so unbind can later detach their listeners. unbind works once: it nulls the activity's
 * view fields and the listeners, and a second call throws.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.media.CastControlView;
import com.belvoro.player.widget.media.DefaultVideoPlayer;

/**
 * The target reference also serves as the bound flag: it is non-null from construction until
 * unbind.
 */
public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  /**
   * Each view field below keeps a clickable view only so unbind can remove its listener. The
   * activity keeps its own typed references, except for the two share rows, which have none.
   */
  private View viewNext;

  private View viewImgSetting;

  private View viewChooseSeason;

  private View viewShare;

  private View viewRlScreenShoot;

  private View viewImgScreenShoot;

  private View viewCast;

  private View viewCastImgNext;

  private View viewCastChooseSeason;

  private View viewDirectShare;

  private View viewShareEdit;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException when the id is absent from source, and
    // castView also throws when the view is not of the requested class. A layout missing any of
    // these views therefore fails here, not later through a null field.
    target.player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'player'", DefaultVideoPlayer.class);
    target.mLoadingProgressBar = Utils.findRequiredView(source, R.id.loading, "field 'mLoadingProgressBar'");
    // Clickable views follow one pattern: look up as a plain View, cast into the activity field,
    // remember the view for unbind, then attach a listener that holds both this binding and the
    // activity.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onNextClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
    viewNext = view;
    view.setOnClickListener(new NextClickListener(
      this, target));
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onImgSettingClick'");
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    viewImgSetting = view;
    view.setOnClickListener(new ImgSettingClickListener(
      this, target));
    view = Utils.findRequiredView(source, R.id.txt_choose_season, "field 'chooseSeason' and method 'onChooseSeasonClick'");
    target.chooseSeason = Utils.castView(view, R.id.txt_choose_season, "field 'chooseSeason'", TextView.class);
    viewChooseSeason = view;
    view.setOnClickListener(new VideoPlayerSeasonClickListener(
      this, target));
    view = Utils.findRequiredView(source, R.id.share, "field 'imgShare' and method 'onShareClick'");
    target.imgShare = Utils.castView(view, R.id.share, "field 'imgShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new VideoPlayerShareClickListener(
      this, target));
    target.txtExpire = Utils.findRequiredViewAsType(source, R.id.txt_expire, "field 'txtExpire'", TextView.class);
    target.llErrorTips = Utils.findRequiredViewAsType(source, R.id.ll_error_tips, "field 'llErrorTips'", LinearLayout.class);
    target.imgNetError = Utils.findRequiredViewAsType(source, R.id.img_net_error, "field 'imgNetError'", ImageView.class);
    target.txtErrorTip = Utils.findRequiredViewAsType(source, R.id.txt_error_tip, "field 'txtErrorTip'", TextView.class);
    target.btnErrorConfirm = Utils.findRequiredViewAsType(source, R.id.btn_error_confirm, "field 'btnErrorConfirm'", Button.class);
    target.txtExpireShare = Utils.findRequiredViewAsType(source, R.id.txt_expire_share, "field 'txtExpireShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_screen_shoot, "field 'rlScreenShoot' and method 'onRlScreenShootClicked'");
    target.rlScreenShoot = Utils.castView(view, R.id.rl_screen_shoot, "field 'rlScreenShoot'", RelativeLayout.class);
    viewRlScreenShoot = view;
    view.setOnClickListener(new VideoPlayerScreenShotRlListener(
      this, target));
    view = Utils.findRequiredView(source, R.id.img_screen_shoot, "field 'imgScreenShoot' and method 'onScreenShootClick'");
    target.imgScreenShoot = Utils.castView(view, R.id.img_screen_shoot, "field 'imgScreenShoot'", ImageView.class);
    viewImgScreenShoot = view;
    view.setOnClickListener(new VideoPlayerScreenShotListener(
      this, target));
    target.imgScreenShootResult = Utils.findRequiredViewAsType(source, R.id.img_screen_shoot_result, "field 'imgScreenShootResult'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cast, "field 'imgCast' and method 'onCastClicked'");
    target.imgCast = Utils.castView(view, R.id.cast, "field 'imgCast'", ImageView.class);
    viewCast = view;
    view.setOnClickListener(new VideoPlayerCastClickListener(
      this, target));
    target.castControlView = Utils.findRequiredViewAsType(source, R.id.cast_control, "field 'castControlView'", CastControlView.class);
    // The cast panel's next and season views get their own listener classes, separate from those
    // on the main next and season views.
    view = Utils.findRequiredView(source, R.id.cast_img_next, "field 'castImgNext' and method 'onNextClick'");
    target.castImgNext = Utils.castView(view, R.id.cast_img_next, "field 'castImgNext'", ImageView.class);
    viewCastImgNext = view;
    view.setOnClickListener(new NextClickListener2(
      this, target));
    view = Utils.findRequiredView(source, R.id.cast_txt_choose_season, "field 'castTxtChooseSeason' and method 'onChooseSeasonClick'");
    target.castTxtChooseSeason = Utils.castView(view, R.id.cast_txt_choose_season, "field 'castTxtChooseSeason'", TextView.class);
    viewCastChooseSeason = view;
    view.setOnClickListener(new ChooseSeasonClickListener(
      this, target));
    // These two views have no activity field; they are looked up only to attach share listeners,
    // so only this binding's fields reference them.
    view = Utils.findRequiredView(source, R.id.ll_direct_share, "method 'onLlDirectShareClicked'");
    viewDirectShare = view;
    view.setOnClickListener(new ShareClickListener(
      this, target));
    view = Utils.findRequiredView(source, R.id.ll_share_edit, "method 'onLlShareEditClicked'");
    viewShareEdit = view;
    view.setOnClickListener(new ShareEditClickListener(
      this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // A second unbind throws here, because target is cleared on the next line before any other
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the bound views.
    target.player = null;
    target.mLoadingProgressBar = null;
    target.next = null;
    target.imgSetting = null;
    target.chooseSeason = null;
    target.imgShare = null;
    target.txtExpire = null;
    target.llErrorTips = null;
    target.imgNetError = null;
    target.txtErrorTip = null;
    target.btnErrorConfirm = null;
    target.txtExpireShare = null;
    target.rlScreenShoot = null;
    target.imgScreenShoot = null;
    target.imgScreenShootResult = null;
    target.imgCast = null;
    target.castControlView = null;
    target.castImgNext = null;
    target.castTxtChooseSeason = null;

    // Removing listeners detaches the listener objects, which hold this binding and the activity,
    // from the views.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewImgSetting.setOnClickListener(null);
    viewImgSetting = null;
    viewChooseSeason.setOnClickListener(null);
    viewChooseSeason = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewRlScreenShoot.setOnClickListener(null);
    viewRlScreenShoot = null;
    viewImgScreenShoot.setOnClickListener(null);
    viewImgScreenShoot = null;
    viewCast.setOnClickListener(null);
    viewCast = null;
    viewCastImgNext.setOnClickListener(null);
    viewCastImgNext = null;
    viewCastChooseSeason.setOnClickListener(null);
    viewCastChooseSeason = null;
    viewDirectShare.setOnClickListener(null);
    viewDirectShare = null;
    viewShareEdit.setOnClickListener(null);
    viewShareEdit = null;
  }
}
