/*
 * Shows a one-off announcement whose text, and optionally a background image URL, come from the
 * "appConfigStore" preferences rather than from fragment arguments. newInstance passes an empty
 * argument bundle, initData wires the close icon to AnnouncementDismissListener, and afterViews
 * fills the views. When the stored text is empty the dialog closes itself without writing
 * anything; otherwise it stores the current time under a show-record key and logs a statistics
 * entry before displaying.
 */
package com.belvoro.player.fragment.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.utils.statistics.StatisticsParams;

public class AnnouncementDialog extends BaseDialogFragment {
    public static final String TAG = AnnouncementDialog.class.getName();

    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_des)
    TextView txtDes;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.img_dismiss)
    ImageView imgDismiss;

    public static AnnouncementDialog newInstance() {
        Bundle bundle = new Bundle();
        AnnouncementDialog dialog = new AnnouncementDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_announcement;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        imgDismiss.setOnClickListener(new AnnouncementDismissListener(this));
    }

    @Override
    protected void afterViews() {
        // Both values are read fresh each time afterViews runs, so a change in the config store
        // appears on the next display.
        Preferences preferences = new Preferences(App.getInstance()).openDefaultPrefs("appConfigStore");
        String announcementDes = preferences.getString("announcement_des");
        String spareUrl = preferences.getString("announcement_spare_url");
        if (TextUtils.isEmpty(announcementDes)) {
            dismiss();
            return;
        }
        // Written only after the emptiness check has passed, so a dialog that closed itself is
        // never recorded as shown.
        new Preferences().openDefaultPrefs("dialogShowRecordStore")
                .putLong("announcement_last_show_record", System.currentTimeMillis());
        //日志
        DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "1.1", "type", "4"));
        // Without a spare URL, imgBg is left untouched.
        if (!TextUtils.isEmpty(spareUrl)) {
            ImageLoader2.load(spareUrl, context).into(imgBg);
        }
        txtDes.setText(announcementDes);
    }

}
