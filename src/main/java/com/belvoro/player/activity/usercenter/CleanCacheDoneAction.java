/*
 * After the cache clear reports back, shows a toast and then starts a second stream that measures
 * the cache size again.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 清除缓存完成: 提示并重新计算显示缓存大小
 */
class CleanCacheDoneAction implements Consumer<Boolean> {
    final SettingActivity activity;

    CleanCacheDoneAction(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean cleaned) throws Exception {
        ToastUtils.show("缓存已清除");
        // CacheSizeSource runs on the io scheduler, and CacheSizeConsumer or ErrorConsumer run on
        // the main thread; the subscription is handed to the activity's addDisposable.
        activity.addDisposable(Observable.create(new CacheSizeSource(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CacheSizeConsumer(activity), new ErrorConsumer(activity)));
    }
}
