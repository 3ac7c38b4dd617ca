/*
 * Drives the favourites screens end to end under Robolectric and supplies helpers that the other
 * favourites tests reuse. Each test starts from an emptied local database with permissions
 * granted. A helper starts a screen through its own start method, then next takes the queued
 * intent and builds the activity from it, so the two calls must come in that order. edit, click
 * and deleteAll move the main looper forward after each tap, and callers then poll with
 * TestSupport.idleUntil for the result that arrives later.
 */
package com.belvoro.player.favourite;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.activity.usercenter.MineCollectActivity;
import com.belvoro.player.activity.usercenter.MineCollectListActivity;
import com.belvoro.player.activity.usercenter.MineMovieListActivity;
import com.belvoro.player.activity.usercenter.MineMoviesListActivity;
import com.belvoro.player.activity.usercenter.WatchRecordActivity;
import com.belvoro.player.manager.CollectCacheManager;
import com.belvoro.player.widget.TitleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class FavouritesTest {

    /**
     * Runs before every test, so no login carries over; a test that never logs in really runs
     * logged out, as withoutLoginTheScreensOpenLogin needs.
     */
    @Before
    public void setUp() {
        TestSupport.freshDatabase();
        granted();
    }

    /** The phone and storage permissions every screen asks for on opening, given. */
    static void granted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Builds the screen the app asked for last, as the system would. */
    static <T extends Activity> T next(Class<T> type) {
        // Takes the intent off the application's queue, so two calls in a row check two different
        // starts, and the screen must have been started just before.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so its first load is already
        // under way when the caller gets it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Opens a movie's detail page by its id and returns only once the page holds a loaded movie,
     * so callers can read getMovie without a null check.
     */
    static MovieDetailActivity detail(String mid) {
        MovieDetailActivity.start(RuntimeEnvironment.getApplication(), mid, 1);
        MovieDetailActivity activity = next(MovieDetailActivity.class);
        TestSupport.idleUntil(() -> activity.getMovie() != null);
        return activity;
    }

    /** Taps the edit button of a screen's title bar and lets the bottom bar slide in. */
    static void edit(Activity activity) {
        ((TitleView) activity.findViewById(R.id.title_view)).txtRight.performClick();
        // A plain idle would not move the clock; idling a full second lets the timed slide of the
        // bottom bar finish so its buttons can be tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps a view and lets the tap settle (ButterKnife takes the next tap once the looper ran). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects all, taps delete and confirms in the dialog. */
    static void deleteAll(Activity activity) {
        click(activity, R.id.linear_select);
        // Delete acts on the selection made by the tap above, so the order of the two taps
        // matters.
        click(activity, R.id.linear_del);
        // Returns without waiting for the server; each caller polls for the emptied list itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
    }

    @Test
    public void collectedMovieIsListedAndDeletedThere() {
        // Collecting needs a logged-in user, and each test here logs in with a number of its own.
        TestSupport.login("13901301001");
        MovieDetailActivity movie = detail("1004");
        movie.findViewById(R.id.ll_collect).performClick();
        // movflag turns 1 once the collect is answered, and only then is the local cache checked.
        TestSupport.idleUntil(() -> movie.getMovie().getMovflag() == 1);
        assertTrue(CollectCacheManager.getInstance().isCollected("1004"));

        MineCollectActivity.start(RuntimeEnvironment.getApplication());
        MineCollectActivity mine = next(MineCollectActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        // The list loads after the screen opens, so the test waits for the single collected movie
        // before entering edit mode.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        edit(mine);
        deleteAll(mine);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        // Deleting from the list also clears the cached flag, and a freshly opened detail page no
        // longer shows the movie as collected.
        assertFalse(CollectCacheManager.getInstance().isCollected("1004"));
        assertNotEquals(1, detail("1004").getMovie().getMovflag());
    }

    @Test
    public void withoutLoginTheScreensOpenLogin() {
        for (Class<? extends Activity> screen : Arrays.asList(MineCollectActivity.class, WatchRecordActivity.class,
                MineCollectListActivity.class, MineMovieListActivity.class, MineMoviesListActivity.class)) {
            // Built straight from its class rather than through next, because no intent was queued
            // for it and no user is logged in.
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            // getNextStartedActivity consumes the intent that peek only looked at, so each
            // screen's check starts from its own activity's queue.
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
