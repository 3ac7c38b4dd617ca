/*
 * Binds SettingActivity's views from its layout and connects its switches and rows to the
 * activity's handler methods. The constructor looks up each required view by id, casts it, stores
 * it on the target, and attaches a listener where a handler exists. Every view that gets a
 * listener is also kept in a private field. unbind uses these fields to detach the listeners after
 * clearing the target's fields, and a second unbind call throws.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.belvoro.player.R;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * These views carry listeners and are kept here so unbind can detach them even after the
     * target's fields are nulled.
     */
    private View cboxPlayerSkipView;
    private View cboxPlayerContView;
    private View linearWifiCacheView;
    private View cboxWifiPlayerView;
    private View cboxNotificationView;
    private View linearFingerprintView;
    private View linearDevicesView;
    private View linearCleanCacheView;
    private View btnLoginOutView;
    /**
     * ll_account_safe has a click handler but no field on SettingActivity, so this is the only
     * reference kept to that view.
     */
    private View llAccountSafeView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Starts the lookup from the window's decor view, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view has the wrong type. The
        // message quotes the description string.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.notifyAccount = Utils.findRequiredView(source, R.id.view_notify_account, "field 'notifyAccount'");
        // One temporary variable is reused for each view that needs both a field and a listener.
        View view;
        // The description names both the field and the handler, so a missing view is reported
        // against both.
        view = Utils.findRequiredView(source, R.id.cbox_player_skip, "field 'cboxPlayerSkip' and method 'onCboxPlayerSkipChange'");
        target.cboxPlayerSkip = Utils.castView(view, R.id.cbox_player_skip, "field 'cboxPlayerSkip'", SwitchButton.class);
        cboxPlayerSkipView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Only the new checked state is passed on and the button argument is dropped.
                // CompoundButton calls this for every state change, including changes made with
                // setChecked in code.
                target.onCboxPlayerSkipChange(p1);
            }
        });
        target.linearPlayerSkip = Utils.findRequiredViewAsType(source, R.id.linear_player_skip, "field 'linearPlayerSkip'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cbox_player_cont, "field 'cboxPlayerCont' and method 'onCboxPlayerContChange'");
        target.cboxPlayerCont = Utils.castView(view, R.id.cbox_player_cont, "field 'cboxPlayerCont'", SwitchButton.class);
        cboxPlayerContView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCboxPlayerContChange(p1);
            }
        });
        target.linearPlayerCont = Utils.findRequiredViewAsType(source, R.id.linear_player_cont, "field 'linearPlayerCont'", LinearLayout.class);
        // This switch gets no listener of its own. Taps are handled by the linear_wifi_cache row
        // below.
        target.cboxWifiCache = Utils.findRequiredViewAsType(source, R.id.cbox_wifi_cache, "field 'cboxWifiCache'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.linear_wifi_cache, "field 'linearWifiCache' and method 'onLinearWifiCacheClick'");
        target.linearWifiCache = Utils.castView(view, R.id.linear_wifi_cache, "field 'linearWifiCache'", LinearLayout.class);
        linearWifiCacheView = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
        // clicks after the last one. This state is shared by all debounced listeners, so a quick
        // second tap on another row can also be dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLinearWifiCacheClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cbox_wifi_auto_player, "field 'cboxWifiPlayer' and method 'onCboxWifiAutoPlayerChange'");
        target.cboxWifiPlayer = Utils.castView(view, R.id.cbox_wifi_auto_player, "field 'cboxWifiPlayer'", SwitchButton.class);
        cboxWifiPlayerView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCboxWifiAutoPlayerChange(p1);
            }
        });
        target.linearWifiPlayer = Utils.findRequiredViewAsType(source, R.id.linear_wifi_auto_player, "field 'linearWifiPlayer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cbox_notification, "field 'cboxNotification' and method 'onCboxNotificationChange'");
        target.cboxNotification = Utils.castView(view, R.id.cbox_notification, "field 'cboxNotification'", SwitchButton.class);
        cboxNotificationView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCboxNotificationChange(p1);
            }
        });
        target.linearNotification = Utils.findRequiredViewAsType(source, R.id.linear_notification, "field 'linearNotification'", LinearLayout.class);
        // Like the Wi-Fi cache switch, the fingerprint switch is only stored. Its row,
        // linear_fingerprint, receives the click.
        target.cboxFingerprint = Utils.findRequiredViewAsType(source, R.id.cbox_fingerprint, "field 'cboxFingerprint'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.linear_fingerprint, "field 'linearFingerprint' and method 'onLinearFingerprintClicked'");
        target.linearFingerprint = Utils.castView(view, R.id.linear_fingerprint, "field 'linearFingerprint'", LinearLayout.class);
        linearFingerprintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLinearFingerprintClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_devices, "field 'linearDevices' and method 'onLinearDevicesClicked'");
        // These two rows are cast to the project's LinearItemView rather than LinearLayout, so the
        // layout must use that widget for these ids.
        target.linearDevices = Utils.castView(view, R.id.linear_devices, "field 'linearDevices'", LinearItemView.class);
        linearDevicesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLinearDevicesClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_clean_cache, "field 'linearCleanCache' and method 'onLinearCleanCacheClicked'");
        target.linearCleanCache = Utils.castView(view, R.id.linear_clean_cache, "field 'linearCleanCache'", LinearItemView.class);
        linearCleanCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLinearCleanCacheClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onBtnLoginOutClicked'");
        target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", Button.class);
        btnLoginOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnLoginOutClicked();
            }
        });
        // The description names only the method, because nothing on the target stores this view.
        view = Utils.findRequiredView(source, R.id.ll_account_safe, "method 'onLlAccountSafeClick'");
        llAccountSafeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlAccountSafeClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // The target is cleared below, so a second call ends here with IllegalStateException
        // instead of setting listeners to null twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null. Code that touches them after unbind
        // fails with NullPointerException instead of working on detached views.
        target.titleView = null;
        target.notifyAccount = null;
        target.cboxPlayerSkip = null;
        target.linearPlayerSkip = null;
        target.cboxPlayerCont = null;
        target.linearPlayerCont = null;
        target.cboxWifiCache = null;
        target.linearWifiCache = null;
        target.cboxWifiPlayer = null;
        target.linearWifiPlayer = null;
        target.cboxNotification = null;
        target.linearNotification = null;
        target.cboxFingerprint = null;
        target.linearFingerprint = null;
        target.linearDevices = null;
        target.linearCleanCache = null;
        target.btnLoginOut = null;

        ((CompoundButton) cboxPlayerSkipView).setOnCheckedChangeListener(null);
        // Removing the listener first means a later state change on this switch no longer calls
        // into the activity.
        cboxPlayerSkipView = null;
        ((CompoundButton) cboxPlayerContView).setOnCheckedChangeListener(null);
        cboxPlayerContView = null;
        linearWifiCacheView.setOnClickListener(null);
        linearWifiCacheView = null;
        ((CompoundButton) cboxWifiPlayerView).setOnCheckedChangeListener(null);
        cboxWifiPlayerView = null;
        ((CompoundButton) cboxNotificationView).setOnCheckedChangeListener(null);
        cboxNotificationView = null;
        linearFingerprintView.setOnClickListener(null);
        linearFingerprintView = null;
        linearDevicesView.setOnClickListener(null);
        linearDevicesView = null;
        linearCleanCacheView.setOnClickListener(null);
        linearCleanCacheView = null;
        btnLoginOutView.setOnClickListener(null);
        btnLoginOutView = null;
        // The account-safety row is released only here, since SettingActivity never held it.
        llAccountSafeView.setOnClickListener(null);
        llAccountSafeView = null;
    }
}
