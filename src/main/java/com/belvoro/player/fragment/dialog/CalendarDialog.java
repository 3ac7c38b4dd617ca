/*
 * Shows a daily recommendation card with a cover image, today's day and month, a summary line and
 * a signature built from the recommended title. newInstance stores the DayRecomModel in the
 * arguments and initViews reads it back. initData attaches three click-listener classes, each of
 * which receives this dialog, and afterViews fills the views. A missing model or an empty mid
 * makes the dialog dismiss itself before any show record or statistics entry is written.
 */
package com.belvoro.player.fragment.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.model.DayRecomModel;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.utils.statistics.StatisticsParams;

import java.util.Calendar;
import java.util.Locale;

public class CalendarDialog extends BaseDialogFragment {
    public static final String TAG = CalendarDialog.class.getName();

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_top_cover)
    ImageView imgTopCover;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_split)
    TextView txtSplit;
    @BindView(R.id.txt_mouth_year)
    TextView txtMouthYear;
    @BindView(R.id.txt_slogn)
    TextView txtSlogn;
    @BindView(R.id.txt_sign)
    TextView txtSign;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.btn_watch)
    Button btnWatch;

    /**
     * Null until initViews reads the arguments; afterViews treats null as nothing to show.
     */
    DayRecomModel dayRecom;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_calendar;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            dayRecom = bundle.getParcelable(getString(R.string.intent_key_parcelable));
        }
    }

    @Override
    protected void initData() {
        imgClose.setOnClickListener(new CalendarStatsClickListener(this));
        btnShare.setOnClickListener(new CalendarShareClickListener(this));
        btnWatch.setOnClickListener(new CalendarDetailClickListener(this));

    }

    @Override
    protected void afterViews() {
        if (dayRecom == null || TextUtils.isEmpty(dayRecom.getMid())) {
            dismiss();
            return;
        }
        // Recorded only once the model has passed the check, so self-dismissed dialogs are not
        // counted as shown.
        new Preferences().openDefaultPrefs("dialogShowRecordStore")
                .putLong("calendar_last_show_record", System.currentTimeMillis());

        //日志埋点
        DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "28", "mid", dayRecom.getMid()));
        ImageLoader2.load(dayRecom.getImage(), context).into(imgTopCover);
        // The date fields come from the device clock at display time, not from the model.
        Calendar calendar = Calendar.getInstance();
        // Day of month without padding, so the seventh shows 7 rather than 07.
        txtDate.setText(String.valueOf(calendar.get(Calendar.DATE)));
        // Locale.ENGLISH keeps the month abbreviation in English whatever the device language; a
        // short name such as Mar, joined with a space and the year, is then uppercased so Mar
        // becomes MAR.
        txtMouthYear.setText((calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH) + " " + calendar
                .get(Calendar.YEAR)).toUpperCase());
        txtSlogn.setText(dayRecom.getSummary());
        // Wraps the title from getNameChs in a dash and book-title brackets, so a name X becomes
        // —— 《X》.
        txtSign.setText("—— 《" + dayRecom.getNameChs() + "》");
    }


    public static CalendarDialog newInstance(DayRecomModel dayRecom) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(App.getInstance().getString(R.string.intent_key_parcelable), dayRecom);
        CalendarDialog calendarDialog = new CalendarDialog();
        calendarDialog.setArguments(bundle);
        return calendarDialog;
    }


}
