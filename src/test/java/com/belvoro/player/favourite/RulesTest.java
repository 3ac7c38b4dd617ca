/*
 * Checks rules that the favourites, list and history screens keep. A hidden screen reloads on
 * return, the history filter drops finished records, and only a list's owner may edit it, never to
 * an empty name. A tapped record opens its movie, or is selected in edit mode, and emptying a list
 * shows its empty tip. Each test logs in with its own number on an emptied database and reuses the
 * helpers of FavouritesTest, HistoryTest and ListsTest.
 */
package com.belvoro.player.favourite;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.activity.usercenter.CollectListActivity;
import com.belvoro.player.activity.usercenter.EditCollectInfoActivity;
import com.belvoro.player.activity.usercenter.MineCollectActivity;
import com.belvoro.player.activity.usercenter.WatchRecordActivity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.widget.TitleView;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The rules the favourites, lists and history rest on. */
@RunWith(AppTestRunner.class)
public class RulesTest {

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
        FavouritesTest.granted();
    }

    @Test
    public void movieCollectedWhileFavouritesAreHiddenShowsOnReturn() {
        TestSupport.login("13901304001");
        // Built directly and kept as a controller so the screen can be hidden and shown again.
        ActivityController<MineCollectActivity> controller = Robolectric.buildActivity(MineCollectActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        // Empty: the edit button is hidden.
        View edit = ((TitleView) controller.get().findViewById(R.id.title_view)).txtRight;
        TestSupport.idleUntil(() -> edit.getVisibility() == View.INVISIBLE);
        // Pausing and stopping hides the screen while another screen collects a movie; start and
        // resume must then bring the new movie in without rebuilding the activity.
        controller.pause().stop();
        MovieDetailActivity movie = FavouritesTest.detail("1007");
        movie.findViewById(R.id.ll_collect).performClick();
        TestSupport.idleUntil(() -> movie.getMovie().getMovflag() == 1);
        controller.start().resume();
        // The list fetched before the pause is the one checked, so the same adapter must have been
        // refreshed.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void filterSwitchLeavesOutWhatWasWatchedToTheEnd() {
        TestSupport.login("13901304002");
        // 6540 seconds counts as finished and 300 does not, so the filter keeps only 1002.
        HistoryTest.watch(1001, 6540);
        HistoryTest.watch(1002, 300);
        WatchRecordActivity history = HistoryTest.open(2);
        ((SwitchButton) history.findViewById(R.id.btn_switch)).setChecked(true);
        // Checking the switch reloads the records and leaves one.
        TestSupport.idleUntil(() -> HistoryTest.records(history).size() == 1);
        assertEquals("1002", HistoryTest.records(history).get(0).getMid());
    }

    @Test
    public void onlyTheOwnerEditsAListAndNeverToAnEmptyName() {
        TestSupport.login("13901304003");
        // List 1 is not created by this user, so once its title has loaded its edit button stays
        // INVISIBLE.
        CollectListActivity.start(RuntimeEnvironment.getApplication(), "1");
        CollectListActivity list = FavouritesTest.next(CollectListActivity.class);
        TestSupport.idleUntil(() -> "周末治愈系".equals(((EditText) list.findViewById(R.id.edit_title)).getText().toString()));
        assertEquals(View.INVISIBLE, ((TitleView) list.findViewById(R.id.title_view)).txtRight.getVisibility());

        // The editor is started directly with an empty last value; 19 and the two labels are
        // passed as they stand.
        EditCollectInfoActivity.start(list, 19, "片单名", "名称", "");
        EditCollectInfoActivity editor = Robolectric.buildActivity(EditCollectInfoActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ((TitleView) editor.findViewById(R.id.title_view)).txtRight.performClick();
        // Saving with nothing entered leaves the editor open instead of finishing it.
        assertFalse(editor.isFinishing());
    }

    @Test
    public void aTappedRecordOpensItsMovieOrInEditModeIsSelected() {
        TestSupport.login("13901304004");
        HistoryTest.watch(1001, 600);
        HistoryTest.watch(1002, 600);
        WatchRecordActivity history = HistoryTest.open(2);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // Rows are newest first, so position 0 is 1002, reported last, and the tap opens its
        // movie.
        TestSupport.tap(list, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1002", shadowOf(history).getNextStartedActivity().getStringExtra(history.getString(R.string.intent_key_id)));

        // In edit mode a tap selects a record instead of opening it.
        FavouritesTest.edit(history);
        TestSupport.tap(list, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // delete_count is a format string, filled here with 1 for the single selected row.
        assertEquals(String.format(history.getString(R.string.delete_count), 1),
                ((TextView) history.findViewById(R.id.txt_del)).getText().toString());
        FavouritesTest.click(history, R.id.linear_del);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        TestSupport.idleUntil(() -> HistoryTest.records(history).size() == 1);
        // Position 1 was 1001, so 1002 is left.
        assertEquals("1002", HistoryTest.records(history).get(0).getMid());
    }

    @Test
    public void moviesRemovedFromAListLeaveItsEmptyTip() {
        TestSupport.login("13901304005");
        RequestModel model = new RequestModel();
        model.put("favname", "丙");
        model.put("mid", 1008);
        // Creating the list with mid puts movie 1008 in it at once.
        TestSupport.call(ApiClient.getService().createCollect(model.getPriParams()));
        // The same model, still holding favname and mid, is reused with position added to fetch
        // the lists; entry 1 is taken as the new list.
        model.put("position", 2);
        String favid = TestSupport.call(ApiClient.getService().getCollectList(model.getPriParams())).values().get(0).get(1).getFavid();
        CollectListActivity.start(RuntimeEnvironment.getApplication(), favid);
        CollectListActivity list = FavouritesTest.next(CollectListActivity.class);
        RecyclerView movies = list.findViewById(R.id.recycler_view);
        TestSupport.idleUntil(() -> movies.getAdapter().getItemCount() == 1);
        FavouritesTest.edit(list);
        FavouritesTest.deleteAll(list);
        // When the last movie goes the empty tip shows, and the server's count for the list is
        // zero as well.
        TestSupport.idleUntil(() -> list.findViewById(R.id.txt_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, movies.getAdapter().getItemCount());
        assertEquals(0, ListsTest.info(favid).getNum());
    }

}
