/*
 * Exercises user-made movie lists. One test creates a list from a movie's introduction tab, opens
 * it from the lists screen, renames it, gives it a picked cover, shares it and adds a movie to it;
 * another deletes a list from its swipe menu. info checks each UI step against the server by
 * fetching a list's current state by favid. row lays out a RecyclerView so its view holders exist.
 * clickable and find walk a row's view tree depth first to reach the view that takes taps or shows
 * a given text.
 */
package com.belvoro.player.favourite;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.MovieDetailActivity;
import com.belvoro.player.activity.usercenter.CollectListActivity;
import com.belvoro.player.activity.usercenter.EditCollectInfoActivity;
import com.belvoro.player.activity.usercenter.MineCollectListActivity;
import com.belvoro.player.activity.usercenter.MineMovieListActivity;
import com.belvoro.player.activity.usercenter.MineMoviesListActivity;
import com.belvoro.player.fragment.moviedetail.IntroductionFragment;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CollectListDetailModel;
import com.belvoro.player.model.MineCollectListItem;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.web.OtherVersionTest;
import com.belvoro.player.widget.TitleView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ListsTest {

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
        FavouritesTest.granted();
    }

    /** The list as the server now holds it. */
    static MineCollectListItem info(String favid) {
        RequestModel model = new RequestModel();
        model.put("favid", favid);
        // This goes straight to the server, so it sees a change only after the screen's own
        // request has been answered.
        return TestSupport.call(ApiClient.getApi().getCollectDetail(model.getPriParams())).values().get(0).getFavinfo();
    }

    static View row(RecyclerView list, int position) {
        // Same measure and layout as HistoryTest.open, because rows are bound only on layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view under root that takes taps (a swipe row wraps the item in its menu layout). */
    static View clickable(View root) {
        // A view with its own listener wins over its children, so the outermost tappable view is
        // returned.
        if (root.hasOnClickListeners()) {
            return root;
        }
        // Children are searched in order and the first match is returned; a tree with no listener
        // anywhere yields null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = clickable(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps one entry of the list's edit menu (0 name, 1 cover) and returns what it started. */
    static ShadowActivity.IntentForResult editMenu(Activity list, int entry) {
        // img_edit_type opens an AlertDialog list, and the item click picks an entry as if it were
        // tapped.
        FavouritesTest.click(list, R.id.img_edit_type);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, entry, entry);
        // The chosen entry is expected to start a screen for a result; taking it off the queue
        // leaves only later starts for other checks.
        return shadowOf(list).getNextStartedActivityForResult();
    }

    @Test
    public void userListIsRenamedGetsACoverAndMoviesAndIsShared() throws Exception {
        TestSupport.login("13901303001");
        Application app = RuntimeEnvironment.getApplication();
        // A new list holding the movie on screen, made on its introduction tab: the collect icon, the
        // new-folder row, the name dialog.
        MovieDetailActivity detail = OtherVersionTest.openSingle("1005");
        // The introduction tab exists only once the detail page has loaded, so the test waits for
        // that fragment before tapping its collect icon.
        TestSupport.idleUntil(() -> detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof IntroductionFragment));
        detail.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof IntroductionFragment).findFirst().get()
                .getView().findViewById(R.id.img_collect).performClick();
        // The collect icon opens a bottom sheet, and its first row starts a new list.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 0).performClick();
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) name.findViewById(R.id.custom)).getChildAt(0)).setText("周末片单");
        // The name typed into the first child of the dialog's custom view is saved with the
        // positive button.
        name.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RequestModel mine = new RequestModel();
        mine.put("position", 2);
        // Polls the user's lists, asked for with position 2, until they number two, which means
        // the new list exists on the server.
        TestSupport.idleUntil(() -> TestSupport.call(ApiClient.getApi().getCollectList(mine.getPriParams())).values().get(0).size() == 2);

        MineMovieListActivity.start(app);
        MineMovieListActivity lists = FavouritesTest.next(MineMovieListActivity.class);
        RecyclerView rows = lists.findViewById(R.id.swipe_recycler);
        // The favourites in the header, the new list below it.
        TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // The row sits under a swipe menu layout, so the tap goes to the inner view that holds the
        // listener.
        clickable(row(rows, 1)).performClick();
        Intent open = shadowOf(lists).getNextStartedActivity();
        // The intent carries the list's favid under the intent_key_id string, and the test uses it
        // below to query the server.
        String favid = open.getStringExtra(app.getString(R.string.intent_key_id));
        // The controller is kept so the screen can be paused and resumed around the picker result.
        ActivityController<CollectListActivity> controller = Robolectric.buildActivity(CollectListActivity.class, open).setup();
        CollectListActivity list = controller.get();
        EditText title = list.findViewById(R.id.edit_title);
        // The title fills in only once the list detail has loaded.
        TestSupport.idleUntil(() -> "周末片单".equals(title.getText().toString()));

        // Entry 0 opens the editor for a result.
        ShadowActivity.IntentForResult rename = editMenu(list, 0);
        EditCollectInfoActivity editor = Robolectric.buildActivity(EditCollectInfoActivity.class, rename.intent).setup().get();
        ((EditText) editor.findViewById(R.id.edit_value)).setText("深夜片单");
        ((TitleView) editor.findViewById(R.id.title_view)).txtRight.performClick();
        // The editor's own result intent is handed back to the list screen, as a return from the
        // editor would do; the list then sends the new name, and polling info confirms it.
        shadowOf(list).receiveResult(rename.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        TestSupport.idleUntil(() -> "深夜片单".equals(info(favid).getSubject()));

        // A picked image becomes the cover once the screen is back.
        ShadowActivity.IntentForResult pick = editMenu(list, 1);
        // Entry 1 asks the system for content, so the test answers with a file of its own.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File image = new File(app.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 40 by 30 PNG written to the cache directory is the picked image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Pausing before the result and resuming after it follows the order of a real return from
        // another screen, and the cover is taken once the screen is back.
        controller.pause();
        shadowOf(list).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        controller.resume();
        // The screen shares the cover it now has.
        TestSupport.idleUntil(() -> ReflectionHelpers.<CollectListDetailModel>getField(list, "collectDetail").getFavinfo()
                .getCover().contains("/img/up"));
        // The share dialog is found by its tag, and its arguments carry the renamed title and the
        // uploaded cover URL.
        FavouritesTest.click(list, R.id.img_share);
        DialogFragment share = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("ShareItemDialog");
        assertEquals("深夜片单", share.getArguments().getString("title"));
        assertTrue(share.getArguments().getString("imageUrl").contains("/img/up"));

        // A movie added from its detail page shows when the list is opened again.
        RequestModel add = new RequestModel();
        // Movie 1006 is added straight through the API with typeid 1 and the list's favid.
        add.put("mid", 1006);
        add.put("typeid", 1);
        add.put("favid", favid);
        TestSupport.call(ApiClient.getApi().addCollect(add.getPriParams()));
        // A new activity built from the same intent loads the list again, and it now holds 1005
        // and 1006.
        CollectListActivity again = Robolectric.buildActivity(CollectListActivity.class, open).setup().get();
        RecyclerView movies = again.findViewById(R.id.recycler_view);
        TestSupport.idleUntil(() -> movies.getAdapter().getItemCount() == 2);
    }

    @Test
    public void listsAreShownAndOneIsDeletedFromItsSwipeMenu() {
        TestSupport.login("13901303002");
        // Two lists are created straight through the API before the screen opens.
        for (String name : new String[]{"甲", "乙"}) {
            RequestModel create = new RequestModel();
            create.put("favname", name);
            TestSupport.call(ApiClient.getService().createCollect(create.getPriParams()));
        }
        Application app = RuntimeEnvironment.getApplication();
        MineCollectListActivity.start(app);
        MineCollectListActivity mine = FavouritesTest.next(MineCollectListActivity.class);
        RecyclerView rows = mine.findViewById(R.id.swipe_recycler);
        // Three rows: the favourites header at 0, then the created lists in the order they were
        // made.
        TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("我的片单", ((TextView) row(rows, 0).findViewById(R.id.txt_name)).getText().toString());
        assertEquals("甲", ((TextView) row(rows, 1).findViewById(R.id.txt_name)).getText().toString());
        ((View) find(row(rows, 1), mine.getString(R.string.delete)).getParent()).performClick();
        // The delete label's parent holds the menu's listener; once the first list is gone, the
        // second moves up to row 1.
        TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("乙", ((TextView) row(rows, 1).findViewById(R.id.txt_name)).getText().toString());

        // The read-only variant lists the favourites too.
        MineMoviesListActivity.start(app);
        // MineMoviesListActivity settles at two rows here.
        RecyclerView all = FavouritesTest.next(MineMoviesListActivity.class).findViewById(R.id.recycler_view);
        TestSupport.idleUntil(() -> all.getAdapter().getItemCount() == 2);
    }

    /** The first view under root showing exactly this text. */
    static View find(View root, String text) {
        // Only an exact, whole text matches, and the search goes into children only when the view
        // is a ViewGroup.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
