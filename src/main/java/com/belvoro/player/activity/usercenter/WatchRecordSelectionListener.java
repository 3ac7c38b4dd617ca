package com.belvoro.player.activity.usercenter;

import com.belvoro.player.R;
import com.belvoro.player.adapter.SelectableAdapter;

import java.util.Locale;
import skin.support.content.res.SkinCompatResources;


/**
 * Keeps the watch-record select-all and delete labels in step with the record adapter's selection
 * each time it changes.
 */
class WatchRecordSelectionListener implements SelectableAdapter.OnSelectionChangedListener {
    final WatchRecordActivity activity;

    WatchRecordSelectionListener(WatchRecordActivity watchRecordActivity) {
        this.activity = watchRecordActivity;
    }

    @Override // com.belvoro.player.adapter.SelectableAdapter.OnSelectionChangedListener
    public void onSelectionChanged() {
        // The select toggle reads unselect_all only when every record is selected; otherwise it
        // reads select_all.
        if (this.activity.recordAdapter.isAllSelected()) {
            this.activity.txtSelect.setText(R.string.unselect_all);
        } else {
            this.activity.txtSelect.setText(R.string.select_all);
        }
        int selectedCount = this.activity.recordAdapter.getSelectedCount();
        // A non-empty selection gives delete the accent colour and fills delete_count with the
        // count, so 2 selected records format the string with 2. Zero restores the base colour and
        // the plain delete text.
        if (selectedCount > 0) {
            this.activity.txtDel.setTextColor(SkinCompatResources.getColor(this.activity.activity, R.color.common_subject1_color));
            this.activity.txtDel.setText(String.format(Locale.getDefault(), this.activity.getString(R.string.delete_count), Integer.valueOf(selectedCount)));
            return;
        }
        this.activity.txtDel.setTextColor(SkinCompatResources.getColor(this.activity.activity, R.color.common_level1_base_color));
        this.activity.txtDel.setText(R.string.delete);
    }
}
