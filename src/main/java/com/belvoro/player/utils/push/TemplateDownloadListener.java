/*
 * Advances ShareTemplateManager's download queue. After each finished or failed download, it
 * removes that URL from downloadQueue and calls processQueue, which starts the new head if any
 * remain. Failures are also reported to analytics with the URL.
 */
package com.belvoro.player.utils.push;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.config.App;
import com.belvoro.player.utils.DirectoryUtil;
import com.belvoro.player.utils.ListUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

class TemplateDownloadListener implements DirectoryUtil.DownloadCallback {

    final ShareTemplateManager manager;

    TemplateDownloadListener(ShareTemplateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file, @Nullable String url) {
        LogUtils.d(new Object[]{url});
        LogUtils.d(new Object[]{file.getAbsolutePath(), file.getPath(), file.getName()});
        if (ListUtils.isNotEmpty(manager.downloadQueue)) {
            // Without a URL the entry is found by file name: the first queued URL containing
            // file.getName() is removed, such as one ending in t1.png for a file named t1.png.
            if (TextUtils.isEmpty(url)) {
                int index = -1;
                for (int i = 0; i < manager.downloadQueue.size(); i++) {
                    if (manager.downloadQueue.get(i).contains(file.getName())) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    manager.downloadQueue.remove(index);
                }
            } else {
                // url is a String, so remove(Object) drops the first equal entry rather than an
                // index. Removing before processQueue matters, because processQueue always fetches
                // index 0.
                manager.downloadQueue.remove(url);
            }
            manager.processQueue();
        }
    }

    @Override
    public void onProgress(long total, long current) {

    }

    @Override
    public void onFailure(String errorCode, @Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            // With no URL, the head is taken to be the download that failed.
            manager.downloadQueue.remove(0);
        } else {
            manager.downloadQueue.remove(url);
        }
        if (ListUtils.isNotEmpty(manager.downloadQueue)) {
            manager.processQueue();
        }
        MobclickAgent.reportError(App.getInstance(), "url:"+url+"download error!");
    }
}
