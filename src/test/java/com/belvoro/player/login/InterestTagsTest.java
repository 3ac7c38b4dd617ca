/*
 * Drives the interest-tag screen as a logged-in user and checks what the choice changes. The next
 * button stays disabled until tags are tapped. Tapping two rows enables it and leads to the home
 * screen. The server account then records the chosen tag ids, and the home-data reply puts the
 * matching categories first.
 */
package com.belvoro.player.login;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.StandInServer;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.UserMovieTypeActivity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.model.MovieCategoryModel;
import com.belvoro.player.model.RequestModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class InterestTagsTest {

    @Before
    public void setUp() {
        // Uses the same reset as the login tests, so no database, open screen or shut click
        // debounce carries over from an earlier test.
        LoginTest.cleanStart();
    }

    /** A tap on the list's item at the position, as a finger gives it. */
    static void tap(RecyclerView list, int position) {
        // findViewByPosition gives null for a row that is not laid out yet, so callers must first
        // wait until the wanted position is attached.
        TestSupport.tap(list, list.getLayoutManager().findViewByPosition(position));
    }

    @Test
    public void chosenTagsAreSavedAndLeadTheHomeFeed() {
        LoginUserModel user = TestSupport.login("13901102001");
        Activity screen = Robolectric.buildActivity(UserMovieTypeActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Positions 3 and 6 are tapped below, so at least seven rows must be attached before the
        // taps can find their views.
        TestSupport.idleUntil(() -> list.getChildCount() > 6);
        View next = screen.findViewById(R.id.btn_next);
        assertFalse(next.isEnabled());
        // These two zero-based positions are the rows whose saved ids are asserted below as "4"
        // and "7".
        tap(list, 3);
        tap(list, 6);
        assertTrue(next.isEnabled());
        next.performClick();
        assertEquals(HomeActivity.class.getName(), LoginTest.className(LoginTest.nextScreen(screen)));

        // The account keeps its tags as one comma-joined string; comparing as sets lets the server
        // store them in any order.
        String saved = StandInServer.server.accounts.byUid(user.getUid()).tags;
        assertEquals(new HashSet<>(Arrays.asList("4", "7")), new HashSet<>(Arrays.asList(saved.split(","))));
        // Reads the first value of the home-data reply and its category rows; the two chosen tags
        // are expected in rows 0 and 1, ahead of the row that comes third.
        List<MovieCategoryModel> rows = TestSupport.call(ApiClient.getApi().getHomeData(new RequestModel().getPriParams()))
                .values().get(0).getTlist();
        assertEquals("科幻", rows.get(0).getTname());
        assertEquals("动画", rows.get(1).getTname());
        assertEquals("剧情", rows.get(2).getTname());
    }
}
