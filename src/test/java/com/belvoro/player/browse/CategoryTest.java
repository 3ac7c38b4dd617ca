/*
 * Tests for the home's category tab, the category grid with its per-tag list, and the filter
 * screen, each loaded from the app's API. The tab is hosted in a bare FragmentActivity, and its
 * lists are reached through nested child fragments: CategoryTabFragment holds
 * CategoryListSetFragment, which holds CategoryListFragment. The lookup helpers return null until
 * a fragment has a view, and data() turns that null into an empty list, so idleUntil can poll for
 * a row count without throwing. Its static helpers (data, mids, layout, row, tap,
 * assertOpensDetail) are shared with BrowseTest. They lay the window out at 1080×1920 so
 * RecyclerView rows exist, then click or touch those rows.
 */
package com.belvoro.player.browse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.MovieCategoryActivity;
import com.belvoro.player.activity.MovieCategoryListActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.fragment.CategoryListFragment;
import com.belvoro.player.fragment.CategoryListSetFragment;
import com.belvoro.player.fragment.CategoryTabFragment;
import com.belvoro.player.fragment.MovieFiltersFragment;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CategoryMovieListModel;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.SearchResultModel;
import com.belvoro.player.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home's category tab: a tag's page, its rows for a user with interest tags, and the filter screen. */
@RunWith(AppTestRunner.class)
public class CategoryTest {

    /**
     * host and tab are set only by openTab(), so each test that reads them calls openTab() first.
     */
    private FragmentActivity host;
    private CategoryTabFragment tab;

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
    }

    /** The category tab as the home shows it. */
    private void openTab() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // frame_container supplies R.id.container, the view the tab is added into.
        host.setContentView(R.layout.frame_container);
        tab = new CategoryTabFragment();
        // commitNow adds the tab synchronously. Its child fragments and their lists still load
        // later, which is why callers wait on pageList().
        host.getSupportFragmentManager().beginTransaction().add(R.id.container, tab).commitNow();
    }

    private Fragment child(Fragment parent, Class<?> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            // A matching fragment that has no view yet is skipped, because callers go straight on
            // to read its views; the first match in the manager's order wins.
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /** The list shown on the tab's current page, once there is one. */
    private RecyclerView pageList() {
        Fragment set = child(tab, CategoryListSetFragment.class);
        Fragment page = set == null ? null : child(set, CategoryListFragment.class);
        // A null at any level passes through as null, so callers can poll before the page exists.
        return page == null ? null : page.getView().findViewById(R.id.recycler_view);
    }

    static <T> List<T> data(RecyclerView list) {
        // An empty list stands in for a missing list or adapter, so a poll keeps waiting instead
        // of failing. The unchecked cast assumes a BaseRecyclerAdapter, and any other adapter
        // throws ClassCastException.
        return list == null || list.getAdapter() == null ? new ArrayList<T>()
                : ((BaseRecyclerAdapter<T>) list.getAdapter()).getData();
    }

    static List<String> mids(List<?> models) {
        List<String> mids = new ArrayList<>();
        for (Object m : models) {
            // Any element that is not a SearchResultModel is cast to MovieListItemModel, so other
            // model types throw ClassCastException.
            mids.add(m instanceof SearchResultModel ? ((SearchResultModel) m).getMid() : ((MovieListItemModel) m).getMid());
        }
        return mids;
    }

    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The window is measured exactly at 1080×1920 and laid out at that size; without this a
        // RecyclerView has no child views and findViewByPosition returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The row at the position, laid out on screen. */
    static View row(Activity activity, RecyclerView list, int position) {
        // scrollToPosition only takes effect on the next layout, so the layout follows it. The
        // returned row is null if the position is still off screen.
        list.scrollToPosition(position);
        layout(activity);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** A finger tap on the row (for lists that listen to touches rather than clicks). */
    static void tap(Activity activity, RecyclerView list, int position) {
        // This goes through TestSupport.tap for lists whose items react to touch events, where
        // performClick would do nothing.
        TestSupport.tap(list, row(activity, list, position));
    }

    static void assertOpensDetail(Activity activity, String mid) {
        // Consumes the next started intent; it must target the detail screen and carry the id
        // under the app's intent_key_id extra.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mid, next.getStringExtra(activity.getString(R.string.intent_key_id)));
    }

    @Test
    public void tagPageListsTheTagsMoviesAndPagesOn() {
        openTab();
        // first tab: 剧情, six a page
        TestSupport.idleUntil(() -> data(pageList()).size() == 6);
        // The first page shows six movies, in the order the server sends them.
        assertEquals(Arrays.asList("1001", "1005", "1011", "1012", "1015", "1021"), mids(data(pageList())));
        ((SmartRefreshLayout) ((View) pageList().getParent()).findViewById(R.id.refresh_layout)).autoLoadMore();
        TestSupport.idleUntil(() -> data(pageList()).size() == 8);
        // The second page adds two movies, so indices 6 and 7 of the eight are the new ones.
        assertEquals(Arrays.asList("2001", "2002"), mids(data(pageList())).subList(6, 8));
        // Row 7 is the last of the eight, 2002.
        row(host, pageList(), 7).performClick();
        assertOpensDetail(host, "2002");
    }

    @Test
    public void categoryGridOpensATagsPagedList() {
        MovieCategoryActivity grid = Robolectric.buildActivity(MovieCategoryActivity.class).setup().get();
        RecyclerView tags = grid.findViewById(R.id.recycler_view);
        TestSupport.idleUntil(() -> data(tags).size() == 8);
        // Row 4 of the eight tags opens that tag's list, whose title is checked below.
        row(grid, tags, 4).performClick();
        Intent next = shadowOf(grid).getNextStartedActivity();
        // Built from the intent the grid started; its target class is not asserted here, only
        // used.
        MovieCategoryListActivity list = Robolectric.buildActivity(MovieCategoryListActivity.class, next).setup().get();
        RecyclerView movies = list.findViewById(R.id.recycler_view);
        TestSupport.idleUntil(() -> data(movies).size() == 6);
        assertEquals("悬疑", ((TitleView) list.findViewById(R.id.title_view)).txtTitle.getText().toString());
        ((SmartRefreshLayout) list.findViewById(R.id.refresh_layout)).autoLoadMore();
        TestSupport.idleUntil(() -> data(movies).size() == 9);
        // The second page adds three to the first six, and indices 6 to 8 hold them.
        assertEquals(Arrays.asList("1021", "2001", "2002"), mids(data(movies)).subList(6, 9));
    }

    @Test
    public void interestTagsGiveRowsWhoseButtonFiltersTheWholeTag() {
        TestSupport.login("13906010001");
        RequestModel tags = new RequestModel();
        tags.put("tags", "1,5");
        // The interest tags are saved through the API before the tab opens, so the tab shows
        // per-tag rows instead of a plain paged list.
        TestSupport.call(ApiClient.getApi().saveMovieTypes(tags.getPriParams()));
        openTab();
        TestSupport.idleUntil(() -> data(pageList()).size() == 2);
        List<CategoryMovieListModel> rows = data(pageList());
        assertEquals("全部剧情", rows.get(0).getTname());
        // The first row carries eight movies for its tag.
        assertEquals(8, rows.get(0).getMovlist().size());
        assertEquals("悬疑", rows.get(1).getTname());
        assertEquals(Arrays.asList("1021", "2001", "2002"), mids(rows.get(1).getMovlist()));

        // The 2 here is an adapter position passed to row(), not an index into rows, which holds
        // two entries.
        TextView all = row(host, pageList(), 2).findViewById(R.id.btn_all_category);
        assertEquals("全部剧情电影", all.getText().toString());
        all.performClick();
        // The filter fragment appears before its results load, so the wait covers both its view
        // and the eight results.
        TestSupport.idleUntil(() -> child(tab, MovieFiltersFragment.class) != null
                && data(child(tab, MovieFiltersFragment.class).getView().findViewById(R.id.recycler_view)).size() == 8);
        // The tip joins the sort, category, area and year choices with middle dots; here area and
        // year are still at their defaults.
        assertEquals("综合·剧情·全部地区·全部年份",
                ((TextView) child(tab, MovieFiltersFragment.class).getView().findViewById(R.id.txt_tip)).getText().toString());
    }

    @Test
    public void filtersNarrowByCategoryAreaAndYearAndShowTheEmptyView() {
        openTab();
        // The filter icon lives on CategoryListSetFragment, which is only present once a page list
        // exists.
        TestSupport.idleUntil(() -> pageList() != null);
        child(tab, CategoryListSetFragment.class).getView().findViewById(R.id.img_filter).performClick();
        TestSupport.idleUntil(() -> child(tab, MovieFiltersFragment.class) != null);
        View filters = child(tab, MovieFiltersFragment.class).getView();
        RecyclerView results = filters.findViewById(R.id.recycler_view);
        // opened on the current tab's category
        TestSupport.idleUntil(() -> data(results).size() == 8);

        // Each tap narrows the results: category 5 gives 9, area 1 gives 3 and year 1 gives 1.
        // Each tap is awaited before the next.
        tap(host, filters.findViewById(R.id.recycler_view_category), 5);
        TestSupport.idleUntil(() -> data(results).size() == 9);
        tap(host, filters.findViewById(R.id.recycler_view_area), 1);
        TestSupport.idleUntil(() -> data(results).size() == 3);
        assertEquals(Arrays.asList("1021", "2001", "2002"), mids(data(results)));
        tap(host, filters.findViewById(R.id.recycler_view_year), 1);
        TestSupport.idleUntil(() -> data(results).size() == 1);
        assertEquals("综合·悬疑·中国大陆·2023", ((TextView) filters.findViewById(R.id.txt_tip)).getText().toString());
        // The click goes to the cover image inside the row rather than the row itself.
        row(host, results, 0).findViewById(R.id.img_cover).performClick();
        assertOpensDetail(host, "1021");

        // Year 9 matches none of the remaining movies, which should leave the list empty.
        tap(host, filters.findViewById(R.id.recycler_view_year), 9);
        TestSupport.idleUntil(() -> data(results).isEmpty());
        // The window is laid out again after the list empties, before the empty tip is checked for
        // visibility.
        layout(host);
        TextView tip = filters.findViewById(R.id.txt_empty_tip);
        assertTrue(tip.isShown());
        assertTrue(tip.getText().toString().startsWith("很抱歉"));
    }
}
