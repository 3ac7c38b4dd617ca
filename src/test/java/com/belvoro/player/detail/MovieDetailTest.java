/*
 * Robolectric tests of the movie detail screens. They cover the title, introduction, staff and
 * episodes, switching seasons and episodes, praise, trample and collect state that survives
 * reopening, the expanding introduction, related movies, staff works and profile, the error view,
 * and the multi-movie pager. Activities are started through the app's own start methods, and the
 * intent each one records on the Application's shadow is then built with Robolectric. This means
 * the test gets exactly the extras start() puts. Each test logs in with its own number after setUp
 * calls TestSupport.freshDatabase. Each test then waits with TestSupport.idleUntil for
 * network-driven changes before asserting.
 */
package com.belvoro.player.detail;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.StandInServer;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.ActorDetailActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.activity.moviedetail.MultipleMovieDetailActivity;
import com.belvoro.player.activity.moviedetail.StaffProductsActivity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.widget.PraiseView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MovieDetailTest {

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
    }

    /** Opens the detail as MovieDetailActivity.start does and waits for the movie. */
    static MovieDetailActivity open(String mid) {
        Application app = RuntimeEnvironment.getApplication();
        MovieDetailActivity.start(app, mid, 1);
        Intent intent = shadowOf(app).getNextStartedActivity();
        MovieDetailActivity activity = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        // The movie loads asynchronously, so open returns only after getMovie is non-null and
        // callers can read movie fields at once.
        TestSupport.idleUntil(() -> activity.getMovie() != null);
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }


    /** The first view under root showing exactly this text. */
    static View find(View root, String text) {
        // The search is depth-first, and a node is checked before its children. Only an exact,
        // whole-text match counts, and null is returned when nothing under root matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Children are searched in index order, so the first match in that order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsTitleIntroStaffAndEpisodes() {
        TestSupport.login("13908010001");
        MovieDetailActivity activity = open("2001");
        assertEquals("雾港往事 第一季", text(activity, R.id.txt_movie_name));
        assertEquals("民国港城，一家报馆记者追查连环失踪案。", text(activity, R.id.expandable_text));
        assertEquals(8, ((RecyclerView) activity.findViewById(R.id.recycler_view_episode)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycler_view_actor)).getAdapter().getItemCount());
    }

    @Test
    public void seasonShowsItsEpisodesAndEpisodeBecomesTheOneToPlay() {
        TestSupport.login("13908010004");
        MovieDetailActivity activity = open("2001");
        // The click commits the season dialog, and idling lets that commit run so the fragment can
        // be found by its tag.
        activity.findViewById(R.id.txt_choose_episode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment seasons = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SeasonListDialog");
        View panel = seasons.getDialog().getWindow().getDecorView();
        // find returns null when no view shows the text, so a missing season label fails here with
        // a NullPointerException.
        find(panel, "第2季").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = panel.findViewById(R.id.view_pager);
        // The second season's tab is page index 1.
        assertEquals(1, pager.getCurrentItem());
        // The child fragment at index 1 is the second season's page. Its list fills
        // asynchronously, so the wait checks for both an adapter and all 10 episodes.
        RecyclerView episodes = seasons.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_view);
        TestSupport.idleUntil(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() == 10);
        // Position 2 is the third episode of season 2. Tapping it switches the detail to movie
        // 2002, and the wait is on that id.
        TestSupport.tap(episodes, 2);
        TestSupport.idleUntil(() -> "2002".equals(activity.getMovieId()));
        assertEquals("雾港往事 第二季", text(activity, R.id.txt_movie_name));
        assertEquals("第2季", text(activity, R.id.txt_choose_episode));
        // The tapped position is also used as the index into the new movie's video list. This
        // means getVid2 and the player's private videoId field, read by reflection, should both
        // hold that episode's vid.
        String vid = activity.getMovie().getVideo().get(2).getVid();
        assertEquals(vid, activity.getVid2());
        assertEquals(vid, ReflectionHelpers.getField(activity.findViewById(R.id.player_group), "videoId"));

        activity.findViewById(R.id.txt_episode_count).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment list = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("EpisodeListDialog");
        RecyclerView all = list.getDialog().getWindow().getDecorView().findViewById(R.id.recycler_view);
        // The full episode list is tapped at position 5, and the result is checked right away with
        // no wait, within the same movie.
        TestSupport.tap(all, 5);
        String fifth = activity.getMovie().getVideo().get(5).getVid();
        assertEquals(fifth, activity.getVid2());
        assertEquals(fifth, ReflectionHelpers.getField(activity.findViewById(R.id.player_group), "videoId"));
    }

    @Test
    public void praiseAndTrampleAreShownAgainOnReopening() {
        TestSupport.login("13908010005");
        MovieDetailActivity activity = open("1002");
        assertEquals("点赞", text(activity, R.id.txt_praise));
        activity.findViewById(R.id.ll_praise).performClick();
        TestSupport.idleUntil(() -> "已赞".equals(text(activity, R.id.txt_praise)));
        // A second activity for the same movie shows the praise as well, so the state comes from
        // the stored data and not from the first activity's views.
        assertEquals("已赞", text(open("1002"), R.id.txt_praise));

        // The praise animation plays out before the next tap is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.ll_trample).performClick();
        TestSupport.idleUntil(() -> "已踩".equals(text(activity, R.id.txt_trample)));
        MovieDetailActivity again = open("1002");
        assertEquals("已踩", text(again, R.id.txt_trample));
        // After trampling, the reopened detail shows trample set and praise cleared, so the two
        // states exclude each other.
        assertEquals("点赞", text(again, R.id.txt_praise));
    }

    @Test
    public void longIntroductionExpandsAndCollapsesAgain() {
        TestSupport.login("13908010009");
        // The catalogue's movie(String) is called by reflection. Its result is a map that the test
        // edits in place.
        Map<String, Object> movie = ReflectionHelpers.callInstanceMethod(StandInServer.server.catalogue, "movie",
                ReflectionHelpers.ClassParameter.from(String.class, "1008"));
        // The summary is repeated 12 times with line breaks so that the introduction is long
        // enough to need the expand toggle. put returns the old summary, which is kept so it can
        // be restored.
        Object summary = movie.put("summary", String.join("\n", Collections.nCopies(12, movie.get("summary").toString())));
        try {
            MovieDetailActivity activity = open("1008");
            View intro = activity.findViewById(R.id.txt_des);
            View toggle = activity.findViewById(R.id.expand_collapse);
            // The toggle becomes visible only after the text has been laid out and found too long,
            // so the collapsed height is read after that.
            TestSupport.idleUntil(() -> toggle.getVisibility() == View.VISIBLE);
            int collapsed = intro.getHeight();
            toggle.performClick();
            // Two seconds of looper time let the expand animation finish before the height is
            // measured again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            int expanded = intro.getHeight();
            assertTrue(expanded > collapsed);
            assertEquals(View.VISIBLE, toggle.getVisibility());
            toggle.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(intro.getHeight() < expanded);
        } finally {
            // The catalogue sits on the static StandInServer.server field and is shared by later
            // tests, so the original summary is put back even if an assertion fails.
            movie.put("summary", summary);
        }
    }

    @Test
    public void praiseIconShowsAgainAfterTrampling() {
        TestSupport.login("13908010010");
        Application app = RuntimeEnvironment.getApplication();
        MovieListItemModel movie = new MovieListItemModel();
        movie.setMid("1013");
        // A one-movie list is opened at index 0. Its only item, 1013, is the page the praise view
        // belongs to.
        MultipleMovieDetailActivity.start(app, new ArrayList<>(Arrays.asList(movie)), 0, null, "片单");
        MultipleMovieDetailActivity activity = Robolectric.buildActivity(MultipleMovieDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        PraiseView praise = activity.findViewById(R.id.praise_view);
        View praiseIcon = praise.findViewById(R.id.img_praise);
        praiseIcon.performClick();
        // Status 1 follows a praise. The idleFor after it lets the praise animation end before
        // trample is tapped.
        TestSupport.idleUntil(() -> praise.getStatus() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        praise.findViewById(R.id.img_trample).performClick();
        TestSupport.idleUntil(() -> praise.getStatus() == 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After trampling and its animation, the praise icon must be visible and fully opaque. The
        // delta 0f demands an alpha of exactly 1.
        assertEquals(View.VISIBLE, praiseIcon.getVisibility());
        assertEquals(1f, praiseIcon.getAlpha(), 0f);
    }

    @Test
    public void collectAddsAndRemovesTheFavourite() {
        TestSupport.login("13908010006");
        MovieDetailActivity activity = open("1003");
        activity.findViewById(R.id.ll_collect).performClick();
        // movflag 1 marks the movie as collected, and 0 marks it as not collected, as the two
        // waits show.
        TestSupport.idleUntil(() -> activity.getMovie().getMovflag() == 1);
        // Because the test starts from a fresh database, 1003 is the only favourite.
        assertEquals(Arrays.asList("1003"), favourites());
        // A newly opened detail reads the flag back as 1, so collecting is stored and not only
        // shown.
        assertEquals(1, open("1003").getMovie().getMovflag());

        activity.findViewById(R.id.ll_collect).performClick();
        TestSupport.idleUntil(() -> activity.getMovie().getMovflag() == 0);
        assertEquals(new ArrayList<String>(), favourites());
    }

    /** The movie ids of the favourites list, as the favourites screen asks for them. */
    static List<String> favourites() {
        RequestModel model = new RequestModel();
        // Only page 1 is fetched, so this helper sees only the first page of favourites.
        model.put("page", 1);
        List<String> mids = new ArrayList<>();
        for (MovieListItemModel item : TestSupport.call(ApiClient.getService().getCollectMovieList(model.getPriParams()))
                .values().get(0).getList()) {
            mids.add(item.getMid());
        }
        return mids;
    }

    @Test
    public void unknownMovieShowsTheErrorView() {
        TestSupport.login("13908010007");
        Application app = RuntimeEnvironment.getApplication();
        // Id 999999 matches no movie, so the load fails.
        MovieDetailActivity.start(app, "999999", 1);
        MovieDetailActivity activity = Robolectric.buildActivity(MovieDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        View decor = activity.getWindow().getDecorView();
        // find runs twice because the first result may be null. isShown also requires every
        // ancestor to be visible, not only the text view.
        TestSupport.idleUntil(() -> find(decor, activity.getString(R.string.load_failed_retry)) != null
                && find(decor, activity.getString(R.string.load_failed_retry)).isShown());
        // The error state hides the content scroll view entirely (GONE, not just INVISIBLE).
        assertEquals(View.GONE, activity.findViewById(R.id.scroll_view).getVisibility());
    }

    @Test
    public void relatedMovieOpensItsDetail() {
        TestSupport.login("13908010008");
        MovieDetailActivity activity = open("1001");
        RecyclerView related = activity.findViewById(R.id.recycler_view_relation);
        // The id and name are read before the tap, because the tap replaces the movie in this same
        // activity rather than starting a new one.
        String mid = activity.getMovie().getTlist().get(0).getMid();
        String name = activity.getMovie().getTlist().get(0).getMname();
        TestSupport.tap(related, 0);
        TestSupport.idleUntil(() -> mid.equals(activity.getMovie().getMid()));
        assertEquals(name, text(activity, R.id.txt_movie_name));
    }

    @Test
    public void staffMemberOpensWorksAndProfile() {
        TestSupport.login("13908010002");
        MovieDetailActivity detail = open("2001");
        // Tapping the second staff member (position 1) starts the works screen, titled with that
        // person's name.
        TestSupport.tap(detail.findViewById(R.id.recycler_view_actor), 1);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals("沈星河", intent.getStringExtra("title"));
        StaffProductsActivity works = Robolectric.buildActivity(StaffProductsActivity.class, intent).setup().get();
        RecyclerView list = works.findViewById(R.id.recycler_view);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(5, list.getAdapter().getItemCount());
        TestSupport.tap(list, 0);
        // The first work opens MovieDetailActivity for 1001, checked through the intent recorded
        // on the works activity's shadow.
        Intent next = shadowOf(works).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("id"));

        // The profile, as the introduction tab opens it from a name.
        Application app = RuntimeEnvironment.getApplication();
        ActorDetailActivity.start(app, "8");
        ActorDetailActivity profile = Robolectric.buildActivity(ActorDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The profile fills asynchronously, so the wait is for a non-empty name.
        TestSupport.idleUntil(() -> text(profile, R.id.txt_name).length() > 0);
        assertEquals("沈星河", text(profile, R.id.txt_name));
        assertEquals(5, ((RecyclerView) profile.findViewById(R.id.recycler_works)).getAdapter().getItemCount());
    }

    @Test
    public void pagerShowsEachMovie() {
        TestSupport.login("13908010003");
        Application app = RuntimeEnvironment.getApplication();
        List<MovieListItemModel> movies = new ArrayList<>();
        for (String mid : new String[]{"1001", "1002", "1003"}) {
            MovieListItemModel m = new MovieListItemModel();
            m.setMid(mid);
            m.setVcover("/img/v" + mid + ".png");
            movies.add(m);
        }
        MultipleMovieDetailActivity.start(app, movies, 0, null, "片单");
        MultipleMovieDetailActivity activity = Robolectric.buildActivity(MultipleMovieDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        TestSupport.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            // The pager starts on page 0, and each later page is reached with the next-page
            // button. Idling lets the page change take effect before the current item is checked.
            if (i > 0) {
                activity.findViewById(R.id.img_next_page).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(i, pager.getCurrentItem());
            // This needs getItem(i) to hand back the fragment already shown for that page. A
            // fragment that has never been added has no view, so getView() would be null.
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            page.findViewById(R.id.img_cover).performClick();
            // Clicking each page's cover starts a detail whose "id" extra is that page's movie id.
            assertEquals(movies.get(i).getMid(), shadowOf(app).getNextStartedActivity().getStringExtra("id"));
        }
    }
}
