/*
 * Manual test screen for the video proxy and cache. Its buttons start a local proxy server, play
 * two sources in DetailVideoPlayer, fetch one playlist through the proxy HTTP client, and queue or
 * cancel cache tasks built from the urls array. Every cache task reports to the one
 * TestCacheListener held in downloadListener; the proxy and the HTTP call report to their own test
 * listeners. The layout is act_test, and parseIntent, initViews and initData do nothing here.
 */
package com.belvoro.player.activity;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.R;
import com.belvoro.player.config.Urls;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.SwitchVideoModel;
import com.belvoro.player.videocache.CacheManager;
import com.belvoro.player.videocache.HttpClientHolder;
import com.belvoro.player.videocache.M3u8DownloadTask;
import com.belvoro.player.videocache.download.DownloadListener;
import com.belvoro.player.videocache.model.VideoCacheTask;
import com.belvoro.player.videocache.server.ProxyServerManager;
import com.belvoro.player.widget.media.DetailVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class TestActivity extends BaseActivity {
    /**
     * These fields are filled by TestActivity_ViewBinding, which finds each id in the layout and
     * casts the view to the declared type.
     */
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.btn_pause)
    Button btnPause;
    @BindView(R.id.btn_play)
    Button btnPlay;
    @BindView(R.id.player)
    DetailVideoPlayer playerView;

    /**
     * Assigned only in the start handler, so it stays null until that button is clicked.
     */
    ProxyServerManager proxyServer;
    M3u8DownloadTask cacheManager;

    /**
     * A single listener instance is shared by every task set up in the start and cancel handlers,
     * so all of their callbacks reach the same object.
     */
    DownloadListener downloadListener = new TestCacheListener(TestActivity.this);

    /**
     * Six URLs on the file host, in pairs that share a path. Start-all and cancel-all make one task per entry, so
     * the array length sets the task count. Play uses entries 0 and 1; start-one and cancel-one
     * use entry 0.
     */
    String[] urls = {
            Urls.getFileUrl() + "media/100101/100101.m3u8?q=sd",
            Urls.getFileUrl() + "media/100101/100101.m3u8?q=hd",
            Urls.getFileUrl() + "media/100201/100201.m3u8?q=sd",
            Urls.getFileUrl() + "media/100201/100201.m3u8?q=hd",
            Urls.getFileUrl() + "media/100301/100301.m3u8?q=sd",
            Urls.getFileUrl() + "media/100301/100301.m3u8?q=hd"
    };


    @Override
    protected int getLayoutId() {
        return R.layout.act_test;
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_start)
    public void onBtnStartClicked() {
        // Each click builds a new ProxyServerManager and replaces the previous reference. The
        // callback and receiver are set up before startProxy, so the listener is in place when the
        // proxy starts.
        proxyServer = new ProxyServerManager(this);
        proxyServer.setCallback(new TestProxyListener(this));
        proxyServer.registerReceiver();
        proxyServer.startProxy();
    }

    @OnClick(R.id.btn_pause)
    public void onBtnPauseClicked() {
        // No case before 10 has a break, so case i runs LogUtils.i(i) 11 - i times: 11 times for i = 0, 2
        // times for i = 9, and 65 times in all. Default is never reached because i stays within
        // 0..9.
        for (int i = 0; i < 10; i++) {
            // 各case依次贯穿执行到case 10
            switch (i) {
                case 0:
                    LogUtils.i(i);
                case 1:
                    LogUtils.i(i);
                case 2:
                    LogUtils.i(i);
                case 3:
                    LogUtils.i(i);
                case 4:
                    LogUtils.i(i);
                case 5:
                    LogUtils.i(i);
                case 6:
                    LogUtils.i(i);
                case 7:
                    LogUtils.i(i);
                case 8:
                    LogUtils.i(i);
                case 9:
                    LogUtils.i(i);
                case 10:
                    LogUtils.i(i);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.btn_play)
    public void onBtnPlayClicked() {
        // Two sources built from urls[0] and urls[1], sharing the same title and size string, are
        // passed to the player before startPlayLogic begins playback.
        List<SwitchVideoModel> detailVideoVoList = new ArrayList<>();
        SwitchVideoModel switchVideo = new SwitchVideoModel();
        switchVideo.setUrl(urls[0]);
        switchVideo.setFileSize("999");
        switchVideo.setTitle("测试");
        detailVideoVoList.add(switchVideo);

        SwitchVideoModel switchVideo2 = new SwitchVideoModel();
        switchVideo2.setUrl(urls[1]);
        switchVideo2.setFileSize("999");
        switchVideo2.setTitle("测试");
        detailVideoVoList.add(switchVideo2);

        playerView.setUpSources(detailVideoVoList, 0, true, "测试");
        playerView.startPlayLogic();
    }



    @OnClick(R.id.btn_start_one)
    public void onBtnStartOneClicked() {
        // The request goes out on the proxy client asynchronously. enqueue returns at once, and
        // TestHttpCallback receives the response or failure on an OkHttp worker thread.
        Request request = new Request.Builder().url(urls[0])
                .get().build();
        Call call = HttpClientHolder.getProxyClient().newCall(request);
        call.enqueue(new TestHttpCallback(this));
    }

    @OnClick(R.id.btn_start_all)
    public void onBtnStartAllClicked() {
        // Creates one task per URL, gives each the shared listener, and passes them all to
        // CacheManager in a single startTasks call.
        VideoCacheTask[] tasks = new VideoCacheTask[urls.length];
        for (int i = 0; i < urls.length; i++) {
            tasks[i] = VideoCacheTask.findOrCreate(urls[i]);
            tasks[i].setListener(downloadListener);
        }
        CacheManager.getInstance().startTasks(tasks);
    }

    @OnClick(R.id.btn_cancel_all)
    public void onBtnCancelAllClicked() {
        // findOrCreate hands back the queued or running task of each URL, so those are cancelled.
        VideoCacheTask[] tasks = new VideoCacheTask[urls.length];
        for (int i = 0; i < urls.length; i++) {
            tasks[i] = VideoCacheTask.findOrCreate(urls[i]);
            // The shared listener is set again before cancelling, the same way start-all prepares
            // each task.
            tasks[i].setListener(downloadListener);
        }
        CacheManager.getInstance().cancelTasks(tasks);
    }


    @OnClick(R.id.btn_cancel_one)
    public void onBtnCancelOneClicked() {
        // Cancels the task of urls[0] only.
        VideoCacheTask task = VideoCacheTask.findOrCreate(urls[0]);
        task.setListener(downloadListener);
        CacheManager.getInstance().cancelTask(task);
    }

    private void resetMid(MovieDetailModel model) {
        try {
            // The finally block runs whether or not this call throws, so a normal return always
            // leaves mid as "789" and "123456" never survives.
            model.setMid("123456");
        } catch (Exception e) {

        } finally {
            model.setMid("789");
        }

    }
}
