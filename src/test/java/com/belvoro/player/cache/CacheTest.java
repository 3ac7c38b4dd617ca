/*
 * Tests offline downloads end to end. A member opens a movie's detail page, taps episodes in its
 * cache dialog, and each tap adds a CacheTask row whose .ts segments the download manager then
 * fetches from StandInServer. The tests check the rows and the download folder, then use the "my
 * downloads" screens (by movie, by season and the queue) to pause, resume, delete and play. They
 * also check that the local proxy serves stored segments while the network is off. The active
 * network type is set on the shadow ConnectivityManager, and holdSegments(true) leaves segment
 * requests unanswered so a task stays running. Status values are compared as numbers: allDone
 * waits for 2 on every row, and a paused row reads 3.
 */
package com.belvoro.player.cache;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.StandInServer;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.CacheVideoPlayerActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.activity.usercenter.MineCacheActivity;
import com.belvoro.player.activity.usercenter.MineCacheSeasonActivity;
import com.belvoro.player.activity.usercenter.MineCacheTaskActivity;
import com.belvoro.player.daogen.CacheTask;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.download.server.ForegroundDownloadService;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.videocache.CacheManager;
import com.belvoro.player.videocache.TaskStatus;
import com.belvoro.player.videocache.model.VideoCacheTask;
import com.belvoro.player.videocache.model.VideoCacheTaskModel;
import com.belvoro.player.videocache.server.VideoProxyServer;
import com.belvoro.server.ApiServer;
import com.blankj.utilcode.util.FileUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class CacheTest {

    @Before
    public void setUp() {
        // Each test starts from an empty database, so tasks().get(0) is the row that test created.
        TestSupport.freshDatabase();
        // The device has 4 GB free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2 << 20, 1 << 20, 1 << 20);
        // Every source the player opens reports a 7,200,000 ms (two-hour) duration and no
        // preparation delay, so it prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(7200000, 0));
    }

    @After
    public void tearDown() {
        // StandInServer.server is static and shared across tests, so the hold is released even
        // when a test fails midway.
        StandInServer.server.holdSegments(false);
    }

    static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes a connected network of the given type the active one; TYPE_WIFI against
        // TYPE_MOBILE decides whether the WiFi-only setting holds a download back.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The holder at position, after laying the list out. */
    static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // The width is exactly 1080 and the height at most 1920, then the list is laid out at its
        // own measured height so holders exist. A position outside what fits gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps the item at position, as a finger would. */
    static void tap(RecyclerView list, int position) {
        TestSupport.tap(list, holder(list, position).itemView);
    }

    static List<CacheTask> tasks() {
        // All rows in the order loadAll returns them; tests index into it with get(0) and get(1).
        return DaoManager.getInstance().getDaoSession().getCacheTaskDao().loadAll();
    }

    static int segments(CacheTask task) {
        // Counts the .ts files in the folder holding the task's file. list() returns null when
        // that folder is missing, which counts as 0.
        String[] names = new File(task.getFilePath()).getParentFile().list((dir, name) -> name.endsWith(".ts"));
        return names == null ? 0 : names.length;
    }

    static boolean allDone() {
        for (CacheTask task : tasks()) {
            // A null status counts as not done. An empty table makes this true at once, so callers
            // wait only after rows exist.
            if (task.getStatus() == null || task.getStatus() != 2) {
                return false;
            }
        }
        return true;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // A null from reads intents started on the application context, as detail() and the
        // start(app) calls do.
        Intent intent = shadowOf(from != null ? from : RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static RecyclerView list(MovieDetailActivity detail) {
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("MovieCreateCacheDialog");
        // The dialog is found by its tag; if it is not shown yet, this fails with a
        // NullPointerException, which is why cache() waits for it first.
        return dialog.getDialog().getWindow().getDecorView().findViewById(R.id.recycler_view);
    }

    static MovieDetailActivity detail(String mid) {
        MovieDetailActivity.start(RuntimeEnvironment.getApplication(), mid, 1);
        MovieDetailActivity detail = next(null, MovieDetailActivity.class);
        // The cache button is clicked only after getMovie() returns non-null.
        TestSupport.idleUntil(() -> detail.getMovie() != null);
        detail.findViewById(R.id.ll_cache).performClick();
        return detail;
    }

    /** Opens the detail page of mid, its cache dialog, and taps the given episodes. */
    static MovieDetailActivity cache(String mid, int... positions) {
        MovieDetailActivity detail = detail(mid);
        TestSupport.idleUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("MovieCreateCacheDialog") != null);
        RecyclerView list = list(detail);
        for (int position : positions) {
            // Each tap must add exactly one row before the next tap is taken against the new
            // count. A tap that adds no row would keep idleUntil waiting, so such taps go through
            // tap() directly. Calling cache with no positions only opens the dialog.
            int count = tasks().size();
            tap(list, position);
            TestSupport.idleUntil(() -> tasks().size() == count + 1);
        }
        return detail;
    }

    @Test
    public void twoChosenEpisodesDownloadAndShowUnderMyDownloadsBySeason() {
        TestSupport.member("13910010001");
        network(ConnectivityManager.TYPE_WIFI);
        // Episodes 0 and 1 give two tasks.
        cache("2021", 0, 1);
        TestSupport.idleUntil(CacheTest::allDone);
        for (CacheTask task : tasks()) {
            assertTrue(task.getFilePath().startsWith(VideoDownloadManager.getInstance().getDownloadDir()));
            assertTrue(new File(task.getFilePath()).isFile());
            // Every finished task holds three segments in its folder.
            assertEquals(3, segments(task));
        }

        MineCacheActivity.start(RuntimeEnvironment.getApplication());
        MineCacheActivity mine = next(null, MineCacheActivity.class);
        RecyclerView movies = mine.findViewById(R.id.recycler_view);
        // The two episodes form one movie row, and its season screen lists both.
        assertEquals(1, movies.getAdapter().getItemCount());
        tap(movies, 0);
        RecyclerView episodes = next(mine, MineCacheSeasonActivity.class).findViewById(R.id.recycler_view);
        assertEquals(2, episodes.getAdapter().getItemCount());
    }

    @Test
    public void pausingStopsATaskAndStartingResumesIt() {
        TestSupport.member("13910010002");
        network(ConnectivityManager.TYPE_WIFI);
        // Segment requests go unanswered, so the task stays RUNNING long enough to be paused.
        StandInServer.server.holdSegments(true);
        cache("2031", 0);
        CacheTask task = tasks().get(0);
        // A task model is rebuilt from the row's mid, vid and url to ask TaskStatus for its live
        // state.
        VideoCacheTask download = VideoDownloadManager.createTaskModel(task.getMid(), task.getVid(), task.getUrl());
        assertEquals(VideoCacheTaskModel.Status.RUNNING, TaskStatus.getTaskStatus(download));

        MineCacheTaskActivity.start(RuntimeEnvironment.getApplication());
        RecyclerView list = next(null, MineCacheTaskActivity.class).findViewById(R.id.recycler_view);
        // img_play on a running row pauses it; the row's status becomes 3 and the live state
        // CANCEL.
        holder(list, 0).itemView.findViewById(R.id.img_play).performClick();
        TestSupport.idleUntil(() -> tasks().get(0).getStatus() == 3);
        assertEquals(VideoCacheTaskModel.Status.CANCEL, TaskStatus.getTaskStatus(download));

        StandInServer.server.holdSegments(false);
        // Nothing was written while the segments were held back, so the resumed task starts from
        // none.
        assertEquals(0, segments(task));
        holder(list, 0).itemView.findViewById(R.id.img_play).performClick();
        TestSupport.idleUntil(CacheTest::allDone);
        assertEquals(3, segments(task));
    }

    @Test
    public void deletingRemovesTheFilesAndTheRows() {
        TestSupport.member("13910010003");
        network(ConnectivityManager.TYPE_WIFI);
        cache("2032", 0, 1);
        TestSupport.idleUntil(CacheTest::allDone);
        // The rows are captured before deletion because the folders are checked after the rows are
        // gone.
        List<CacheTask> done = tasks();

        MineCacheActivity.start(RuntimeEnvironment.getApplication());
        MineCacheActivity mine = next(null, MineCacheActivity.class);
        // txt_right switches the screen into edit mode; the looper then runs a second of pending
        // work before the row is tapped.
        mine.findViewById(R.id.txt_right).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView movies = mine.findViewById(R.id.recycler_view);
        tap(movies, 0);
        mine.findViewById(R.id.linear_del).performClick();
        // linear_del deletes at once, with no confirmation, so the list, the rows and the folders
        // are all checked straight after.
        assertEquals(0, movies.getAdapter().getItemCount());
        assertTrue(tasks().isEmpty());
        for (CacheTask task : done) {
            assertFalse(new File(task.getFilePath()).getParentFile().exists());
        }
    }

    /** Whether the shared media player plays this address. */
    static boolean plays(String url) {
        // Reads GSYVideoManager's private mediaPlayer field through reflection; a null player
        // means nothing plays.
        MediaPlayer media = ReflectionHelpers.getField(GSYVideoManager.instance(), "mediaPlayer");
        return media != null && media.isPlaying() && url.equals(shadowOf(media).getSourceUri().toString());
    }

    /** Whether the app asked the system to start this service. */
    static boolean started(Class<?> service) {
        return shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .anyMatch(intent -> intent.getComponent().getClassName().equals(service.getName()));
    }

    /** The body at this address; a request left unanswered fails after five seconds. */
    static byte[] get(String url) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setReadTimeout(5000);
        // Any status other than 200 fails before the body is read.
        assertEquals(200, http.getResponseCode());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        // Reads until read() returns 0 or −1 and collects every chunk into the body.
        for (int n; (n = http.getInputStream().read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        return body.toByteArray();
    }

    @Test
    public void aDownloadOpensFromMyDownloadsAndPlaysThroughTheProxyWithTheNetworkOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestSupport.member("13910010004");
        network(ConnectivityManager.TYPE_WIFI);
        cache("1017", 0);
        TestSupport.idleUntil(CacheTest::allDone);
        CacheTask task = tasks().get(0);
        // The download ran under the foreground service, stopped when it finished.
        assertTrue(started(ForegroundDownloadService.class));
        // The next stopped service must be the foreground download service.
        assertEquals(ForegroundDownloadService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Clearing the record means the later started(VideoProxyServer.class) check sees only
        // starts made after the download.
        shadowOf(app).clearStartedServices();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device offline.
        shadowOf(cm).setActiveNetworkInfo(null);

        // The completed row of my downloads opens the detail page, whose player plays the download through the proxy.
        MineCacheTaskActivity.start(app);
        MineCacheTaskActivity queue = next(null, MineCacheTaskActivity.class);
        tap(queue.findViewById(R.id.recycler_view), 0);
        shadowOf(Looper.getMainLooper()).idle();
        next(queue, MovieDetailActivity.class);
        String proxied = "http://127.0.0.1:8989/?url=" + URLEncoder.encode(task.getUrl(), "utf-8");
        TestSupport.idleUntil(() -> plays(proxied));

        // The host starts the proxy the page asked for. It answers from the download folder, though
        // the address's own host is gone; one process keeps one download folder, the first test's
        // (so the movie here is one that no other test plays).
        assertTrue(started(VideoProxyServer.class));
        // Robolectric only records requests to start a service, so the test creates and starts the
        // proxy itself.
        VideoProxyServer proxy = Robolectric.buildService(VideoProxyServer.class).create().get();
        // The proxy's cacheDir field is pointed at CacheManager.CACHE_PATH through reflection.
        ReflectionHelpers.setField(proxy, "cacheDir", CacheManager.CACHE_PATH);
        proxy.onStartCommand(null, 0, 1);
        try {
            // As a player: fetch the playlist, resolve its second segment line against the address
            // asked, fetch that.
            String vid = task.getVid();
            String asked = "http://127.0.0.1:8989/?url=" + URLEncoder.encode(task.getUrl().replaceFirst("//[^/]+/", "//127.0.0.1:9/"), "utf-8");
            List<String> lines = new ArrayList<>();
            // Blank lines and "#" tag lines are dropped, which leaves only the segment lines.
            for (String line : new String(get(asked), StandardCharsets.UTF_8).split("\n")) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    lines.add(line);
                }
            }
            // The segment line is resolved relative to the address asked, as a player would
            // resolve it, and then fetched.
            byte[] body = get(new URL(new URL(asked), lines.get(1)).toString());
            // The second segment's stored file is named "start=376&end=752" followed by the vid
            // and ".ts"; the proxy's reply must match its bytes exactly.
            File stored = new File(new File(task.getFilePath()).getParentFile(), "start=376&end=752" + vid + ".ts");
            assertArrayEquals(Files.readAllBytes(stored.toPath()), body);
        } finally {
            // The proxy is stopped even when an assertion fails, so port 8989 is free again for
            // later tests.
            proxy.onDestroy();
        }

        // My downloads by movie open the offline player, which plays the same address.
        MineCacheActivity.start(app);
        MineCacheActivity mine = next(null, MineCacheActivity.class);
        tap(mine.findViewById(R.id.recycler_view), 0);
        next(mine, CacheVideoPlayerActivity.class);
        TestSupport.idleUntil(() -> plays(proxied));
    }

    @Test
    public void wifiOnlyHoldsADownloadOnAMobileNetworkUntilTurnedOff() {
        TestSupport.member("13910010005");
        network(ConnectivityManager.TYPE_MOBILE);
        MovieDetailActivity detail = cache("2011", 0);
        // Once the task is added on a mobile network, the message dialog warns that downloads wait
        // for WiFi.
        assertEquals("添加成功，当前设置仅在WiFi下缓存，如仍需缓存请至【设置】关闭", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText().toString());
        CacheTask held = tasks().get(0);
        VideoCacheTask download = VideoDownloadManager.createTaskModel(held.getMid(), held.getVid(), held.getUrl());
        // The held task never started, so its live state is UNKNOWN and its folder has no
        // segments.
        assertEquals(VideoCacheTaskModel.Status.UNKNOWN, TaskStatus.getTaskStatus(download));
        assertEquals(0, segments(held));

        // With the setting off, the next episode downloads on the mobile network.
        new Preferences().openDefaultPrefs("VideoPlayerSetting").putBoolean("player_setting_cache", false);
        tap(list(detail), 1);
        // The new second row must reach status 2, with its null status while pending checked
        // first.
        TestSupport.idleUntil(() -> tasks().size() == 2 && tasks().get(1).getStatus() != null && tasks().get(1).getStatus() == 2);
        assertEquals(3, segments(tasks().get(1)));
    }

    @Test
    public void wifiOnlyHoldsAMovieCachedFromTheDetailPagesCacheButtonOnAMobileNetwork() {
        TestSupport.member("13910010009");
        network(ConnectivityManager.TYPE_MOBILE);
        // The detail page whose cache button goes through MovieCachePopup; for a movie it asks for the download at once.
        Application app = RuntimeEnvironment.getApplication();
        // The detail info page is built with the movie id under the app's intent_key_id extra.
        MovieDetailInfoActivity detail = Robolectric.buildActivity(MovieDetailInfoActivity.class,
                new Intent(app, MovieDetailInfoActivity.class).putExtra(app.getString(R.string.intent_key_id), "1023")).setup().get();
        TestSupport.idleUntil(() -> detail.getMovieDetail() != null);
        detail.findViewById(R.id.ll_cache).performClick();
        // For a movie, one click on the cache button adds the row without an episode choice.
        TestSupport.idleUntil(() -> tasks().size() == 1);
        assertEquals("添加成功，当前设置仅在WiFi下缓存，如仍需缓存请至【设置】关闭", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText().toString());
        CacheTask held = tasks().get(0);
        assertEquals(VideoCacheTaskModel.Status.UNKNOWN, TaskStatus.getTaskStatus(VideoDownloadManager.createTaskModel(held.getMid(), held.getVid(), held.getUrl())));
    }

    static String toast() {
        // This fails with a NullPointerException when no toast has been shown, so callers that
        // poll check getLatestToast() for null first.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void cachingNeedsAPaidMemberACopyrightAndANewEpisode() {
        TestSupport.login("13910010006");
        // A logged-in user who is not a member gets no cache dialog, only a dialog whose title
        // asks them to become a member.
        MovieDetailActivity detail = detail("2012");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("MovieCreateCacheDialog"));
        assertEquals("本影片开通会员后可缓存", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_title)).getText().toString());

        TestSupport.member("13910010007");
        network(ConnectivityManager.TYPE_WIFI);
        StandInServer.server.holdSegments(true);
        RecyclerView list = list(cache("2012", 0));
        // Tapping the same episode again adds no row and shows the already-caching toast instead,
        // which is why this tap bypasses cache().
        tap(list, 0);
        assertEquals("该影片正在缓存中", toast());
        assertEquals(1, tasks().size());

        tap(list(cache("1006")), 0);
        assertEquals("应版权方要求该影片不支持缓存", toast());
        assertEquals(1, tasks().size());
    }

    @Test
    public void deletingARunningTaskFromTheQueueStopsItAndLeavesNoFiles() {
        TestSupport.member("13910010008");
        network(ConnectivityManager.TYPE_WIFI);
        StandInServer.server.holdSegments(true);
        cache("2013", 0);
        File folder = new File(tasks().get(0).getFilePath()).getParentFile();
        MineCacheTaskActivity.start(RuntimeEnvironment.getApplication());
        MineCacheTaskActivity queue = next(null, MineCacheTaskActivity.class);
        // txt_edit switches the queue into edit mode, where tapping a row selects it and txt_del
        // asks for confirmation in a dialog.
        queue.findViewById(R.id.txt_edit).performClick();
        holder(queue.findViewById(R.id.recycler_view), 0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        queue.findViewById(R.id.txt_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        assertTrue(tasks().isEmpty());
        assertFalse(folder.exists());

        // The segments the server held back reach a stopped task: none is written.
        StandInServer.server.holdSegments(false);
        // CacheManager's private runningCalls list is read through reflection; once it is empty,
        // every held reply has been delivered to the stopped task.
        List<?> running = ReflectionHelpers.getField(CacheManager.getInstance(), "runningCalls");
        TestSupport.idleUntil(running::isEmpty);
        assertFalse(folder.exists());
    }

    @Test
    public void aMovieWithOneDownloadShowsItWhenItsDetailCannotBeLoaded() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.member("13910010010");
        network(ConnectivityManager.TYPE_WIFI);
        cache("1019", 0);
        TestSupport.idleUntil(CacheTest::allDone);
        // The system has since cleared the app's cache for space, the copy of the detail with it.
        FileUtils.deleteAllInDir(app.getCacheDir());

        // The network is off; the stand-in server, on loopback, still answers, so its detail reply fails too.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // The original summary handler is saved and restored in finally, so later tests get normal
        // detail replies.
        Map<String, ApiServer.Handler> routes = ReflectionHelpers.getField(StandInServer.server, "routes");
        ApiServer.Handler summary = routes.get("movlib/movie/summary");
        // Every summary request now fails with ERR_PARAM and a connection-failure message, which
        // the page shows as its toast.
        StandInServer.server.route("movlib/movie/summary", r -> {
            throw new ApiServer.ApiError(ApiServer.ERR_PARAM, "无法连接服务器");
        });
        try {
            MovieDetailActivity.start(app, "1019", 1);
            MovieDetailActivity detail = next(null, MovieDetailActivity.class);
            TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null && "无法连接服务器".equals(toast()));
            // Even though the detail fails to load, the page stays visible and lists the movie's
            // single download as its cache source.
            assertEquals(View.VISIBLE, detail.findViewById(R.id.scroll_view).getVisibility());
            assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_cache_source).getVisibility());
            assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycler_view_cache_source)).getAdapter().getItemCount());
        } finally {
            StandInServer.server.route("movlib/movie/summary", summary);
        }
    }
}
