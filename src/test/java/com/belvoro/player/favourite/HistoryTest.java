/*
 * Covers the watch history screen. Progress reports posted straight to the API build up records,
 * then the screen is opened and its rows, paging, selection and deletion are checked. RulesTest
 * reuses watch and open, and records reads the adapter's backing list so tests can check order
 * without laying out rows.
 */
package com.belvoro.player.favourite;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.usercenter.WatchRecordActivity;
import com.belvoro.player.adapter.WatchRecordAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.WatchRecordModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class HistoryTest {

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
        FavouritesTest.granted();
    }

    /** Reports the progress of a movie's first video, as the player does every few seconds. */
    static void watch(int mid, int sec) {
        RequestModel params = new RequestModel();
        params.put("mid", mid);
        // vid is the movie id with "01" appended as text, so mid 1001 gives "100101"; sec is the
        // position in seconds.
        params.put("vid", mid + "01");
        params.put("sec", sec);
        TestSupport.call(ApiClient.getInstance().reportWatchProgress(params.getPriParams()));
    }

    /**
     * Opens the history screen and waits until the adapter holds exactly the given number of
     * records.
     */
    static WatchRecordActivity open(int rows) {
        WatchRecordActivity.start(RuntimeEnvironment.getApplication());
        WatchRecordActivity history = FavouritesTest.next(WatchRecordActivity.class);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == rows);
        // Measuring at 1080 wide and at most 1920 high, then laying out, makes the RecyclerView
        // bind view holders; without it findViewHolderForAdapterPosition finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return history;
    }

    static List<WatchRecordModel> records(WatchRecordActivity history) {
        return ((WatchRecordAdapter) ((RecyclerView) history.findViewById(R.id.recycler_view)).getAdapter()).getData();
    }

    @Test
    public void watchedMoviesAreListedNewestFirstAndPageOn() {
        TestSupport.login("13901302001");
        // Twenty-one reports, one per movie from 1001 to 1021, so 1021 is the newest.
        for (int mid = 1001; mid <= 1021; mid++) {
            watch(mid, 600);
        }
        // The first page brings 20 rows, which leaves 1001 for the next page.
        WatchRecordActivity history = open(20);
        View first = ((RecyclerView) history.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView;
        // Row 0 is 1021, reported last; its bar shows 600 * 100 / 7020, about 8.5, as 8, so the
        // fraction is dropped.
        assertEquals("长夜将明", ((TextView) first.findViewById(R.id.txt_name)).getText().toString());
        // 600 of its 7020 seconds.
        assertEquals(8, ((ProgressBar) first.findViewById(R.id.progressBar)).getProgress());
        // Row 1 is the second newest.
        assertEquals("1020", records(history).get(1).getMid());

        ((SmartRefreshLayout) history.findViewById(R.id.refresh_layout)).autoLoadMore();
        // autoLoadMore fetches page two, which appends the one remaining record, so the oldest,
        // 1001, lands at index 20.
        TestSupport.idleUntil(() -> records(history).size() == 21);
        assertEquals("1001", records(history).get(20).getMid());
    }

    @Test
    public void recordsWatchedToTheEndAreSelectedAndDeleted() {
        TestSupport.login("13901302002");
        // 6540 and 7860 seconds count as watched to the end, while 300 seconds does not.
        watch(1001, 6540);
        watch(1002, 300);
        watch(1003, 7860);
        WatchRecordActivity history = open(3);
        FavouritesTest.edit(history);
        // linear_select_done selects only the finished records, here 1001 and 1003.
        FavouritesTest.click(history, R.id.linear_select_done);
        FavouritesTest.click(history, R.id.linear_del);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        TestSupport.idleUntil(() -> records(history).size() == 1);
        assertEquals("1002", records(history).get(0).getMid());
        RequestModel model = new RequestModel();
        model.put("type", 2);
        model.put("page", 1);
        // The server's own list for type 2, page 1 also holds one record, so the delete reached
        // the server and not just the adapter.
        assertEquals(1, TestSupport.call(ApiClient.getApi().getWatchRecordList(model.getPriParams())).values().get(0).getList().size());
    }
}
