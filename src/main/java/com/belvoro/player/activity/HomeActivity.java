/*
 * Main tabbed screen. initData creates or restores four fragments in one container, lets
 * tabSelector show one per tab, and then runs launch tasks: a guide overlay or announcement, a
 * launch statistics record, download resumption, an update check and Shareinstall deep-link
 * handling. Intent type 24 selects a tab, and type 27 stores Shareinstall parameters in AppConfig
 * for handleShareInstallRecord. Location is reported only after HomeLocationPermissionHelper
 * reports the permissions granted.
 */
package com.belvoro.player.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.huawei.android.hms.agent.HMSAgent;
import com.belvoro.player.R;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.config.App;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.fragment.CategoryTabFragment;
import com.belvoro.player.fragment.InsightFragment;
import com.belvoro.player.fragment.MovieHomeFragment;
import com.belvoro.player.fragment.UserCenterFragment;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.service.AppUpgradeService;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.LocationHelper;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.utils.push.ActivityStack;
import com.belvoro.player.utils.push.ShareTemplateManager;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.AnnouncementHelper;
import com.belvoro.player.widget.GuideView;
import com.belvoro.player.widget.SingleSelectGroup;
import com.belvoro.player.widget.TabMenu;
import com.belvoro.player.widget.media.FloatingLoadingWindow;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class HomeActivity extends BaseActivity {
    @BindView(R.id.tab_movie)
    TabMenu tabMovie;
    @BindView(R.id.tab_category)
    TabMenu tabCategory;
    @BindView(R.id.tab_find)
    TabMenu tabFind;
    @BindView(R.id.tab_mine)
    TabMenu tabMine;
    @BindView(R.id.txt_unread_num)
    TextView txtUnreadNum;

    /**
     * Package-visible so HomeTabSelectListener2 can refresh them. initData either creates them or
     * looks them up by tag after the activity is recreated.
     */
    MovieHomeFragment homeFragment;
    CategoryTabFragment categoryFragment;
    InsightFragment insightFragment;
    UserCenterFragment userCenterFragment;

    /**
     * Null until initData runs, so selectTab, getSelectedTabId, onNewIntent and onResume all check
     * it first.
     */
    private SingleSelectGroup<TabMenu> tabSelector;
    /**
     * Created in initViews and attached to tabSelector in initData. If it were still null at that
     * point, no selection callback would be set.
     */
    private SingleSelectGroup.OnItemSelectListener<TabMenu> tabSelectedListener;

    @Override
    protected int getLayoutId() {
        return R.layout.act_home;
    }


    /**
     * 首页欢迎公告
     */
    private AnnouncementHelper guideHelper;

    /**
     * Time in milliseconds of the back press that showed the exit toast. The initial 0 makes the
     * first press always show the toast.
     */
    private long lastBackPressTime = 0;
    public static void start(Context context) {
        start(context, false);
    }

    /**
     * Acts only on Huawei or Honor brands. It asks the launcher's badge content provider to show
     * unreadCount. Any exception is logged and swallowed, so a launcher without that provider has
     * no effect on the caller.
     */
    public void updateBadgeCount(int unreadCount) {
        if (Build.BRAND.equalsIgnoreCase("huawei") || Build.BRAND.equalsIgnoreCase("honor")) {
            try {
                Bundle extra = new Bundle();
                extra.putString("package", "com.belvoro.mvmplayer");
                extra.putString("class", InitActivity.class.getName());
                extra.putInt("badgenumber", unreadCount);
                getContentResolver().call(
                        Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                        "change_badge", null, extra);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    /**
     * The badge is hidden and cleared only when all three counters are zero or below. Otherwise it
     * shows their sum: for example, 2 messages, 0 activities and 3 notices show "5" and send 5 to
     * the launcher badge.
     */
    public void refreshUnreadBadge() {
        if (AppConfig.getInstance().unreadMessageCount <= 0 && AppConfig.getInstance().unreadActivityCount <= 0 && AppConfig.getInstance().unreadNoticeCount <= 0) {
            txtUnreadNum.setVisibility(View.INVISIBLE);
            updateBadgeCount(0);
        } else {
            txtUnreadNum.setVisibility(View.VISIBLE);
            int total = AppConfig.getInstance().unreadMessageCount + AppConfig.getInstance().unreadActivityCount + AppConfig.getInstance().unreadNoticeCount;
            txtUnreadNum.setText(String.valueOf(total));
            updateBadgeCount(total);
        }
    }

    public void selectTab(int tabId) {
        // Does nothing before initData has built tabSelector.
        if (tabSelector != null) tabSelector.clickById(tabId);
    }

    public static void start(Context context, boolean isFirst) {
        Bundle bundle = new Bundle();
        // The flag is stored under the boolean intent key.
        bundle.putBoolean(context.getString(R.string.intent_key_boolean), isFirst);
        ActivityNavigator.start(context, HomeActivity.class, bundle);
    }


    @Override
    protected void initViews() {
        // Only the listener is created here. initData wires it to tabSelector once the tab views
        // exist.
        tabSelectedListener = new HomeTabSelectListener(this);
    }

    /**
     * 上报启动打点（scene_id=26）
     */
    private void reportAppLaunch() {
        // The record is saved even if a put throws, keeping whatever fields were added before the
        // failure.
        JSONObject data = null;
        try {
            data = new JSONObject();
            data.put("scene_id", "26");
            data.put("identifier", android.os.Build.MODEL);
            data.put("channel", ViewUtils.getChannel());
            data.put("appver", "2.18.2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DaoManager.saveJsonRecord(data);
    }

    /**
     * 处理 Shareinstall 唤起参数，按 a 值打开对应页面。
     * 处理后记录本次参数并清除缓存。
     */
    private void handleShareInstallRecord() {
        // Returns early when no parameters are pending. Parameters come from parseIntent or
        // onNewIntent and are cleared at the end of this method.
        if (TextUtils.isEmpty(AppConfig.getInstance().shareInstallParams)) {
            return;
        }

        // A type 27 intent marks an explicit wake-up, which is handled even when its parameters
        // match the last processed ones. On any other launch, parameters equal to the stored
        // record are skipped, so the same link does not reopen a page on every start.
        boolean fromWakeup = getIntent().getExtras() != null &&
                getIntent().getExtras().getInt(getString(R.string.intent_key_type)) == 27;
        Preferences sharePrefs = new Preferences().openDefaultPrefs("shareinstall_record");
        String lastRecord = sharePrefs.getString("shareinstall_last_succ_record");
        if (!fromWakeup && AppConfig.getInstance().shareInstallParams.equals(lastRecord)) {
            return;
        }

        // 需要处理，解析并跳转
        JSONObject params = null;
        try {
            // If the string is not valid JSON, params stays null. Nothing opens, but the
            // parameters are still recorded and cleared below.
            params = new JSONObject(AppConfig.getInstance().shareInstallParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (params != null) {
            // optInt returns 0 when "a" is missing, and only 1 and 2 open anything. Action 1 opens
            // the movie named by "mid". Action 2 hands "aid" to the user center fragment, which
            // initData has created by the time this runs from there.
            int action = params.optInt("a");
            switch (action) {
                case 1:
                    String movieId = params.optString("mid");
                    MovieDetailActivity.start(activity, movieId, 20);
                    break;

                case 2:
                    String popularUUID = params.optString("aid");
                    if (userCenterFragment != null) {
                        userCenterFragment.openModelByUuid(popularUUID);
                    }
                    break;
            }
        }

        // 落盘记录并清除缓存
        new Preferences().openDefaultPrefs("shareinstall_record")
                .putString("shareinstall_last_succ_record", AppConfig.getInstance().shareInstallParams);
        AppConfig.getInstance().shareInstallParams = "";
    }

    /**
     * 未展示过时，显示首页操作提示蒙层
     */
    private void showHomeGuide() {
        GuideView guideView = new GuideView(activity);
        // The overlay is built only when GuideView reports the "HomeActivity" key as not yet
        // shown. The same key is then passed to show.
        if (!guideView.isShown("HomeActivity")) {

            ImageView topImage = new ImageView(activity);
            topImage.setImageResource(R.mipmap.hint_home_01);
            RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            topParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Dp values go through DensityUtils so the hint images keep their position across
            // screen densities.
            topParams.topMargin = DensityUtils.dp2px(activity, 70);
            guideView.addView(topImage, topParams);

            ImageView bottomImage = new ImageView(activity);
            bottomImage.setImageResource(R.mipmap.hint_home_02);
            RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bottomParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomParams.rightMargin = DensityUtils.dp2px(activity, 15);
            bottomParams.bottomMargin = DensityUtils.dp2px(activity, 36);
            guideView.addView(bottomImage, bottomParams);
            guideView.show(activity, "HomeActivity");
        }
    }


    @Override
    protected void initData() {
        // After a recreation the fragment manager already holds the fragments under their
        // class-name tags. Looking them up avoids adding duplicate copies. Finding the home
        // fragment is taken to mean the other three are there too.
        if (getSupportFragmentManager().findFragmentByTag(MovieHomeFragment.class.getName()) != null) {
            homeFragment = (MovieHomeFragment) getSupportFragmentManager().findFragmentByTag(MovieHomeFragment.class.getName());
            categoryFragment = (CategoryTabFragment) getSupportFragmentManager().findFragmentByTag(CategoryTabFragment.class.getName());
            insightFragment = (InsightFragment) getSupportFragmentManager().findFragmentByTag(InsightFragment.class.getName());
            userCenterFragment = (UserCenterFragment) getSupportFragmentManager().findFragmentByTag(UserCenterFragment.class.getName());
        } else {
            homeFragment = new MovieHomeFragment();
            categoryFragment = new CategoryTabFragment();
            insightFragment = new InsightFragment();
            userCenterFragment = new UserCenterFragment();
            // All four are added in one transaction, and only the home fragment is shown. Tab
            // switching then toggles visibility instead of recreating fragments.
            getSupportFragmentManager()
                    .beginTransaction().add(R.id.container, homeFragment, MovieHomeFragment.class.getName())
                    .add(R.id.container, categoryFragment, CategoryTabFragment.class.getName())
                    .add(R.id.container, insightFragment, InsightFragment.class.getName())
                    .add(R.id.container, userCenterFragment, UserCenterFragment.class.getName())
                    .show(homeFragment).hide(categoryFragment).hide(insightFragment).hide(userCenterFragment)
                    .commit();

        }
        // HomeTabSelectListener2 is the selection group itself. Its onItemClick refreshes the
        // fragment of the tapped tab.
        tabSelector = new HomeTabSelectListener2(this);
        // The movie tab's size flag is copied to the other three so all tabs render alike.
        if (tabMovie.isNeedChangeSize()) {
            tabCategory.setNeedChangeSize(true);
            tabFind.setNeedChangeSize(true);
            tabMine.setNeedChangeSize(true);
        }
        tabSelector.setViews(new TabMenu[]{tabMovie, tabCategory, tabFind, tabMine});
        tabSelector.setOnItemSelectListener(tabSelectedListener);
        // The movie tab is selected first, and its id is recorded in AppConfig as the current tab.
        tabSelector.clickById(tabMovie.getId());
        AppConfig.getInstance().selectedTabId = tabMovie.getId();
        ApiRequests.fetchAppConfig(this);
        guideHelper = new AnnouncementHelper(this);

        // If the guide overlay was shown before, the stored announcement text is shown when
        // present and not yet shown. Otherwise the upgrade service starts. On a launch that shows
        // the guide, neither the announcement nor the upgrade service runs.
        if (new Preferences().openDefaultPrefs("spGuideView").getBoolean("HomeActivity")) {
            //展示过蒙层引导再展示欢迎公告
            if (!TextUtils.isEmpty(new Preferences(App.getInstance()).openDefaultPrefs("appConfigStore").getString("announcement_des")) &&
                    !(AnnouncementHelper.isShown("announcement_last_show_record"))) {
                guideHelper.show();
            } else {
                Intent it = new Intent(activity, AppUpgradeService.class);
                startService(it);
            }
        } else {
            showHomeGuide();
        }

        reportAppLaunch();

        VideoDownloadManager.resumeCacheIfAllowed();
        VideoDownloadManager.scheduleDelayedResume();

        // 华为手机检查更新
        if (ViewUtils.isHuawei()) {
            HMSAgent.checkUpdate(this, null);
        }

        // 处理 Shareinstall 唤起参数
        handleShareInstallRecord();

        ShareTemplateManager shareTemplateManager = new ShareTemplateManager();
        shareTemplateManager.syncTemplates(this);
    }

    /**
     * 解析 Intent 参数，保存 Shareinstall 唤起参数。
     */
    @Override
    protected void parseIntent() {
        // Runs before initData handles the parameters. Only type 27 intents set them; any other
        // type leaves the AppConfig value as it was.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getInt(getString(R.string.intent_key_type))
                == 27) {
            AppConfig.getInstance().shareInstallParams = bundle.getString(
                    getString(R.string.intent_key_data));
        }
    }

    @Override
    protected boolean isStatusBarColorEnabled() {
        // Makes the status bar transparent directly and returns false.
        BarUtils.setStatusBarColor(activity, Color.TRANSPARENT);
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the insight fragment is playing video, back is consumed here and nothing else
            // happens.
            if (insightFragment != null
                    && insightFragment.isAdded()
                    && insightFragment.isVideoPlaying()) {
                return true; // 消费事件，不执行双击退出
            }
            // Only the first ACTION_DOWN counts, so a held key's auto-repeat does not count as a
            // second press. For example, a press at 10000 ms shows the toast. A press at 11500 ms
            // is 1500 ms later and exits. A press at 12500 ms instead would be more than 2000 ms
            // later and show the toast again.
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                if (System.currentTimeMillis()
                        - lastBackPressTime > 2000L) {
                    showToast(R.string.double_click_exit);
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    // The floating loading window is released and reset before finishAll closes
                    // every tracked activity.
                    FloatingLoadingWindow.getInstance().release();
                    FloatingLoadingWindow.getInstance().reset();
                    ActivityStack.getInstance().finishAll();
                }
            }
            // Back is always consumed here, so the default handler never finishes this activity on
            // its own.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets handleShareInstallRecord's getIntent check see this
        // intent's type 27, not the one that first created the activity.
        setIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null
                && bundle.getInt(getString(R.string.intent_key_type)) == 24) {
            // Falls back to the movie tab when no tab id is given.
            int tabId = bundle.getInt(getString(R.string.intent_key_id), tabMovie.getId());
            if (tabSelector != null) {
                tabSelector.clickById(tabId);
            }
        }

        // Shareinstall 唤起参数处理
        if (bundle != null
                && bundle.getInt(getString(R.string.intent_key_type)) == 27) {
            AppConfig.getInstance().shareInstallParams = bundle.getString(getString(R.string.intent_key_data));
            handleShareInstallRecord();
        }
        // After a logout the movie tab is selected again, whatever the intent asked for.
        if (DaoManager.isLoggedOut()) {
            if (tabSelector != null) {
                tabSelector.clickById(tabMovie.getId());
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper matches its own request code and then calls back into the granted or denied
        // method.
        HomeLocationPermissionHelper.onLocationPermissionResult(this, requestCode, grantResults);
    }

    /**
     * 权限已足，实际执行定位
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationPermissionGranted() {
        // Package-visible so HomeLocationPermissionHelper can call it.
        requestLocation(true);
    }

    /**
     * 权限被拒绝
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationPermissionDenied() {
        requestLocation(false);
    }

    /**
     * 获取当前选中的 Tab ID
     *
     * @return 当前选中的 Tab ID，若 tabSelector 未初始化则返回 -1
     */
    public int getSelectedTabId() {
        if (tabSelector != null) {
            return tabSelector.getSelectedId();
        }
        // -1 means initData has not built tabSelector yet.
        return -1;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume records a statistics entry for the current tab: scene 1 for movie, 2 for
        // find, 12 for mine. The category tab records nothing.
        if (tabSelector != null) {
            int selectedId = tabSelector.getSelectedId();
            switch (selectedId) {
                case R.id.tab_movie:
                    // 打点 scene_id=1
                    DaoManager.saveJsonRecord(StatisticsParams.of("scene_id", "1"));
                    break;
                case R.id.tab_find:
                    // 打点 scene_id=2
                    DaoManager.saveJsonRecord(StatisticsParams.of("scene_id", "2"));
                    break;
                case R.id.tab_mine:
                    // 打点 scene_id=12
                    DaoManager.saveJsonRecord(StatisticsParams.of("scene_id", "12"));
                    break;
                default:
                    // 其他 Tab 暂不打点
                    break;
            }
        }
    }

    /**
     * 实际执行定位收集
     */
    private void requestLocation(boolean isGranted) {
        // Without permission nothing is requested. When granted, the callback turns a successful
        // fix into a statistics record.
        if (!isGranted) {
            return;
        }

        LocationHelper.requestLocation(this, new HomeLocationReportListener(this));
    }

}
