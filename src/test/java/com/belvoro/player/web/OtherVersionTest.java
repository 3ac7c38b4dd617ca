/*
 * Drives three app screens under Robolectric, with a fresh database before each test. The first
 * test waits for NetHomeActivity's list to show every movie in the catalogue file, taps the second
 * row and checks that VideoDetailActivity shows the same name and the summary matched by name_chs.
 * openSingle captures the intent MovieDetailActivity.startSingle sends and builds the activity
 * from it, which the introduction test then uses. The cache test registers a DownloadListener on
 * the CacheManager singleton and holds StandInServer's segments so that cancel-all still finds
 * downloads running; its finally block undoes both, since the singleton and the server outlive the
 * test.
 */
package com.belvoro.player.web;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.StandInServer;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.ActorDetailActivity;
import com.belvoro.player.activity.MovieDetailActivity;
import com.belvoro.player.activity.TestActivity;
import com.belvoro.player.activity.netflix.NetHomeActivity;
import com.belvoro.player.activity.netflix.VideoDetailActivity;
import com.belvoro.player.config.Urls;
import com.belvoro.player.fragment.moviedetail.IntroductionFragment;
import com.belvoro.player.videocache.CacheManager;
import com.belvoro.player.videocache.download.DownloadListener;
import com.belvoro.player.videocache.model.VideoCacheTask;
import com.liulishuo.okdownload.core.cause.EndCause;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The other version's home and detail screens, and the test screen of the cache manager. */
@RunWith(AppTestRunner.class)
public class OtherVersionTest {

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
    }

    @Test
    public void homeListsTheCatalogueAndOpensItsDetail() throws Exception {
        // Expected values come from the catalogue file, read relative to the test's working
        // directory: its movies array gives the row count and the summary looked up by name.
        JSONArray movies = new org.json.JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/catalogue.json")),
                StandardCharsets.UTF_8)).getJSONArray("movies");
        NetHomeActivity home = Robolectric.buildActivity(NetHomeActivity.class).setup().get();
        // Assumes the home's first fragment is the one holding the list, and that its view already
        // exists after setup().
        RecyclerView list = home.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        // The adapter fills asynchronously, so the test idles until it holds exactly one row per
        // catalogue movie.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == movies.length());
        // A RecyclerView that has not been measured and laid out binds no rows, and
        // findViewHolderForAdapterPosition then returns null; an exact 1080 width and up to 20000
        // height let it bind its rows, including position 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Position 1 is the second row; its name is the key for the summary lookup and for the
        // detail check.
        String name = ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_name)).getText().toString();
        String summary = null;
        // Keeps the summary of the movie whose name_chs equals the row's name. With two matches
        // the later one wins; with none, summary stays null and the assertion on txt_des fails.
        // For example, a row named X that matches only movies[3] sets summary to
        // movies[3].summary.
        for (int i = 0; i < movies.length(); i++) {
            summary = name.equals(movies.getJSONObject(i).getString("name_chs")) ? movies.getJSONObject(i).getString("summary") : summary;
        }
        TestSupport.tap(list, list.findViewHolderForAdapterPosition(1).itemView);
        // Robolectric records the started intent instead of launching it, so the detail is built
        // from that intent by hand.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        assertEquals(name, ((TextView) detail.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(summary, ((TextView) detail.findViewById(R.id.txt_des)).getText().toString());
        RecyclerView videos = detail.findViewById(R.id.recycler_view);
        // The detail's own list also loads later; the test waits until it too holds one entry per
        // catalogue movie.
        TestSupport.idleUntil(() -> videos.getAdapter().getItemCount() == movies.length());
    }

    /** Opens the other version's detail of one movie as MovieDetailActivity.startSingle starts it. */
    public static MovieDetailActivity openSingle(String mid) {
        // A one-slot array lets the anonymous class store the intent. Overriding
        // startActivity(Intent) catches it without launching, but only that one-argument overload
        // is caught; any other path leaves the slot null.
        Intent[] single = {null};
        MovieDetailActivity.startSingle(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent intent) {
                single[0] = intent;
            }
        }, mid, "");
        return Robolectric.buildActivity(MovieDetailActivity.class, single[0]).setup().get();
    }

    @Test
    public void introductionNamesTheStaffAndOpensTheirProfile() {
        Application app = RuntimeEnvironment.getApplication();
        MovieDetailActivity detail = openSingle("1001");
        TextView[] director = {null};
        // Idles until some IntroductionFragment's director view has text. map stores each view it
        // sees, and anyMatch stops at the first match, so director[0] ends on the matching view.
        TestSupport.idleUntil(() -> detail.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof IntroductionFragment)
                .map(f -> director[0] = f.getView().findViewById(R.id.txt_director)).anyMatch(v -> v.getText().length() > 0));
        assertEquals("林默", director[0].getText().toString());
        // The director text is a Spanned whose ClickableSpan opens a profile; calling onClick on
        // the first span with that view acts as a tap on the name.
        ClickableSpan[] spans = ((Spanned) director[0].getText()).getSpans(0, director[0].length(), ClickableSpan.class);
        spans[0].onClick(director[0]);
        Intent profile = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActorDetailActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent carries the staff id as a string under the key named by
        // intent_key_id.
        assertEquals("1", profile.getStringExtra(app.getString(R.string.intent_key_id)));
    }

    @Test
    public void testScreenStartsAndPausesDownloads() {
        // Collects each ended task as its url from media/ onward, a space, and then the cause.
        List<String> ended = new ArrayList<>();
        DownloadListener listener = new DownloadListener() {
            public void taskStarted(@NonNull VideoCacheTask task) {
            }

            public void taskConnected(@NonNull VideoCacheTask task) {
            }

            public void taskProgress(@NonNull VideoCacheTask task, long totalLength, long currentOffset) {
            }

            public void taskEnded(@NonNull VideoCacheTask task, @NonNull EndCause cause, Exception exception) {
                // For a cancelled .../media/100301/100301.m3u8?q=sd this adds
                // "media/100301/100301.m3u8?q=sd CANCELED". A url without media/ makes indexOf
                // return -1, and substring then throws.
                ended.add(task.getUrl().substring(task.getUrl().indexOf("media/")) + " " + cause);
            }
        };
        // CacheManager is a process-wide singleton, so the listener is removed again in the
        // finally block.
        CacheManager.getInstance().addTaskListener(listener);
        // segments wait until cancel-all has been tapped, so the downloads are still running then
        StandInServer.server.holdSegments(true);
        try {
            TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
            // 100101 may be cached whole by an earlier test of this process; 100301 by none
            String third = Urls.getFileUrl() + "media/100301/100301.m3u8";
            activity.findViewById(R.id.btn_start_all).performClick();
            // Start-all must register the task synchronously, since the looper has not been idled
            // yet.
            assertNotNull(CacheManager.getInstance().findTask(third));
            // Runs the start work queued on the main thread while the held segments keep the
            // downloads unfinished.
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.btn_cancel_all).performClick();
            // Cancel-all drops the task from the manager at once; its end report comes later,
            // hence the wait that follows.
            assertNull(CacheManager.getInstance().findTask(third));
            TestSupport.idleUntil(() -> ended.contains("media/100301/100301.m3u8?q=sd CANCELED"));
            // the second url of a pair names the same playlist
            assertTrue(ended.contains("media/100301/100301.m3u8?q=hd SAME_TASK_BUSY"));
        } finally {
            // Releases the hold so that later tests receive their segments.
            StandInServer.server.holdSegments(false);
            CacheManager.getInstance().removeTaskListener(listener);
        }
    }
}
