/*
 * Robolectric tests that open the comment screens and check the text and item counts they show.
 * setUp calls TestSupport.freshDatabase before each test. Each test then opens an activity, either
 * directly or through the intent another screen starts, and waits with TestSupport.idleUntil for
 * the asynchronous loads before it reads views by id. The helpers text, list and content read a
 * TextView, a RecyclerView and a bound list item, and open builds an activity with an "id" extra.
 * The first test also posts comments through the app's MovieApi before opening the list, so its
 * counts include them.
 */
package com.belvoro.player.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.CommentHotDetailActivity;
import com.belvoro.player.activity.CommentPersonActivity;
import com.belvoro.player.activity.moviedetail.MovieCommentListActivity;
import com.belvoro.player.activity.recommend.CommentHomeActivity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.MovieApi;
import com.belvoro.player.model.RequestModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class CommentTest {

    @Before
    public void setUp() {
        // Runs before every test. The first test logs in and posts comments, so this keeps the
        // counts asserted in other tests from depending on which test ran first.
        TestSupport.freshDatabase();
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The content of the list's item at position, as the comment item shows it once laid out. */
    static String content(RecyclerView list, int position) {
        // A view holder exists only once layout has bound that position, so this waits for it.
        // Without the wait, the lookup on the next line could return null for an item not yet laid
        // out.
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.txt_content)).getText().toString();
    }

    /** Opens the screen with the id extra its start() puts. */
    static <T extends Activity> T open(Class<T> screen, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id);
        // setup() drives the activity through create, start and resume, so its views exist and its
        // first loads have been started.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void movieCommentListShowsCriticsAndAudienceAndPagesOn() {
        TestSupport.login("13901600001");
        // The MovieApi is a private field of the ApiClient singleton and is read by reflection, so
        // getField fails if that field is renamed.
        MovieApi api = ReflectionHelpers.getField(ApiClient.getInstance(), "movieApi");
        // Eleven comments are posted. The list later totals 13 for movie 1003, which is what the
        // paging assertions below rely on.
        for (int i = 1; i <= 11; i++) {
            RequestModel model = new RequestModel();
            model.put("mid", "1003");
            model.put("content", "第" + i + "条观众评论");
            TestSupport.call(api.postMovieComment(model.getPriParams()));
        }
        MovieCommentListActivity activity = open(MovieCommentListActivity.class, "1003");
        RecyclerView audience = list(activity, R.id.recycler_view);
        // The header and both lists fill from responses, so nothing is asserted until the first
        // audience page has arrived.
        TestSupport.idleUntil(() -> audience.getAdapter().getItemCount() > 0);
        assertEquals("星环计划", text(activity, R.id.txt_name));
        RecyclerView critics = list(activity, R.id.recycler_view_comment);
        assertEquals(2, critics.getAdapter().getItemCount());
        // The first page holds 10 of the 13 audience comments.
        assertEquals(10, audience.getAdapter().getItemCount());

        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        TestSupport.idleUntil(() -> audience.getAdapter().getItemCount() > 10);
        // Loading more adds the remaining 3 (10 + 3 = 13).
        assertEquals(13, audience.getAdapter().getItemCount());
        refresh.autoLoadMore();
        // Nothing is left to load, so this only drains the main looper and checks that the count
        // stays at 13. idleUntil is not used here because there is no change to wait for.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(13, audience.getAdapter().getItemCount());
        refresh.autoRefresh();
        // A refresh reloads the first page and replaces the 13 items with 10 rather than appending
        // to them.
        TestSupport.idleUntil(() -> audience.getAdapter().getItemCount() == 10);
    }

    @Test
    public void commentHomeShowsTopRecommendationAndCritics() {
        // The comment home is built without an intent because it reads no id extra.
        CommentHomeActivity activity = Robolectric.buildActivity(CommentHomeActivity.class).setup().get();
        RecyclerView critics = list(activity, R.id.recycler_view);
        TestSupport.idleUntil(() -> critics.getAdapter().getItemCount() > 0);
        assertEquals("星环计划", text(activity, R.id.txt_title_));
        assertEquals("近年最扎实的太空救援片，七十二小时的倒计时安排得很紧。", text(activity, R.id.txt_content));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycler_view_comment)).getAdapter().getItemCount());
        assertEquals(5, critics.getAdapter().getItemCount());
        assertEquals("二十年的时间跨度处理得举重若轻。", content(critics, 0));
    }

    @Test
    public void hotCommentDetailShowsTheCommentWhole() {
        CommentHomeActivity home = Robolectric.buildActivity(CommentHomeActivity.class).setup().get();
        // performClick returns true only once the cover has a click listener, which it may lack
        // before the data arrives. The click is therefore retried on every pass. The && stops the
        // started-activity check until a click has actually been handled.
        TestSupport.idleUntil(() -> home.findViewById(R.id.img_cover).performClick()
                && shadowOf(home).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent that peekNextStartedActivity only looked at.
        Intent next = shadowOf(home).getNextStartedActivity();
        // The detail is built from the exact intent the home screen started, so it gets whatever
        // extras that click put.
        CommentHotDetailActivity activity = Robolectric.buildActivity(CommentHotDetailActivity.class, next).setup().get();
        RecyclerView critics = list(activity, R.id.recycler_view);
        TestSupport.idleUntil(() -> critics.getAdapter().getItemCount() > 0);
        assertEquals(2, critics.getAdapter().getItemCount());
        assertEquals("近年最扎实的太空救援片，七十二小时的倒计时安排得很紧。", content(critics, 0));
    }

    @Test
    public void personCommentPageShowsThatPersonsComments() {
        CommentPersonActivity activity = open(CommentPersonActivity.class, "1");
        RecyclerView comments = list(activity, R.id.recycler_view_comment);
        TestSupport.idleUntil(() -> comments.getAdapter().getItemCount() > 0);
        assertEquals("林默", text(activity, R.id.txt_name));
        assertEquals(4, comments.getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.recycler_view_recommend)).getAdapter().getItemCount());
    }
}
