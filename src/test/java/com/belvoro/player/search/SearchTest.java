/*
 * Robolectric tests of the search screen against StandInServer. They cover suggestions while
 * typing, paged results that open a movie, and a pull refresh with a non-numeric year. They also
 * cover history that survives a restart and can be cleared, a blank word falling back to the hint,
 * and the not-found prompt whose form sends a wish. The screen field holds the activity built by
 * the latest open(), and data() and results() read adapters from it, so open() must run first.
 * open() returns only after the hot-search list has data.
 */
package com.belvoro.player.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.StandInServer;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.SearchMovieActivity;
import com.belvoro.player.activity.SearchNotFoundSubmitActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.adapter.BaseGridAdapter;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.model.SearchResultModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SearchTest {

    /**
     * Replaced on each open(), so after finish and reopen every helper reads the new activity.
     */
    private Activity screen;

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
    }

    private Activity open() {
        screen = Robolectric.buildActivity(SearchMovieActivity.class).setup().get();
        // the hot searches come first, as a person sees them before typing
        TestSupport.idleUntil(() -> !data(R.id.recycler_view_hot_search).isEmpty());
        return screen;
    }

    private <T> List<T> data(int recycler) {
        // Unchecked cast: the caller picks T, and a wrong element type fails only when an item is
        // read; every list read this way must use a BaseRecyclerAdapter.
        return ((BaseRecyclerAdapter<T>) ((RecyclerView) screen.findViewById(recycler)).getAdapter()).getData();
    }

    /** Types the word and taps Search, as a person does. */
    private void search(String word) {
        ((EditText) screen.findViewById(R.id.edit_search)).setText(word);
        // The search runs for whatever the edit field holds at the moment of the click.
        screen.findViewById(R.id.txt_search).performClick();
    }

    private List<SearchResultModel> results() {
        return data(R.id.recycler_view);
    }

    @Test
    public void typingShowsSuggestionsFromTheCatalogue() {
        open();
        EditText edit = screen.findViewById(R.id.edit_search);
        edit.requestFocus();
        edit.setText("往事");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TestSupport.idleUntil(() -> !data(R.id.recycler_view_key).isEmpty());
        // Both matching seasons come back in this order, and the suggestion list is made visible.
        assertEquals(Arrays.asList("雾港往事 第一季", "雾港往事 第二季"), data(R.id.recycler_view_key));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.recycler_view_key).getVisibility());
    }

    @Test
    public void searchShowsMatchesPagesOnAndOpensTheTappedMovie() {
        open();
        // an earlier search whose matches fit on one page
        search("星环");
        // This first search fits on one page, so the next search starts from a screen that already
        // shows results.
        TestSupport.idleUntil(() -> !results().isEmpty());
        search("summary:的");
        // The summary search has more than one page: the first holds 20 and loading more adds 5,
        // for 25 in all.
        TestSupport.idleUntil(() -> results().size() == 20);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh_layout);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        refresh.autoLoadMore();
        TestSupport.idleUntil(() -> results().size() == 25);
        java.util.Set<String> mids = new java.util.HashSet<>();
        for (SearchResultModel m : results()) {
            mids.add(m.getMid());
        }
        // 25 distinct mids show that the second page appends new movies rather than repeating the
        // first page or keeping the earlier search's results.
        assertEquals(25, mids.size());
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // The exact 1080 × 1920 layout creates the view holders; adapter position 1 is
        // results().get(0) because of the header.
        list.layout(0, 0, 1080, 1920);
        // position 0 is the header
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_cover).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(results().get(0).getMid(), next.getStringExtra(screen.getString(R.string.intent_key_id)));
    }

    @Test
    public void pullingToRefreshAYearThatIsNoNumberStopsTheSpinner() {
        open();
        search("星环");
        TestSupport.idleUntil(() -> !results().isEmpty());
        ((EditText) screen.findViewById(R.id.edit_search)).setText("year:abc");
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh_layout);
        // autoRefresh returns true only when a refresh can start, so the first call runs with the
        // "year:abc" text.
        assertTrue(refresh.autoRefresh());
        assertTrue("the refresh has finished, so a second pull starts one", refresh.autoRefresh());
    }

    @Test
    public void wordLandsInHistoryThatSurvivesRestartAndCanBeCleared() {
        open();
        search("星环");
        TestSupport.idleUntil(() -> !results().isEmpty());
        // The latest keyword is first in the stored records.
        assertEquals("星环", DaoManager.getSearchRecords().get(0).getKeyword());
        screen.finish();
        // A new activity after finish shows history reloaded from storage, not held by the old
        // screen.
        open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.group_history).getVisibility());
        List<com.belvoro.player.daogen.LocalSearchRecordModel> history = data(R.id.recycler_view_history);
        assertEquals("星环", history.get(0).getKeyword());
        screen.findViewById(R.id.img_history_record).performClick();
        // Clearing may empty the old list in place or give the adapter a new one, so either being
        // empty is accepted.
        assertTrue(history.isEmpty() || data(R.id.recycler_view_history).isEmpty());
        assertEquals(View.GONE, screen.findViewById(R.id.group_history).getVisibility());
        // getSearchRecords returns null, not an empty list, once nothing is stored.
        assertNull(DaoManager.getSearchRecords());
    }

    @Test
    public void emptyWordSearchesTheHintOrNothing() {
        open();
        EditText edit = screen.findViewById(R.id.edit_search);
        TestSupport.idleUntil(() -> edit.getHint() != null && edit.getHint().length() > 0);
        String hint = edit.getHint().toString();
        // Two spaces count as blank, so the hint is searched and saved as the keyword.
        search("  ");
        TestSupport.idleUntil(() -> !results().isEmpty());
        assertEquals(hint, DaoManager.getSearchRecords().get(0).getKeyword());

        // Clearing first means the null check below passes only if the second blank search saves
        // nothing.
        DaoManager.clearSearchRecordCache();
        open();
        EditText again = screen.findViewById(R.id.edit_search);
        TestSupport.idleUntil(() -> again.getHint() != null && again.getHint().length() > 0);
        // With the hint also emptied, a blank search does nothing: no record is saved and the
        // results area stays hidden after a second of looper time.
        again.setHint("");
        search("  ");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(DaoManager.getSearchRecords());
        assertEquals(View.GONE, screen.findViewById(R.id.refresh_layout).getVisibility());
    }

    @Test
    public void wordWithoutMatchShowsPromptWhoseFormSendsTheWish() {
        TestSupport.login("13907010001");
        open();
        search("无此影片");
        TestSupport.idleUntil(() -> ((BaseGridAdapter<?>) ((RecyclerView) screen.findViewById(R.id.recycler_view))
                .getAdapter()).getItemCount() == 2);
        assertTrue(results().isEmpty());
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_not_found_submit).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchNotFoundSubmitActivity.class.getName(), next.getComponent().getClassName());

        Activity form = Robolectric.buildActivity(SearchNotFoundSubmitActivity.class, next).setup().get();
        // The form opens with the searched word already filled in.
        assertEquals("无此影片", ((TextView) form.findViewById(R.id.edit_input)).getText().toString());
        ((com.belvoro.player.widget.TitleView) form.findViewById(R.id.title_view)).txtRight.performClick();
        // The title bar's right text sends the form; the wish then appears in the server's social
        // store.
        TestSupport.idleUntil(() -> StandInServer.server.social.wishes().contains("无此影片"));
    }
}
