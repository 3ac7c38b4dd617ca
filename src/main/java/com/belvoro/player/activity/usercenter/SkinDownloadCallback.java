/*
 * Handles a finished skin archive download. It records the local file in the skins table, keyed by
 * the skin id, and then asks the screen to apply that skin. Start and failure only drive the
 * loading dialog and error message, and progress is ignored.
 */
package com.belvoro.player.activity.usercenter;

import android.text.TextUtils;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.SkinsSaveModelDao;
import com.belvoro.player.daogen.TextRecordModel;
import com.belvoro.player.model.SkinConfigModel;
import com.belvoro.player.utils.DirectoryUtil;

import java.io.File;

import androidx.annotation.Nullable;

class SkinDownloadCallback implements DirectoryUtil.DownloadCallback {
    final SkinInfoActivity activity;
    final SkinConfigModel model;

    SkinDownloadCallback(SkinInfoActivity activity, SkinConfigModel skinConfigModel) {
        this.activity = activity;
        this.model = skinConfigModel;
    }

    @Override
    public void onProgress(long fileSize, long progress) {
    }

    @Override
    public void onSuccess(File file, @Nullable String url) {
        SkinsSaveModelDao skinDao = DaoManager.getInstance().getDaoSession().getSkinsSaveModelDao();
        // Rows are matched on the Title column, which holds the skin id. greenDAO's unique()
        // returns null when there is no match and throws when more than one row matches.
        TextRecordModel textRecord = skinDao.queryBuilder()
                .where(SkinsSaveModelDao.Properties.Title.eq(this.model.getId()), new org.greenrobot.greendao.query.WhereCondition[0]).unique();
        if (textRecord == null) {
            // A new row stores the skin id, the model's zip value and the downloaded file's
            // absolute path.
            textRecord = new TextRecordModel();
            textRecord.setTitle(this.model.getId());
            textRecord.setSubtitle(this.model.getZip());
            textRecord.setUrl(file.getAbsolutePath());
        } else {
            // The previous archive, if it is a different file, is deleted before the row points
            // at the new file, so old downloads don't pile up on disk.
            if (!TextUtils.isEmpty(textRecord.getUrl())
                    && !textRecord.getUrl().equals(file.getAbsolutePath())) {
                new File(textRecord.getUrl()).delete();
            }
            textRecord.setSubtitle(this.model.getZip());
            textRecord.setUrl(file.getAbsolutePath());
        }
        // insertOrReplace saves both the new and the updated row. The skin is applied only after
        // its row points at the new file.
        skinDao.insertOrReplace(textRecord);
        this.activity.applyDownloadedSkin(this.model);
    }

    @Override
    public void onStart() {
        this.activity.showLoading("加载中");
    }

    @Override
    public void onFailure(String errorInfo, @Nullable String url) {
        // Nothing is written to the table on failure, so any earlier download's row stays as it
        // was.
        this.activity.showErrorMessage(errorInfo);
        this.activity.hideLoading();
    }
}
