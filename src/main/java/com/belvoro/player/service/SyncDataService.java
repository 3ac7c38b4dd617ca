/*
 * Sends the event records saved in the local database to the census url in batches of up to 50.
 * uploadNext builds a batch and sends it. SyncDataObserver calls onBatchUploaded on success, which
 * deletes the batch and loops, or calls finishRound on failure. finishRound either schedules
 * SyncRunnable on the main-thread handler or stops the service. The syncing flag keeps a second
 * start from launching a parallel chain while a request is in flight.
 */
package com.belvoro.player.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.belvoro.player.config.Urls;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.LocalEventModel;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 统计数据上报: 把本地保存的事件纪录(DaoManager.saveJsonRecord)分批提交到统计地址,
 * 提交成功的纪录从本地删除。repeat为true时每5分钟再上报一次, 否则传完即结束。
 */
public class SyncDataService extends Service {
    private static final int BATCH_SIZE = 50;
    private static final long REPEAT_DELAY = 5 * 60 * 1000L;

    /**
     * Bound to the main looper, so the delayed repeat runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable syncRunnable = new SyncRunnable(this);
    private boolean repeat;
    private boolean syncing;

    public static void start(Context context, boolean repeat) {
        Intent intent = new Intent(context, SyncDataService.class);
        intent.putExtra("repeat", repeat);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start overwrites repeat, so the most recent caller decides whether rounds continue.
        // A null intent (a restart) means no repeat.
        repeat = intent != null && intent.getBooleanExtra("repeat", false);
        if (!syncing) {
            uploadNext();
        }
        return START_NOT_STICKY;
    }

    /**
     * 上传最早的一批纪录, 没有纪录时结束本轮
     */
    void uploadNext() {
        // Fetches at most BATCH_SIZE rows with no explicit order.
        List<LocalEventModel> events = DaoManager.getInstance().getDaoSession().getLocalEventModelDao()
                .queryBuilder().limit(BATCH_SIZE).list();
        if (events.isEmpty()) {
            finishRound();
            return;
        }
        JSONArray list = new JSONArray();
        for (LocalEventModel event : events) {
            try {
                JSONObject item = new JSONObject(event.getContent());
                // A null uid is sent as "" so every item carries the key.
                item.put("uid", event.getUid() == null ? "" : event.getUid());
                list.put(item);
            } catch (JSONException e) {
                // 无法解析的纪录随本批一起删除
            }
        }
        // Set only once a request is about to be sent, and cleared in finishRound.
        syncing = true;
        RequestModel model = new RequestModel();
        model.put("list", list.toString());
        ApiClient.getInstance().postStatusByUrl(Urls.getCensusUrl(), model.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new SyncDataObserver(this, events));
    }

    void onBatchUploaded(List<LocalEventModel> events) {
        // deleteInTx removes the whole batch in one transaction, including any rows whose content
        // could not be parsed.
        DaoManager.getInstance().getDaoSession().getLocalEventModelDao().deleteInTx(events);
        uploadNext();
    }

    void finishRound() {
        syncing = false;
        if (repeat) {
            // 5 minutes, or 300,000 ms, after a round ends, SyncRunnable calls uploadNext to start
            // a new round.
            handler.postDelayed(syncRunnable, REPEAT_DELAY);
        } else {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the pending repeat so it cannot run uploadNext after the service is destroyed.
        handler.removeCallbacks(syncRunnable);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
