/*
 * Tests WebViewActivity, ArticleDetailActivity and PhotosBrowseActivity under Robolectric against
 * the server whose base url is the system property player.url, each after a fresh database. Each
 * test calls the screen's static start with the application, takes the intent Robolectric
 * recorded, and builds the activity from it. Robolectric's WebView only records the url it was
 * asked to load, so shown fetches that url again from the server to check the page text. The first
 * test also checks the login cookie and calls the JavaScript bridge registered as App by
 * reflection, as page script would.
 */
package com.belvoro.player.web;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import android.webkit.WebView;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.ArticleDetailActivity;
import com.belvoro.player.activity.PhotosBrowseActivity;
import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.activity.usercenter.RentPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class WebTest {

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
    }

    @Test
    public void pageOpensWithUserCookieAndBridgeReachesApp() throws Exception {
        // Logs in a test user; its uid must appear in the cookie set for the page's host.
        LoginUserModel user = TestSupport.login("13901901001");
        Application app = RuntimeEnvironment.getApplication();
        // player.url must end with a slash, because paths are appended to it directly.
        String url = System.getProperty("player.url") + "h5/activity.html";
        WebViewActivity.start(app, url);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(shown(webView).contains("<h1>活动</h1>"));
        String cookie = CookieManager.getInstance().getCookie(new URL(url).getHost());
        // The cookie itself is the failure message, so a mismatch shows what was actually set.
        assertTrue(cookie, cookie.contains("uid=" + user.getUid()));
        Object bridge = shadowOf(webView).getJavascriptInterface("App");
        // Calls the bridge method with no arguments; it answers "1" and also starts the rent
        // payment screen checked next.
        assertEquals("1", ReflectionHelpers.callInstanceMethod(bridge, "req_rent_pay"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RentPayActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The page the web view loaded, as the server serves it. */
    static String shown(WebView webView) throws Exception {
        try (Scanner in = new Scanner(new URL(shadowOf(webView).getLastLoadedUrl()).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token; an empty body would throw NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void articleShowsTextAndRelatedMoviesWhichOpenDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = System.getProperty("player.url") + "h5/article1.html";
        ArticleDetailActivity.start(app, url, "1");
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(shown(activity.findViewById(R.id.webView)).contains("<h1>年度科幻片榜单</h1>"));
        // The related list appears only after loading, so its view can be missing right after
        // setup.
        TestSupport.idleUntil(() -> activity.findViewById(R.id.recycler_view) != null);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measuring within AT_MOST bounds makes the list lay out and bind its rows, so row 1 has a
        // view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        assertEquals(4, list.getAdapter().getItemCount());
        View item = list.findViewHolderForAdapterPosition(1).itemView;
        item.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), next.getComponent().getClassName());
        // Row 1 is the second related movie; its id reaches the detail as the string extra "1010".
        assertEquals("1010", next.getStringExtra(app.getString(R.string.intent_key_id)));
        assertTrue(((TextView) item.findViewById(R.id.txt_name)).getText().length() > 0);
    }

    @Test
    public void photoViewerPagesThroughPhotosAndShowsIndex() {
        Application app = RuntimeEnvironment.getApplication();
        String base = System.getProperty("player.url");
        // Three photos, starting at index 1 (the second one); the last argument is passed as null.
        PhotosBrowseActivity.start(app, Arrays.asList(base + "img/v1003.png", base + "img/v1010.png", base + "img/v1014.png"), 1, null);
        PhotosBrowseActivity activity = Robolectric.buildActivity(PhotosBrowseActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        TextView index = activity.findViewById(R.id.txt_index);
        assertEquals(3, pager.getAdapter().getCount());
        // The index shows the 1-based position over the count, so a starting index of 1 gives
        // "2/3".
        assertEquals("2/3", index.getText().toString());
        pager.setCurrentItem(2);
        // The text is checked right after setCurrentItem with no idling, so the page change must
        // update it synchronously.
        assertEquals("3/3", index.getText().toString());
        pager.setCurrentItem(0);
        assertEquals("1/3", index.getText().toString());
    }
}
