/*
 * Opens a poster-style share dialog for the person shown in CommentPersonActivity. It uses the
 * person's name, summary and cover, plus a download page under the base URL stored in the app's
 * config preferences.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.model.StaffDetailModel;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.widget.ShareDialog;

/**
 * 分享影人的影评页: 影人数据加载后才能分享.
 */
class CommentPersonShareListener implements View.OnClickListener {
    final CommentPersonActivity activity;

    CommentPersonShareListener(CommentPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Until the detail and its staff part have loaded, a tap is ignored.
        if (activity.detail == null || activity.detail.getStaffDetail() == null) {
            return;
        }
        StaffDetailModel staff = activity.detail.getStaffDetail();
        String shareWap = new Preferences().openDefaultPrefs("appConfigStore").getString("share_base_wap_url_save");
        // Unlike the movie share, this link carries no id. It is only the fixed download page
        // appended to the stored base.
        ShareDialog.newPosterInstance(staff.getNameChs(), staff.getSummary(), staff.getCover(),
                shareWap + "common/download-shareinstall.html", "").displayIn(activity.getSupportFragmentManager());
    }
}
