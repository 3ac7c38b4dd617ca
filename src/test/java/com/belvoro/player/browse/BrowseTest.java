/*
 * Tests that each browse screen opens with the extras its caller passes and shows what the app's
 * API returns. A bare FragmentActivity acts as the caller: each screen's static start(...) records
 * an intent on it, and next() takes that intent and builds the screen from it. Lists fill
 * asynchronously, so each check first waits with TestSupport.idleUntil for the expected row count.
 * It then compares movie ids in order, taps a row and expects the detail screen to be started with
 * that row's id. The data, mids, row, layout and assertOpensDetail helpers are shared from
 * CategoryTest.
 */
package com.belvoro.player.browse;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.ClipsListActivity;
import com.belvoro.player.activity.InsightActivity;
import com.belvoro.player.activity.MovieAreaActivity;
import com.belvoro.player.activity.MovieSetActivity;
import com.belvoro.player.activity.MovieSetWithDataActivity;
import com.belvoro.player.activity.recommend.MovieListAllActivity;
import com.belvoro.player.activity.recommend.MovieListDetailActivity;
import com.belvoro.player.activity.recommend.MovieListHomeActivity;
import com.belvoro.player.activity.recommend.TidbitsHomeActivity;
import com.belvoro.player.adapter.MovieListMovieAdapter;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.MovieListItem;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.model.PrevueModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.TidbitsItemModel;
import com.belvoro.player.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.belvoro.player.browse.CategoryTest.assertOpensDetail;
import static com.belvoro.player.browse.CategoryTest.data;
import static com.belvoro.player.browse.CategoryTest.layout;
import static com.belvoro.player.browse.CategoryTest.mids;
import static com.belvoro.player.browse.CategoryTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Areas, sets, movie lists, tidbits, trailers and clips, each opened with the extras its callers pass. */
@RunWith(AppTestRunner.class)
public class BrowseTest {

    /**
     * The activity whose started intents next() reads; it is rebuilt before every test, so no
     * started intent carries over from one test to the next.
     */
    private Activity caller;

    @Before
    public void setUp() {
        // Each test starts on a fresh database; the clips prefetch test reads the first cache row
        // with loadAll().get(0) and takes it to be its own.
        TestSupport.freshDatabase();
        caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Opens the screen the caller's start(...) asked for. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the next recorded intent. When nothing was started it
        // returns null, and the following line then fails with a NullPointerException rather than
        // a failed assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the very intent start(...) produced means the screen reads exactly those
        // extras; setup() takes it through create, start and resume, which starts its first load.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String title(Activity screen) {
        // Reads TitleView's public txtTitle field directly; a screen without R.id.title_view fails
        // here with a NullPointerException.
        return ((TitleView) screen.findViewById(R.id.title_view)).txtTitle.getText().toString();
    }

    @Test
    public void areaShowsItsMovies() {
        MovieAreaActivity.start(caller, "4", "科幻专区", 7);
        MovieAreaActivity area = next(caller, MovieAreaActivity.class);
        RecyclerView list = area.findViewById(R.id.recycler_view);
        // The list is loaded asynchronously, so the five rows must arrive before the ids are
        // compared.
        TestSupport.idleUntil(() -> data(list).size() == 5);
        assertEquals("科幻专区", title(area));
        assertEquals(Arrays.asList("1003", "1010", "1014", "1022", "2021"), mids(data(list)));
        // Row index 2 of the five ids above is the third, 1014, which is why the detail screen is
        // expected to open with that id.
        row(area, list, 2).performClick();
        assertOpensDetail(area, "1014");
    }

    @Test
    public void movieSetShowsItsMoviesAlsoWhenTheCallerHandsThemIn() {
        // The caller passes an empty title, so the title asserted below can only come from the
        // loaded set.
        MovieSetActivity.start(caller, "2", "");
        MovieSetActivity set = next(caller, MovieSetActivity.class);
        RecyclerView list = set.findViewById(R.id.recycler_view);
        TestSupport.idleUntil(() -> data(list).size() == 4);
        assertEquals("硬核动作合集", title(set));
        assertEquals(Arrays.asList("1009", "1016", "1024", "1003"), mids(data(list)));

        // subList(1, 3) takes indices 1 and 2, which are 1016 and 1024. It is copied into a new
        // list because subList is only a view over the adapter's own data.
        List<MovieListItemModel> handed = new ArrayList<>(CategoryTest.<MovieListItemModel>data(list).subList(1, 3));
        MovieSetWithDataActivity.start(caller, "2", "硬核动作合集", 31, handed);
        MovieSetWithDataActivity withData = next(caller, MovieSetWithDataActivity.class);
        RecyclerView given = withData.findViewById(R.id.recycler_view);
        // There is no wait here, because the handed-in movies are shown as given, without a load.
        assertEquals("硬核动作合集", title(withData));
        assertEquals(Arrays.asList("1016", "1024"), mids(data(given)));
        // Row 1 of the two handed movies is 1024.
        row(withData, given, 1).performClick();
        assertOpensDetail(withData, "1024");
    }

    @Test
    public void movieListHomeAllListsAndOneListShowTheirMovies() {
        MovieListHomeActivity.start(caller);
        MovieListHomeActivity home = next(caller, MovieListHomeActivity.class);
        // The home shows four movie lists; the first list's subject and first movie are checked
        // against the API data.
        TestSupport.idleUntil(() -> data(home.findViewById(R.id.recycler_view)).size() == 4);
        MovieListItem first = CategoryTest.<MovieListItem>data(home.findViewById(R.id.recycler_view)).get(0);
        assertEquals("周末治愈系", first.getSubject());
        assertEquals("1004", first.getMovlist().get(0).getMid());

        home.findViewById(R.id.txt_more).performClick();
        MovieListAllActivity all = next(home, MovieListAllActivity.class);
        RecyclerView lists = all.findViewById(R.id.recycler_view);
        TestSupport.idleUntil(() -> data(lists).size() == 4);
        // Row 1 of the four lists opens that list's detail screen.
        row(all, lists, 1).performClick();

        MovieListDetailActivity detail = next(all, MovieListDetailActivity.class);
        RecyclerView movies = detail.findViewById(R.id.recycler_view);
        // The DelegateAdapter is in place before its sections are, so the wait is for at least one
        // section to exist.
        TestSupport.idleUntil(() -> ((DelegateAdapter) movies.getAdapter()).getAdaptersCount() > 0);
        DelegateAdapter sections = (DelegateAdapter) movies.getAdapter();
        // The section at index 1 holds the list's movies as a MovieListMovieAdapter; other
        // sections are not checked.
        MovieListMovieAdapter movieSection = (MovieListMovieAdapter) sections.findAdapterByIndex(1);
        assertEquals(Arrays.asList("1021", "1010", "1006", "1018", "2001"), mids(movieSection.getData()));
        // findAdapterPositionByIndex(1) gives the flat position where section 1 begins, and +2
        // selects its third movie, 1006 in the ids above.
        row(detail, movies, sections.findAdapterPositionByIndex(1) + 2).performClick();
        assertOpensDetail(detail, "1006");
    }

    @Test
    public void tidbitsPageOnAndATapOpensItsMovie() {
        TestSupport.login("13906010002");
        TidbitsHomeActivity.start(caller);
        TidbitsHomeActivity tidbits = next(caller, TidbitsHomeActivity.class);
        RecyclerView list = tidbits.findViewById(R.id.recycler_view);
        TestSupport.idleUntil(() -> data(list).size() == 4);
        ((SmartRefreshLayout) tidbits.findViewById(R.id.refresh_layout)).autoLoadMore();
        TestSupport.idleUntil(() -> data(list).size() == 6);
        // The sixth row is the last one after paging; its id is read from the model, so the test
        // does not depend on which tidbit comes last.
        TidbitsItemModel last = CategoryTest.<TidbitsItemModel>data(list).get(5);
        row(tidbits, list, 5).performClick();
        assertOpensDetail(tidbits, last.getMid());
    }

    @Test
    public void trailersPageOnWhenScrolledToTheEnd() {
        // Built without an intent, since the trailers screen is opened here with no extras.
        InsightActivity trailers = Robolectric.buildActivity(InsightActivity.class).setup().get();
        RecyclerView list = trailers.findViewById(R.id.recycler_view);
        TestSupport.idleUntil(() -> data(list).size() == 10);
        String tenth = CategoryTest.<PrevueModel>data(list).get(9).getMid();
        // The list needs a real size before smoothScrollToPosition can move it and bring the end
        // into view.
        layout(trailers);
        list.smoothScrollToPosition(9);
        // This runs at most 20 rounds of 200 ms, which is 4 seconds of main-looper time, and stops
        // once the count leaves 10. Each round lays the list out again so the smooth scroll
        // advances and reaching the end can trigger the next page.
        for (int i = 0; i < 20 && data(list).size() == 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            layout(trailers);
        }
        TestSupport.idleUntil(() -> data(list).size() == 20);
        // The tenth trailer is unchanged after paging, which shows the second page was appended
        // rather than replacing the first.
        assertEquals(tenth, CategoryTest.<PrevueModel>data(list).get(9).getMid());
    }

    @Test
    public void clipsListPlaysTheTappedClip() {
        List<PrevueModel> clips = trailers();
        ClipsListActivity screen = openClips(clips, 2);
        GSYBaseVideoPlayer player = find(screen.getWindow().getDecorView());
        // mOriginUrl is the address the player was given, so it must be the tapped clip's mp4.
        assertEquals(clips.get(2).getMp4(), player.mOriginUrl);
    }

    @Test
    public void clipsListFetchesTheNextClipWhileOnePlays() {
        // Every source reports a 120,000 ms (two-minute) duration and no preparation delay, so
        // playback can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120000, 0));
        List<PrevueModel> clips = trailers();
        ClipsListActivity screen = openClips(clips, 0);
        TestSupport.idleUntil(() -> GSYVideoManager.instance().isPlaying());
        assertEquals(clips.get(0).getMp4(), find(screen.getWindow().getDecorView()).mOriginUrl);
        // While clip 0 plays, the first cache row's key is clip 1's mp4, so the next clip was
        // fetched ahead.
        assertEquals(clips.get(1).getMp4(), DaoManager.getInstance().getDaoSession().getInsightCacheModelDao().loadAll().get(0).getKey());
    }

    @Test
    public void clipsListOfOneClipPlaysIt() {
        List<PrevueModel> clips = trailers();
        // A one-clip list, copied out of the subList view, opened at its only position.
        ClipsListActivity screen = openClips(new ArrayList<>(clips.subList(0, 1)), 0);
        assertEquals(clips.get(0).getMp4(), find(screen.getWindow().getDecorView()).mOriginUrl);
    }

    /** The first page of trailers, as the clips screen is handed them. */
    private static List<PrevueModel> trailers() {
        RequestModel page = new RequestModel();
        page.put("typeid", 1);
        page.put("page", 1);
        // Asks the API for typeid 1, page 1; TestSupport.call runs the call to completion, and the
        // list in the first value of its result is what the clips screen receives.
        return TestSupport.call(ApiClient.getApi().getListPage(page.getPriParams())).values().get(0).getList();
    }

    private ClipsListActivity openClips(List<PrevueModel> clips, int position) {
        ClipsListActivity.start(caller, clips, position, null);
        ClipsListActivity screen = next(caller, ClipsListActivity.class);
        // The decor view is laid out so the player views exist before find() searches for them.
        layout(screen);
        return screen;
    }

    private static GSYBaseVideoPlayer find(android.view.View view) {
        // A depth-first search that returns the first GSYBaseVideoPlayer in child order, or null
        // when the tree has none.
        if (view instanceof GSYBaseVideoPlayer) {
            return (GSYBaseVideoPlayer) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                GSYBaseVideoPlayer found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
