/*
 * Runs the settings screen. initData loads the cache size off the main thread, colors the
 * switches, and restores their states from the "VideoPlayerSetting" preferences and from the push
 * state. The change and click handlers write each switch back under the same keys, and each
 * handler reopens preferences if the field is null, so it works even when initData has not run.
 * The WiFi-cache and fingerprint rows ask for confirmation through a dialog before one direction
 * of change. onResume refreshes the account notice dot from the logged-in user's flag record.
 */
package com.belvoro.player.activity.usercenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.FlagRecordModel;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.push.PushManager;
import com.belvoro.player.widget.CommonDialogBuilder;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.biometrics.BiometricsDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import skin.support.content.res.SkinCompatResources;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.linear_clean_cache)
    LinearItemView linearCleanCache;
    @BindView(R.id.linear_devices)
    LinearItemView linearDevices;
    @BindView(R.id.cbox_wifi_cache)
    SwitchButton cboxWifiCache;
    @BindView(R.id.linear_wifi_cache)
    LinearLayout linearWifiCache;
    @BindView(R.id.cbox_wifi_auto_player)
    SwitchButton cboxWifiPlayer;
    @BindView(R.id.linear_wifi_auto_player)
    LinearLayout linearWifiPlayer;
    @BindView(R.id.cbox_notification)
    SwitchButton cboxNotification;
    @BindView(R.id.linear_notification)
    LinearLayout linearNotification;
    @BindView(R.id.btn_login_out)
    Button btnLoginOut;
    @BindView(R.id.cbox_player_skip)
    SwitchButton cboxPlayerSkip;
    @BindView(R.id.linear_player_skip)
    LinearLayout linearPlayerSkip;
    @BindView(R.id.cbox_player_cont)
    SwitchButton cboxPlayerCont;
    @BindView(R.id.linear_player_cont)
    LinearLayout linearPlayerCont;
    @BindView(R.id.cbox_fingerprint)
    SwitchButton cboxFingerprint;
    @BindView(R.id.linear_fingerprint)
    LinearLayout linearFingerprint;
    @BindView(R.id.view_notify_account)
    View notifyAccount;

    /**
     * Opened in initData, or lazily by any handler or by onActivityResult if it finds the field
     * null.
     */
    Preferences preferences;


    @Override
    protected int getLayoutId() {
        return R.layout.act_setting;
    }

    @Override
    protected void parseIntent() {
    }

    @Override
    protected void initData() {
        // The size is computed on an io thread and delivered on the main thread. addDisposable
        // ties the subscription to the activity's disposables.
        addDisposable(Observable.create(new CacheSizeSource(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CacheSizeConsumer(this), new ErrorConsumer(this)));
        // 设置开关背景
        cboxNotification.setBackColor(SkinCompatResources.getColorStateList(activity, R.drawable.bg_switch_color));
        cboxPlayerSkip.setBackColor(SkinCompatResources.getColorStateList(activity, R.drawable.bg_switch_color));
        cboxPlayerCont.setBackColor(SkinCompatResources.getColorStateList(activity, R.drawable.bg_switch_color));
        cboxWifiCache.setBackColor(SkinCompatResources.getColorStateList(activity, R.drawable.bg_switch_color));
        cboxWifiPlayer.setBackColor(SkinCompatResources.getColorStateList(activity, R.drawable.bg_switch_color));
        cboxFingerprint.setBackColor(SkinCompatResources.getColorStateList(activity, R.drawable.bg_switch_color));

        // The push switch mirrors PushManager, not the preferences file.
        cboxNotification.setChecked(PushManager.isPushEnabled());
        preferences = new Preferences();
        preferences.openDefaultPrefs("VideoPlayerSetting");
        // Each player switch defaults to on when its key has never been written.
        cboxPlayerSkip.setChecked(preferences.getBooleanWithDefault("player_setting_skip", true));
        cboxPlayerCont.setChecked(preferences.getBooleanWithDefault("player_setting_continue", true));
        cboxWifiCache.setChecked(preferences.getBooleanWithDefault("player_setting_cache", true));
        cboxWifiPlayer.setChecked(preferences.getBooleanWithDefault("player_setting_auto", true));
        // 设备支持指纹识别
        if (BiometricsDialog.isSupported(activity)) {
            linearFingerprint.setVisibility(View.VISIBLE);
            // Unlike the player switches, fingerprint defaults to off.
            cboxFingerprint.setChecked(preferences.getBooleanWithDefault("SETTING_FINGERPRINT_SWITCH_v1", false));
        } else {
            linearFingerprint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 with RESULT_OK is the only place in this class that sets the fingerprint
        // key to true.
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            if (preferences == null) {
                preferences = new Preferences(activity).openDefaultPrefs("VideoPlayerSetting");
            }
            preferences.putBoolean("SETTING_FINGERPRINT_SWITCH_v1", true);
            cboxFingerprint.setChecked(true);
        }
    }

    @OnClick(R.id.btn_login_out)
    public void onBtnLoginOutClicked() {
        // 退出登录
        new CommonDialogBuilder(activity)
                .setTitle(R.string.login_out)
                .setMessage(R.string.login_out_tip)
                .setPositiveButton(R.string.confirm, new ClearCacheClickListener(this))
                .setNegativeButton(R.string.cancel, new SettingDialogClickListener(this))
                .show();

    }

    @OnCheckedChanged(R.id.cbox_wifi_auto_player)
    public void onCboxWifiAutoPlayerChange(boolean isChecked) {
        if (preferences == null) {
            preferences = new Preferences(activity).openDefaultPrefs("VideoPlayerSetting");
        }
        preferences.putBoolean("player_setting_auto", isChecked);
    }

    @OnClick(R.id.linear_wifi_cache)
    public void onLinearWifiCacheClick() {
        if (preferences == null) {
            preferences = new Preferences(activity).openDefaultPrefs("VideoPlayerSetting");
        }
        // Example: if the key was never written, the default true sends the click to the
        // confirmation dialog. Only an explicit false turns caching back on directly.
        if (!preferences.getBooleanWithDefault("player_setting_cache", true)) {
            preferences.putBoolean("player_setting_cache", true);
            cboxWifiCache.setChecked(true);
            // The download manager is notified after the new value is stored and the switch
            // updated.
            VideoDownloadManager.onCacheSettingChanged();
        } else {
            // Turning caching off waits for the dialog, and CacheDialogListener handles the
            // confirm button.
            new CommonDialogBuilder(activity)
                    .setTitle(R.string.tip)
                    .setMessage("移动网络缓存可能会导致超额流量，\n确认关闭WiFi缓存？")
                    .setPositiveButton("关闭", new CacheDialogListener(this))
                    .setNegativeButton(R.string.cancel, new SettingDialogListener(this))
                    .show();
        }
    }

    @OnCheckedChanged(R.id.cbox_notification)
    public void onCboxNotificationChange(boolean isChecked) {
        // Only PushManager is called; the push state is not written to preferences here.
        if (isChecked) {
            PushManager.enablePush();
        } else {
            PushManager.disablePush();
        }
    }

    @OnCheckedChanged(R.id.cbox_player_skip)
    public void onCboxPlayerSkipChange(boolean isChecked) {
        if (preferences == null) {
            preferences = new Preferences(activity).openDefaultPrefs("VideoPlayerSetting");
        }
        preferences.putBoolean("player_setting_skip", isChecked);
    }

    @OnCheckedChanged(R.id.cbox_player_cont)
    public void onCboxPlayerContChange(boolean isChecked) {
        if (preferences == null) {
            preferences = new Preferences(activity).openDefaultPrefs("VideoPlayerSetting");
        }
        preferences.putBoolean("player_setting_continue", isChecked);
    }

    @OnClick(R.id.linear_clean_cache)
    public void onLinearCleanCacheClicked() {
        // subscribeOn covers the whole upstream, so the source and both doOnNext steps run on an
        // io thread in that order. Only the final callbacks run on the main thread.
        addDisposable(Observable.create(new SettingClearCacheSource(this))
                .doOnNext(new SettingPermissionConsumer(this))
                .doOnNext(new SettingCacheConsumer(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CleanCacheDoneAction(this), new SettingErrorConsumer(this)));
    }

    @OnClick(R.id.linear_devices)
    public void onLinearDevicesClicked() {
        DevicesManagerActivity.start(activity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no logged-in user, the dot keeps its current visibility.
        UserEntity entity = DaoManager.getLoginUser();
        if (entity != null) {
            FlagRecordModel flagRecordModel = DaoManager.getFlagRecord(entity);
            // The five flags are the account security rows (birthday, sex, email, QQ, WeChat)
            // that AccountSafeActivity marks as visited.
            boolean notifyAccountBoolean = flagRecordModel.getEnabled() &&
                    flagRecordModel.getHidden() &&
                    flagRecordModel.getLocked() &&
                    flagRecordModel.getSynced() &&
                    flagRecordModel.getPinned();
            // INVISIBLE rather than GONE keeps the dot's space in the layout.
            notifyAccount.setVisibility(notifyAccountBoolean ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @OnClick(R.id.linear_fingerprint)
    public void onLinearFingerprintClicked() {
        if (preferences == null) {
            preferences = new Preferences(activity).openDefaultPrefs("VideoPlayerSetting");
        }
        // Turning fingerprint off takes effect at once. Turning it on goes through the dialog and
        // is stored only by onActivityResult.
        if (preferences.getBooleanWithDefault("SETTING_FINGERPRINT_SWITCH_v1", false)) {
            preferences.putBoolean("SETTING_FINGERPRINT_SWITCH_v1", false);
            cboxFingerprint.setChecked(false);
        } else {
            new CommonDialogBuilder(activity)
                    .setTitle("指纹登录")
                    .setMessage("开启指纹登录")
                    .setPositiveButton(R.string.confirm, new SettingFingerprintDialogListener(this))
                    .setNegativeButton(R.string.cancel, new FingerprintEnableCancelListener(this))
                    .show();
        }
    }

    @OnClick(R.id.ll_account_safe)
    public void onLlAccountSafeClick() {
        AccountSafeActivity.start(activity);
    }

    public static void start(Context context) {
        Bundle bundle = new Bundle();
        ActivityNavigator.startActivity(context, SettingActivity.class, bundle);
    }
}
