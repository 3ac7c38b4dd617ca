/*
 * Shows a two-item dialog for the collection: the first item opens the edit screen for the name,
 * and the second opens a single-image picker for the cover. Both start activities for a result,
 * each with its own request code.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.belvoro.player.R;

/**
 * 选择修改片单名称(请求码19)或更换封面(请求码15), 结果在onActivityResult处理
 */
class EditTypeClickListener implements View.OnClickListener {
    final CollectListActivity activity;

    EditTypeClickListener(CollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String[] items = {activity.getString(R.string.edit_collect_name), activity.getString(R.string.edit_collect_cover)};
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> {
                    // which is the index of the tapped entry in items, so 0 is the name entry and
                    // any other value is the cover entry.
                    if (which == 0) {
                        // The current editTitle text is passed along with the two label strings.
                        EditCollectInfoActivity.start(activity, 19, activity.getString(R.string.edit_collect_name),
                                activity.getString(R.string.collect_name), activity.editTitle.getText().toString());
                    } else {
                        // SINGLE_IMG allows only one image; Boxing starts BoxingActivity from this
                        // activity with request code 15.
                        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
                        Boxing.of(config).withIntent(activity, BoxingActivity.class).start(activity, 15);
                    }
                })
                .show();
    }
}
