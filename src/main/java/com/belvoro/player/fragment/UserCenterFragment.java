/*
 * Shows the signed-in user's profile tab: nickname, avatar, membership text, account safety level,
 * unread badges, a banner, and grids of watch records, collections and cached items. bindEvents
 * builds the adapters and sends the first requests, and loadData wires up the banner and the
 * scroll container. onShow refreshes the data each time the tab is shown, and onResume calls it
 * when the home activity's mine tab is selected. EventBus events, registered in getLayoutId and
 * removed in onDestroyView, either refresh at once or set flags that the next onShow consumes. An
 * avatar change goes from the picker to onActivityResult, then to onShow, then to compression and
 * upload.
 */
package com.belvoro.player.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.belvoro.player.R;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.SearchMovieActivity;
import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.activity.usercenter.AboutUsActivity;
import com.belvoro.player.activity.usercenter.FeedbackRecordActivity;
import com.belvoro.player.activity.usercenter.GiftCardExchangeUserActivity;
import com.belvoro.player.activity.usercenter.MessageCenterActivity;
import com.belvoro.player.activity.usercenter.MineCacheTaskActivity;
import com.belvoro.player.activity.usercenter.MineCollectActivity;
import com.belvoro.player.activity.usercenter.RentPayActivity;
import com.belvoro.player.activity.usercenter.ScanActivity;
import com.belvoro.player.activity.usercenter.SettingActivity;
import com.belvoro.player.activity.usercenter.SkinsListActivity;
import com.belvoro.player.activity.usercenter.WatchRecordActivity;
import com.belvoro.player.adapter.CacheAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.MovieListAdapter3;
import com.belvoro.player.adapter.UserRecordAdapter;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.config.App;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.config.Urls;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.FlagRecordModel;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.http.ResponseMapper;
import com.belvoro.player.manager.CollectCacheManager;
import com.belvoro.player.manager.PlayerCacheManager;
import com.belvoro.player.model.FileUploadStatusModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.UserCenterActivityModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ImageCompress;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.BannerLayout;
import com.belvoro.player.widget.LinearItemView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are injected by ButterKnife, so none of the bound fields may be touched before binding or
 * after the view is destroyed.
 */
public class UserCenterFragment extends BaseTabFragment {
  @BindView(R.id.img_portrait)
  ImageView imgPortrait;

  @BindView(R.id.txt_name)
  TextView txtName;

  @BindView(R.id.txt_unread)
  TextView txtUnread;

  @BindView(R.id.txt_monthly_rent)
  TextView txtMonthlyRent;

  @BindView(R.id.txt_unread_message)
  TextView txtUnreadMsg;

  @BindView(R.id.ll_record)
  public LinearItemView llRecord;

  @BindView(R.id.ll_collection)
  public LinearItemView llCollection;

  @BindView(R.id.ll_cache)
  public LinearItemView llCache;

  @BindView(R.id.recycler_record)
  RecyclerView recyclerRecord;

  @BindView(R.id.recycler_collection)
  RecyclerView recyclerCollection;

  @BindView(R.id.recycler_cache)
  RecyclerView recyclerCache;

  @BindView(R.id.img_bg)
  ImageView imgBg;

  @BindView(R.id.img_single_banner)
  ImageView imgSingleBanner;

  @BindView(R.id.banner_view)
  BannerLayout bannerView;

  @BindView(R.id.view_notify_setting)
  View notifySetting;

  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;

  @BindView(R.id.rl_top)
  RelativeLayout rlTop;

  @BindView(R.id.txt_account_safe_level)
  TextView txtAccountSafeLevel;

  @BindView(R.id.ll_vip)
  LinearLayout llVip;

  @BindView(R.id.ll_coupons)
  LinearLayout llCoupons;

  @BindView(R.id.ll_message)
  LinearLayout llMessage;

  @BindView(R.id.ll_theme)
  LinearLayout llTheme;

  /**
   * The three grid adapters are created in bindEvents, so onShow must not run before bindEvents.
   */
  private UserRecordAdapter recordAdapter;
  private MovieListAdapter3 collectionAdapter;
  private CacheAdapter cacheAdapter;

  /**
   * Path of the cropped avatar image set in onActivityResult; an empty string means there is
   * nothing to upload.
   */
  String selectedImagePath;
  /**
   * Holds a uuid that openModelByUuid could not resolve because activityModels had not been loaded
   * yet; it is set to an empty string once a lookup runs on a loaded list.
   */
  String pendingUuid;
  /**
   * Read by the single banner click and by openModelByUuid; while ListUtils reports it empty,
   * those clicks do nothing and uuid lookups are deferred.
   */
  List<UserCenterActivityModel> activityModels;

  private boolean pendingInit = false;
  /**
   * Set by EventBus events and cleared by onShow after page 1 is reloaded, so several events
   * before one show cause only one reload.
   */
  private boolean collectionNeedsRefresh = false;
  private boolean recordNeedsRefresh = false;
  /**
   * Makes the very first onResume return early; only later resumes may call onShow.
   */
  private boolean firstResume = true;
  //首次加载是否已触发
  private boolean userInfoLoaded = false;

  /**
   * Set when the picker returns an image, so that the upload starts from onShow rather than from
   * onActivityResult.
   */
  private boolean avatarPending = false;

  @Override
  protected void initViews() {

  }

  //满足屏幕条件时显示VIP入口，并把顶部入口改为1:1比例
  private void adjustVipLayout() {
    // Both screen checks must pass; otherwise the VIP entry keeps its layout visibility and the
    // other entries keep their ratios. Each layoutParams null check skips only that entry, and
    // requestLayout on the shared parent makes the changed ratios and margin take effect.
    if (ViewUtils.isFullScreen() && ViewUtils.hasNotch()) {
      llVip.setVisibility(View.VISIBLE);
      ConstraintLayout.LayoutParams layoutParams =
          (ConstraintLayout.LayoutParams) llVip.getLayoutParams();
      if (layoutParams != null) {
        layoutParams.dimensionRatio = "1:1";
      }

      ConstraintLayout.LayoutParams messageLayoutParams =
          (ConstraintLayout.LayoutParams) llMessage.getLayoutParams();
      if (messageLayoutParams != null) {
        messageLayoutParams.dimensionRatio = "1:1";
        messageLayoutParams.setMargins(DensityUtils.dp2px(context, 10.0F), 0, 0, 0);
      }

      ConstraintLayout.LayoutParams couponsLayoutParams =
          (ConstraintLayout.LayoutParams) llCoupons.getLayoutParams();
      if (couponsLayoutParams != null) {
        couponsLayoutParams.dimensionRatio = "1:1";
      }

      ConstraintLayout.LayoutParams themeLayoutParams =
          (ConstraintLayout.LayoutParams) llTheme.getLayoutParams();
      if (themeLayoutParams != null) {
        themeLayoutParams.dimensionRatio = "1:1";
      }

      llVip.getParent().requestLayout();
    }
  }

  /**
   * Only starts compression. The result goes to UserPortraitCompressCallback, which is registered
   * on the shared ImageCompress instance before the compress call so that it can receive the
   * result; onDestroyView clears it again.
   */
  private void uploadAvatar() {
    if (TextUtils.isEmpty(selectedImagePath)) {
      return;
    }
    ImageCompress.getInstance().setListener(new UserPortraitCompressCallback(this));
    Map map = new HashMap<>();
    map.put("file", selectedImagePath);
    ImageCompress.getInstance().compressMapWithDefaults(map);
  }

  /**
   * Sends the stored last-open time for this user's id, or a fixed default when none is stored, so
   * the server can count pushed movies after it. Nothing is sent when no user is logged in.
   */
  private void loadMessageRecords() {
    UserEntity userEntity = DaoManager.getLoginUser();
    if (userEntity == null) {
      return;
    }

    String id = userEntity.getUserId();
    Preferences spf = new Preferences().openDefaultPrefs("messageOpenRecord");

    String dateTime = spf.getStringWithDefault(id, "2019-06-16 00:00:00");
    RequestModel model = new RequestModel();
    model.put("time", dateTime);
    ApiClient.getService()
             .getPushMovieNum(model.getPriParams())
             .compose(RxSchedulers.applySchedulers())
             .subscribe(new PushMovieNumCallback(this, this));
  }

  /**
   * Uses only the locally stored login user, so it shows cached values immediately without waiting
   * for the network.
   */
  private void refreshUserInfo() {
    UserEntity user = DaoManager.getLoginUser();
    if (user == null) {
      return;
    }
    //刷新头像和昵称
    txtName.setText(user.getNickname());
    ImageLoader2.displayCircle(user.getAvatar(), imgPortrait, context);

    //刷新会员到期时间
    SpannableStringBuilder builder = new SpannableStringBuilder();
    // Types 0 and 1 show the same text: a fixed VIP label when isForever is 1, otherwise the
    // formatted expire time followed by the member and expire strings. Type 2 shows the member and
    // has-expired strings, types 3 to 5 show fixed labels, and a null or other type leaves the
    // text empty.
    if (user.getVipType() != null && user.getVipType() == 0) {
      if (user.getIsForever() != null && user.getIsForever() == 1) {
        builder.append("VIP会员");
      } else {
        builder.append(TimeUtils.formatDate(user.getExpireTime()));
        builder.append(getString(R.string.str_member));
        builder.append(getString(R.string.expire));
      }
    } else if (user.getVipType() != null && user.getVipType() == 1) {
      if (user.getIsForever() != null && user.getIsForever() == 1) {
        builder.append("VIP会员");
      } else {
        builder.append(TimeUtils.formatDate(user.getExpireTime()));
        builder.append(getString(R.string.str_member));
        builder.append(getString(R.string.expire));
      }
    } else if (user.getVipType() != null && user.getVipType() == 2) {
      builder.append(getString(R.string.str_member));
      builder.append(getString(R.string.hasexpire));
    } else if (user.getVipType() != null && user.getVipType() == 3) {
      builder.append("尊贵的钻石VIP会员");
    } else if (user.getVipType() != null && user.getVipType() == 4) {
      builder.append("尊贵的黄金VIP会员");
    } else if (user.getVipType() != null && user.getVipType() == 5) {
      builder.append("尊贵的铂金VIP会员");
    }

    txtMonthlyRent.setText(builder);

    //刷新提醒设置开关
    FlagRecordModel flagRecord = DaoManager.syncUserActionRecord(user);
    // The notify setting indicator is made invisible only when all five flags are true; if any one
    // of them is false it stays visible.
    boolean flag = flagRecord.getEnabled() && flagRecord.getHidden()
        && flagRecord.getLocked() && flagRecord.getPinned()
        && flagRecord.getSynced();
    notifySetting.setVisibility(flag ? View.INVISIBLE : View.VISIBLE);

    //刷新账号安全度设置
    int i = 0;
    // Each bound method adds one: mobile, WeChat, QQ. For example, a mobile number plus WeChat
    // gives 2 and shows the middle level, 0 or 1 gives low, and all 3 gives high.
    if (!TextUtils.isEmpty(user.getMobile())) i++;
    if (user.getWechatBind() != null && user.getWechatBind() > 0) i++;
    if (user.getQqBind() != null && user.getQqBind() > 0) i++;
    if (i <= 1) {
      txtAccountSafeLevel.setText("账号安全度低");
      txtAccountSafeLevel.setTextColor(ContextCompat.getColor(context, R.color.C_F24024));
      txtAccountSafeLevel.setBackgroundResource(R.drawable.bg_shape_account_safe_low);
    } else if (i < 3) {
      txtAccountSafeLevel.setText("账号安全度中");
      txtAccountSafeLevel.setTextColor(ContextCompat.getColor(context, R.color.C_00A89D));
      txtAccountSafeLevel.setBackgroundResource(R.drawable.bg_shape_account_safe_middle);
    } else {
      txtAccountSafeLevel.setText("账号安全度高");
      txtAccountSafeLevel.setTextColor(ContextCompat.getColor(context, R.color.C_DBB27F));
      txtAccountSafeLevel.setBackgroundResource(R.drawable.bg_shape_account_safe_high);
    }
  }

  /**
   * Requests the user center activity list. The callback receives this fragment, which is how
   * activityModels and pending uuid lookups can be served later.
   */
  private void loadUserInfo() {
    RequestModel model = new RequestModel();
    ApiClient.getService()
             .getUserCenterActivities(model.getPriParams())
             .compose(RxSchedulers.applySchedulers())
             .subscribe(new UserCenterActivityCallback(this, this));
  }

  /**
   * INVISIBLE rather than GONE keeps the badge's space in the layout, so the surrounding views do
   * not move when the count drops to zero.
   */
  private void updateUnreadCount() {
    if (AppConfig.getInstance().unreadCount > 0) {
      txtUnread.setVisibility(View.VISIBLE);
      txtUnread.setText(String.valueOf(AppConfig.getInstance().unreadCount));
    } else {
      txtUnread.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * The badge shows the sum of the two counts; for example, 2 messages and 3 notices show "5". It
   * appears if either count is positive.
   */
  final void updateUnreadMessageCount() {
    if (AppConfig.getInstance().unreadMessageCount > 0 || AppConfig.getInstance().unreadNoticeCount > 0) {
      txtUnreadMsg.setVisibility(View.VISIBLE);
      txtUnreadMsg.setText(String.valueOf(
          AppConfig.getInstance().unreadMessageCount + AppConfig.getInstance().unreadNoticeCount));
    } else {
      txtUnreadMsg.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Requires selectedImagePath to be set and returns silently otherwise. The image is sent as the
   * multipart part "file", and every private request parameter, including type 5 and name "file",
   * is turned into its own form text part.
   */
  final void uploadAvatarFile() {
    if (TextUtils.isEmpty(selectedImagePath)) {
      return;
    }
    File file = new File(selectedImagePath);
    RequestBody body = RequestBody.create(MultipartBody.FORM, file);
    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
    RequestModel model = new RequestModel();
    model.put("type", 5);
    model.put("name", "file");
    //把公共参数逐个转成表单字段
    Map map = new HashMap<>();
    for (Map.Entry entry : model.getPriParams().entrySet()) {
      map.put(entry.getKey(), RequestBody.create(MultipartBody.FORM, entry.getValue().toString()));
    }
    // The response is mapped to FileUploadStatusModel and then chained through
    // UserAvatarUploadMapper into a follow-up request, so the final callback runs only after both
    // steps succeed.
    ApiClient.getService()
             .uploadFile(Urls.getBaseUrl() + "index.php?m=common&c=common&a=upOnePhoto", map, part)
             .map(new ResponseMapper<FileUploadStatusModel>())
             .flatMap(new UserAvatarUploadMapper(this))
             .compose(RxSchedulers.applySchedulers())
             .subscribe(new UserPortraitUpdateCallback(this, this));
  }

  /**
   * Registers for EventBus here, before the view exists; the matching unregister is in
   * onDestroyView, so the two stay paired per view lifecycle.
   */
  @Override
  public int getLayoutId() {
    EventBus.getDefault().register(this);
    return R.layout.frag_user_center;
  }

  @Override
  protected void bindEvents() {
    // Pushes the top bar below the status bar before the VIP layout is adjusted.
    com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(rlTop);
    adjustVipLayout();

    recordAdapter = new UserRecordAdapter(this);
    // Spacing is 8dp for records and 5dp for collections and cache, with no edge spacing. Nested
    // scrolling is turned off so that the grids move with the outer scroll container instead of
    // scrolling on their own.
    recyclerRecord.addItemDecoration(
        new GridSpacingDecoration().setSpacing(DensityUtils.dp2px(context, 8.0F)).setEdgeSpacing(0));
    recyclerRecord.setAdapter(recordAdapter);
    recyclerRecord.setNestedScrollingEnabled(false);

    collectionAdapter = new MovieListAdapter3(this);
    recyclerCollection.addItemDecoration(
        new GridSpacingDecoration().setSpacing(DensityUtils.dp2px(context, 5.0F)).setEdgeSpacing(0));
    recyclerCollection.setAdapter(collectionAdapter);
    recyclerCollection.setNestedScrollingEnabled(false);

    cacheAdapter = new CacheAdapter(this);
    recyclerCache.addItemDecoration(
        new GridSpacingDecoration().setSpacing(DensityUtils.dp2px(context, 5.0F)).setEdgeSpacing(0));
    recyclerCache.setAdapter(cacheAdapter);
    recyclerCache.setNestedScrollingEnabled(false);

    // Both requests run here and again on every onShow, so the first screen already starts loading
    // before the tab is shown.
    ApiRequests.fetchUserInfo(this);

    loadMessageRecords();
  }

  @Override
  public void loadData() {
    bannerView.setOnBannerItemClickListener(new UserCenterBannerClickListener(this));
    bannerView.setImageLoader(new BannerLayout.ImageLoader() {
      @Override
      public void displayImage(Context context, String url, ImageView imageView) {
        ImageLoader2.display(url, imageView, context);
      }
    });

    // Pure scroll mode with refresh and load-more disabled leaves only the container's scroll
    // motion, which UserCenterHeaderScrollListener observes.
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setEnablePureScrollMode(true);

    refreshLayout.setOnMultiPurposeListener(new UserCenterHeaderScrollListener(this));
  }

  @Override
  public void onShow() {

    // The order matters: cached user data is drawn first, then fresh user info and the message
    // count are requested.
    refreshUserInfo();
    ApiRequests.fetchUserInfo(this);
    loadMessageRecords();

    // The activity list and page 1 of records and collections are loaded once per fragment
    // instance; later shows reload them only when an event has set the matching flag.
    if (!userInfoLoaded) {
      userInfoLoaded = true;
      loadUserInfo();
      recordAdapter.loadPage(1);
      collectionAdapter.loadPage(1);
    }

    if (recordNeedsRefresh) {
      if (recordAdapter != null) {
        recordAdapter.loadPage(1);
      }
      recordNeedsRefresh = false;
    }

    if (collectionNeedsRefresh) {
      if (collectionAdapter != null) {
        collectionAdapter.loadPage(1);
      }
      collectionNeedsRefresh = false;
    }
    // The upload is started here, after the picker has closed and the tab is visible again, and
    // the flag is cleared so that it runs only once per picked image.
    if (avatarPending) {
      uploadAvatar();
      avatarPending = false;
    }
    // Cached items are reloaded on every show, unlike the other grids.
    cacheAdapter.loadCacheItems();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Request code 15 matches the one passed to Boxing in onImgPortraitClicked. Results with other
    // codes, or that are not RESULT_OK, are ignored.
    if (requestCode == 15 && resultCode == Activity.RESULT_OK) {
      List<BaseMedia> pathList = Boxing.getResult(data);
      // An empty result clears the path without setting avatarPending, so no upload follows.
      // Otherwise only the first picked item is used.
      if (ListUtils.isEmpty(pathList)) {
        selectedImagePath = "";
      } else {
        selectedImagePath = pathList.get(0).getPath();
        avatarPending = true;
      }
    }
  }

  @OnClick(R.id.btn_recharge)
  public void onBtnRechargeClicked() {
    // The statistics record is saved before the payment screen opens, so the click is recorded
    // even if the new screen fails.
    DaoManager.saveJsonRecord(StatisticsParams.create("scene_id", "12.1", "type", "3"));
    RentPayActivity.start(context);
  }

  @Override
  public void onDestroyView() {
    EventBus.getDefault().unregister(this);
    // Clears this fragment's compress callback from the shared ImageCompress instance so that it
    // is not called after the view is gone.
    ImageCompress.getInstance().setListener(null);
    super.onDestroyView();
  }

  @OnClick(R.id.img_portrait)
  public void onImgPortraitClicked() {
    // Single image mode with camera entry. The crop target is a new timestamp-named .jpg in the
    // Boxing cache dir, cropped to a 1:1 ratio.
    BoxingConfig boxingConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
    boxingConfig.needCamera(R.drawable.ic_boxing_camera_white);

    String cacheDir = BoxingFileHelper.getCacheDir(context);
    // Without a usable cache dir the crop has nowhere to write, so the picker is not opened and a
    // storage toast is shown.
    if (TextUtils.isEmpty(cacheDir)) {
      Toast.makeText(App.getInstance(), R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
      return;
    }

    Uri destUri = new Uri.Builder()
        .scheme("file")
        .appendPath(cacheDir)
        .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
        .build();

    BoxingCropOption cropOption = new BoxingCropOption(destUri);
    cropOption.aspectRatio(1.f, 1.f);
    boxingConfig.withCropOption(cropOption);

    // Started from the fragment so that the result comes back to this onActivityResult with
    // request code 15.
    Boxing.of(boxingConfig).withIntent(context, BoxingActivity.class).start(this, 15);
  }

  @OnClick(R.id.img_scan)
  public void onImgScanClicked() {
    ScanActivity.start(context);
  }

  @OnClick(R.id.img_search)
  public void onImgSearchClicked(View view) {
    SearchMovieActivity.start(context, view);
  }

  @OnClick(R.id.img_setting)
  public void onImgSettingClicked() {
    SettingActivity.start(context);
  }

  @OnClick(R.id.img_single_banner)
  public void onImgSingleBannerClicked() {
    // Opens the first activity model, and does nothing while the list is empty or not loaded.
    if (ListUtils.isNotEmpty(activityModels)) {
      UserCenterActivityModel activityModel = activityModels.get(0);
      WebViewActivity.start(context, activityModel.getH5Url(), 1, activityModel);
    }

  }

  @OnClick(R.id.ll_about)
  public void onLlAboutClicked() {
    AboutUsActivity.start(context);
  }

  @OnClick(R.id.ll_cache)
  public void onLlCacheClicked() {
    MineCacheTaskActivity.start(context);
  }

  @OnClick(R.id.ll_collection)
  public void onLlCollectionClicked() {
    MineCollectActivity.start(context);
  }

  @OnClick(R.id.ll_comment)
  public void onLlCommentClicked() {
    FeedbackRecordActivity.start(context);
  }

  @OnClick(R.id.ll_coupons)
  public void onLlCouponsClicked() {
    GiftCardExchangeUserActivity.start(context);
  }

  @OnClick(R.id.ll_fqa)
  public void onLlFqaClicked() {
    // The FAQ url comes from the "appConfigStore" preferences under "fqa_url" and is passed on as
    // stored.
    String fqaUrl = new Preferences().openDefaultPrefs("appConfigStore").getString("fqa_url");
    WebViewActivity.start(context, fqaUrl);
  }

  @OnClick(R.id.ll_message)
  public void onLlMessageClicked() {
    MessageCenterActivity.start(context);
  }

  @OnClick(R.id.ll_record)
  public void onLlRecordClicked() {
    WatchRecordActivity.start(context);
  }

  @OnClick(R.id.ll_theme)
  public void onLlThemeClicked() {
    SkinsListActivity.start(context);
  }

  @Override
  public void onResume() {
    super.onResume();

    // The first resume returns without calling onShow.
    if (firstResume) {
      firstResume = false;
      return;
    }

    // onShow runs only when the host is HomeActivity and its selected tab is the mine tab, so
    // resuming behind another tab does not reload this one.
    boolean isTopFragment = getActivity() instanceof HomeActivity
        && ((HomeActivity) getActivity()).getSelectedTabId() == R.id.tab_mine;
    if (isTopFragment) {
      onShow();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateValue(Bundle args) {
    // Each id is checked on its own and runs on the main thread because of ThreadMode.MAIN. Id 9
    // redraws user info at once, and ids 6 and 12 only clear a cache and set a flag for the next
    // onShow.
    int eventId = EventFactory.getEventId(args);
    if (eventId == 9) {
      refreshUserInfo();
    }

    if (eventId == 6) {
      CollectCacheManager.getInstance().clear();
      collectionNeedsRefresh = true;
    }

    if (eventId == 12) {
      PlayerCacheManager.getInstance().clear();
      recordNeedsRefresh = true;
    }

    // Id 13 refreshes the home activity's badge when hosted there, then this fragment's two
    // badges.
    if (eventId == 13) {
      //尝试更新未读标记
      if (getActivity() instanceof HomeActivity) {
        ((HomeActivity) getActivity()).refreshUnreadBadge();
      }
      updateUnreadCount();
      updateUnreadMessageCount();
    }
  }

  /**
   * With activityModels loaded, every model whose uuid matches opens a web page, since the loop
   * does not stop at the first match. An empty uuid opens nothing and leaves pendingUuid as it is.
   * With no models loaded, the uuid is stored in pendingUuid and the activity list is requested.
   */
  public void openModelByUuid(String uuid) {
    if (ListUtils.isNotEmpty(activityModels)) {
      if (!TextUtils.isEmpty(uuid)) {
        for (int i = 0; i < activityModels.size(); i++) {
          if (uuid.equals(activityModels.get(i).getUuid())) {
            UserCenterActivityModel activityModel = activityModels.get(i);
            WebViewActivity.start(context, activityModel.getH5Url(), 1, activityModel);
          }
        }
        pendingUuid = "";
      }
    } else {
      pendingUuid = uuid;
      loadUserInfo();
    }
  }

  @Override
  public void onHide() {

  }
}
