/*
 * Checks for a newer app version when the service starts. onStartCommand sends the device and
 * channel to the version API, and AppVersionObserver brings the answer back to onVersionChecked.
 * That method shows the upgrade dialog on the top activity when the server's version is higher and
 * the time rules allow it. Every path ends in stopSelf, either there or in the observer on an API
 * error.
 */
package com.belvoro.player.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.fragment.app.FragmentActivity;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.AppInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.utils.push.ActivityStack;
import com.belvoro.player.fragment.dialog.AppUpgradeDiglog;

/**
 * 检查新版本: 服务器版本高于当前版本时在当前页面弹出升级对话框, 确认后打开应用市场。
 * 非强制更新一天最多提示一次。检查完服务即结束。
 */
public class AppUpgradeService extends Service {
    /**
     * The running app's version, which isNewer compares against the server's cVersion.
     */
    private static final String APP_VERSION = "2.18.2";
    /**
     * 24 hours in milliseconds (86,400,000). A non-forced upgrade is offered again only after this
     * long.
     */
    private static final long SHOW_INTERVAL = 24 * 60 * 60 * 1000L;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RequestModel model = new RequestModel();
        model.put("device", 2);
        model.put("channel", ViewUtils.getChannelName());
        ApiClient.getInstance().checkAppVersion(model.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new AppVersionObserver(this));
        // START_NOT_STICKY means the system does not restart the service if it is killed
        // mid-check; the next explicit start checks again.
        return START_NOT_STICKY;
    }

    void onVersionChecked(AppInfoModel info) {
        if (info != null && isNewer(info.getCVersion(), APP_VERSION)) {
            // The time of the last shown dialog is read from the dialogShowRecordStore
            // preferences.
            long lastShow = new Preferences().openDefaultPrefs("dialogShowRecordStore").getLong("app_upgrade_last_show_record");
            Activity top = ActivityStack.getInstance().getTopActivity();
            // A forced update skips the time limit. Either way, the top activity must be a
            // FragmentActivity that is not finishing, because the dialog needs its support
            // FragmentManager.
            if ((info.isMustUpdate() || System.currentTimeMillis() - lastShow > SHOW_INTERVAL)
                    && top instanceof FragmentActivity && !top.isFinishing()) {
                AppUpgradeDiglog dialog = AppUpgradeDiglog.newInstance(info, true);
                dialog.setConfirmListener(new UpgradeConfirmListener(top));
                dialog.show(((FragmentActivity) top).getSupportFragmentManager(), AppUpgradeDiglog.TAG);
            }
        }
        // Runs whether or not a dialog was shown, so the service never outlives one check.
        stopSelf();
    }

    /**
     * 逐段比较版本号, 如 2.19.0 比 2.18.2 新
     */
    static boolean isNewer(String version, String current) {
        // A null server version never counts as newer.
        if (version == null) {
            return false;
        }
        String[] a = version.trim().split("\\.");
        String[] b = current.split("\\.");
        // Missing parts count as 0. Comparing 2.19.0 with 2.18.2 gives 2=2, then 19>18, so true.
        // Comparing 2.18 with 2.18.2 gives 0<2 at the third part, so false. Equal versions fall
        // through to false.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseInt(a[i]) : 0;
            int y = i < b.length ? parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    /**
     * A part that is not a number, such as "2-beta", counts as 0 and does not throw.
     */
    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
