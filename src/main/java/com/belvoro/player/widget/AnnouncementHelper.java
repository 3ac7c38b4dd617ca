package com.belvoro.player.widget;

import androidx.fragment.app.FragmentActivity;

import com.belvoro.player.fragment.dialog.AnnouncementDialog;
import com.belvoro.player.utils.Preferences;

/**
 * 首页公告: 在宿主页面上弹出AnnouncementDialog。对话框显示时把时间记在"dialogShowRecordStore"里,
 * isShown用同一个文件判断是否已经显示过。
 */
public class AnnouncementHelper {
    private final FragmentActivity activity;

    public AnnouncementHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * 是否已有显示记录
     *
     * @param key 对话框的显示记录键, 如"announcement_last_show_record"
     */
    public static boolean isShown(String key) {
        return new Preferences().openDefaultPrefs("dialogShowRecordStore").getLong(key) > 0;
    }

    public void show() {
        // The dialog reads its text from "appConfigStore" itself and closes when there is none.
        if (activity.isFinishing() || activity.getSupportFragmentManager().findFragmentByTag(AnnouncementDialog.TAG) != null) {
            return;
        }
        AnnouncementDialog.newInstance().show(activity.getSupportFragmentManager(), AnnouncementDialog.TAG);
    }
}
