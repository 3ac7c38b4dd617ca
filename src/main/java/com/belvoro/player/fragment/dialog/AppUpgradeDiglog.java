/*
 * Shows an available app version and its notes, built from an AppInfoModel and a flag that
 * newInstance passes through fragment arguments. initViews reads both back. afterViews either
 * dismisses when no model arrived, or fills the text and, for a mandatory update, hides the cancel
 * text and blocks back-key and outside-touch cancelling. initData wires the two buttons to
 * listener classes that dismiss and then call the optional callbacks set through
 * setConfirmListener and setCancelListener.
 */
package com.belvoro.player.fragment.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.model.AppInfoModel;
import com.belvoro.player.utils.Preferences;

// 应用升级  对话框
public class AppUpgradeDiglog extends BaseDialogFragment {
    public static final String TAG = AppUpgradeDiglog.class.getName();
    @BindView(R.id.txt_version_code)
    TextView txtVersionCode;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;

    /**
     * Package-private so AppUpgradeConfirmListener and AppUpgradeCancelListener can read them; a
     * callback set after the buttons are wired still takes effect, because the field is read on
     * each click.
     */
    View.OnClickListener confirmListener;
    View.OnClickListener cancelListener;
    private AppInfoModel appInfo;
    /**
     * When false, showing the dialog leaves the last-show timestamp unchanged.
     */
    private boolean showRecord;

    public static AppUpgradeDiglog newInstance(AppInfoModel infoModel, boolean isShowRecord) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(App.getInstance().getString(R.string.intent_key_parcelable), infoModel);
        bundle.putBoolean(App.getInstance().getString(R.string.intent_key_boolean),isShowRecord);
        AppUpgradeDiglog appUpgradeDiglog = new AppUpgradeDiglog();
        appUpgradeDiglog.setArguments(bundle);
        return appUpgradeDiglog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_app_upgrade;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        // Without arguments, appInfo stays null and showRecord stays false, and afterViews turns
        // that into an immediate dismiss.
        if (bundle != null) {
            appInfo = bundle.getParcelable(getString(R.string.intent_key_parcelable));
            showRecord = bundle.getBoolean(getString(R.string.intent_key_boolean));
        }
    }

    @Override
    protected void afterViews() {
        if (appInfo == null) {
            dismiss();
            return;
        }
        if (appInfo.isMustUpdate()) {
            txtCancel.setVisibility(View.GONE);
            this.setCancelable(false);
        }
        if (showRecord) {
            new Preferences().openDefaultPrefs("dialogShowRecordStore")
                    .putLong("app_upgrade_last_show_record", System.currentTimeMillis());
        }


        // A version value of 15, for instance, displays as V15.
        txtVersionCode.setText("V"+appInfo.getCVersion());
        txtContent.setText(appInfo.getCNote());
    }

    @Override
    protected void initData() {
        btnConfirm.setOnClickListener(new AppUpgradeConfirmListener(this));
        txtCancel.setOnClickListener(new AppUpgradeCancelListener(this));
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

}
