/*
 * Opens a poster share dialog for the collection list shown in CollectListActivity, taking the
 * title and cover from its loaded detail and the description and base link from the app config
 * store.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.model.MineCollectListItem;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.widget.ShareDialog;

/**
 * 分享片单: 片单详情加载后才能分享, 文案取配置中的收藏分享文案
 */
class ShareClickListener implements View.OnClickListener {
    final CollectListActivity activity;

    ShareClickListener(CollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before the detail and its favinfo have loaded are ignored.
        if (activity.collectDetail == null || activity.collectDetail.getFavinfo() == null) {
            return;
        }
        MineCollectListItem favinfo = activity.collectDetail.getFavinfo();
        Preferences prefs = new Preferences().openDefaultPrefs("appConfigStore");
        String shareWap = prefs.getString("share_base_wap_url_save");
        // The link is the stored base URL with the download page path appended directly, so the
        // base must end with a slash.
        ShareDialog.newPosterInstance(favinfo.getSubject(), prefs.getString("share_favor_desc"), favinfo.getCover(),
                shareWap + "common/download-shareinstall.html", "").displayIn(activity.getSupportFragmentManager());
    }
}
