/*
 * Observable source that adds up the bytes in the app's cache directories, formats the total as
 * text and emits it once, followed by completion.
 */
package com.belvoro.player.activity.usercenter;

import android.os.Environment;

import com.belvoro.player.utils.FileUtil;
import com.blankj.utilcode.util.FileUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 计算缓存大小
 */
class CacheSizeSource implements ObservableOnSubscribe<String> {
    private final SettingActivity activity;

    CacheSizeSource(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        long cacheSize = 0L;
        // External cache is counted only while external storage is mounted. Otherwise it is
        // skipped, and only the internal cache directory adds to the total.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += FileUtils.getLength(activity.activity.getExternalCacheDir());
        }
        cacheSize += FileUtils.getLength(activity.activity.getCacheDir());
        emitter.onNext(FileUtil.formatSize(cacheSize));
        emitter.onComplete();
    }
}
