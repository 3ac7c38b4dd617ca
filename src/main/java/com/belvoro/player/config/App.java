/*
 * Android Application subclass that sets up the app's libraries each time a process starts.
 * onCreate first stores the instance for the static getInstance accessor and starts push in every
 * process. It then stops unless the current process is named after the package; only that process
 * runs the remaining init helpers, in a fixed sequence. Each private init method wraps one library
 * or helper, and the refresh-layout and one-key-login setup hand off to the HeaderCreator,
 * FooterCreator and InitCallback classes in this package.
 */
package com.belvoro.player.config;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDexApplication;

import com.bilibili.boxing.BoxingCrop;
import com.bilibili.boxing.BoxingMediaLoader;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.belvoro.player.R;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.utils.DeviceUtils;
import com.belvoro.player.utils.image.ImageCropper;
import com.belvoro.player.utils.image.ImageLoader;
import com.belvoro.player.utils.push.CommonUtils;
import com.belvoro.player.utils.push.PlayerSettings;
import com.belvoro.player.utils.push.PushManager;
import com.belvoro.player.utils.push.ShareHelper;
import com.belvoro.player.utils.push.SkinAdapter;
import com.belvoro.player.widget.media.player.CustomCacheManager;
import com.belvoro.player.widget.media.player.CustomPlayerManager;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sh.sdk.shareinstall.ShareInstall;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.zhangyf.loadmanagerlib.LoadManager;

import java.util.List;

import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;
import skin.support.app.SkinCardViewInflater;
import skin.support.constraint.app.SkinConstraintViewInflater;
import skin.support.design.app.SkinMaterialViewInflater;
import skin.support.utils.Slog;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class App extends MultiDexApplication {
    /**
     * Set in onCreate before any other setup, so getInstance returns null only if it is read
     * before the Application has been created.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    /**
     * Registers the project's image loader and cropper with Boxing's singletons so its picker
     * screens use them.
     */
    private void initBoxing() {
        // 初始化图库
        BoxingMediaLoader.getInstance().init(new ImageLoader());
        // 初始化裁剪工具
        BoxingCrop.getInstance().init(new ImageCropper());
    }

    /**
     * Lint's missing-permission warning is suppressed here; the method makes no permission check
     * of its own before calling DeviceUtils.init.
     */
    @SuppressLint("MissingPermission")
    private void initLocation() {
        DeviceUtils.init();
    }

    private void initDatabase() {
        // The returned value is discarded; the call is made only so the DAO singleton is built
        // during startup.
        DaoManager.getInstance();
    }

    private void initUtils() {
        CommonUtils.init(App.this);
    }

    private void initOther() {
        ShareHelper.initShareSdk(App.this);
    }

    private void initLog() {
        // Logging and console output follow Urls.DEBUG, which is a compile-time false, so both
        // stay off; the border decoration is switched on regardless.
        LogUtils.getConfig()
                .setLogSwitch(Urls.DEBUG)
                .setConsoleSwitch(Urls.DEBUG)
                .setBorderSwitch(true);
    }

    private void initLoadManager() {
        // Each argument is the layout for a different state (loading, retry, empty), so swapping
        // their positions would show the wrong view for a state.
        LoadManager.init(R.layout.layout_loading,
                R.layout.layout_retry,
                R.layout.layout_empty);
    }

    private void initVideoPlayer() {
        // On API 16 and above the custom player core and cache manager replace the library
        // defaults; on older devices the default IJK player stays and only its log output is
        // silenced.
        if (Build.VERSION.SDK_INT >= 16) {
            //使用自定义的播放内核
            PlayerFactory.setPlayManager(CustomPlayerManager.class);
            //使用自定义的缓存管理
            CacheFactory.setCacheManager(CustomCacheManager.class);
        } else {
            IjkPlayerManager.setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT);
        }
    }

    private void initOneKeyLogin() {
        // The app id comes from a string resource, and the init result is reported to
        // InitCallback.
        OneKeyLoginManager.getInstance()
                .init(App.this,
                        getString(R.string.shanyan_appId),
                        new InitCallback(this));
    }

    private void initMonitor() {
        // 初始化push
        PushManager.initPush(this);
    }

    private void initShareInstall() {
        ShareInstall shareInstall = ShareInstall.getInstance();
        shareInstall.init(App.this);
    }

    private void initSkin() {
        // Skin support is set up without an Activity, with SkinAdapter as the strategy and one
        // inflater per widget family (AppCompat, Material, ConstraintLayout, CardView); loadSkin
        // is called only after all inflaters are added.
        SkinCompatManager.withoutActivity(this)            //初始化全局换肤
                .addStrategy(new SkinAdapter())
                .addInflater(new SkinAppCompatViewInflater())
                .addInflater(new SkinMaterialViewInflater()) //MaterialDesign 控件换肤
                .addInflater(new SkinConstraintViewInflater()) //ConstraintLayout 换肤
                .addInflater(new SkinCardViewInflater())
                .loadSkin();
        Slog.DEBUG = true;
    }

    /**
     * Header and footer creators are static defaults on SmartRefreshLayout, so they have to be in
     * place before any refresh layout is built; setting them in onCreate does that.
     */
    private void initRefreshLayout() {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new HeaderCreator(this));
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new FooterCreator(this));
    }

    private void initHook() {
    }

    /**
     * 判断当前进程是否属于目标进程
     *
     * @return true表示是，false表示否
     */
    private boolean isMainProcess() {
        // Finds this process's pid among the running app processes and counts it as the main
        // process only when that entry's name equals the package name, ignoring case; separately
        // named processes, conventionally "package:name", fail the test.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            try {
                if (processInfo.pid == pid && getPackageName().equalsIgnoreCase(processInfo.processName)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // No matching entry means a secondary process, so onCreate skips the full setup.
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before anything else so getInstance already works during every later init step,
        // in secondary processes too.
        instance = this;

        // Push starts before the process check, so it is initialised in every process of the app,
        // not just the main one.
        initMonitor();

        // 判断非主进程时，不再进行额外的初始化
        if (!isMainProcess()) {
            return;
        }

        // utilcode's Utils is set up first, ahead of the LogUtils configuration in initLog.
        Utils.init(this);
        initLog();
        initLocation();
        initDatabase();
        // Passes the static instance, which equals this at this point.
        PlayerSettings.init(instance);
        initOther();
        initUtils();
        initSkin();
        initRefreshLayout();
        initBoxing();
        initLoadManager();
        initVideoPlayer();
        initOneKeyLogin();
        initShareInstall();
        initHook();
    }
}
