/*
 * Covers the app's start paths: InitActivity's routing with and without a stored login, the
 * welcome guide pages, the splash skip, the four home tabs, a share-install wakeup, the welcome
 * try-login and the server error screen. Expected data comes from the catalogue JSON the server
 * serves, read in setUp. nextIntent waits for the next started intent that names a component and
 * passes over system requests. texts walks a view tree for shown strings, which showsOneOf matches
 * against catalogue items, and shownColour lays a ViewPager out at phone size and samples the
 * shown page's bitmap.
 */
package com.belvoro.player.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.StandInServer;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.ErrorServerActivity;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.InitActivity;
import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.activity.UserMovieTypeActivity;
import com.belvoro.player.activity.WelcomeActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.fragment.CategoryTabFragment;
import com.belvoro.player.fragment.InsightFragment;
import com.belvoro.player.fragment.MovieHomeFragment;
import com.belvoro.player.fragment.UserCenterFragment;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.DirectoryUtil;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.RxSchedulers;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class StartTest {

    /** The stand-in server's data file. */
    JSONObject data;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshDatabase();
        // Read from a path relative to the working directory as UTF-8. The tests use its guide,
        // movies and tags arrays.
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/catalogue.json")), StandardCharsets.UTF_8));
    }

    /** The next activity of the app the screen starts (system requests are passed over). */
    static Intent nextIntent(Activity activity) {
        // A one-element array lets the lambda keep a result. Intents with no component, or none at
        // all, leave the last kept intent in place, and the wait ends once one with a component
        // has been taken.
        Intent[] next = {null};
        TestSupport.idleUntil(() -> {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            next[0] = intent == null || intent.getComponent() == null ? next[0] : intent;
            return next[0] != null;
        });
        return next[0];
    }

    static String next(Activity activity) {
        return nextIntent(activity).getComponent().getClassName();
    }

    /** The texts the view shows, or only the names on its covers. */
    static List<String> texts(View view, boolean covers, List<String> into) {
        // With covers false a TextView's text is added; otherwise a view with id img_cover adds
        // its content description. Because of the else-if, text mode also picks up cover
        // descriptions, and covers mode adds only those.
        if (view instanceof TextView && !covers) {
            into.add(((TextView) view).getText().toString());
        } else if (view.getId() == R.id.img_cover && view.getContentDescription() != null) {
            into.add(view.getContentDescription().toString());
        }
        // The instanceof check in the loop condition makes a view that is not a group loop zero
        // times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), covers, into);
        }
        return into;
    }

    static boolean showsOneOf(Fragment tab, boolean covers, JSONArray items, String key) {
        List<String> shown = texts(tab.getView(), covers, new ArrayList<>());
        for (int i = 0; i < items.length(); i++) {
            // True on the first item whose value under the key appears among the shown strings,
            // and false when none does or the array is empty.
            if (shown.contains(items.optJSONObject(i).optString(key))) {
                return true;
            }
        }
        return false;
    }

    /** The colour of the page the pager shows, laid out at a phone's size (0 while its image loads). */
    static int shownColour(ViewPager pager) {
        // Measures and lays out at exactly 1080 by 1920, then idles 20 ms so a page image can be
        // set.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page whose left edge equals the pager's scroll offset is the one on screen. Its
            // pixel at (0, 0) is returned once it holds a bitmap, and 0 while it does not.
            if (page.getLeft() == pager.getScrollX() && ((ImageView) page).getDrawable() instanceof BitmapDrawable) {
                return ((BitmapDrawable) ((ImageView) page).getDrawable()).getBitmap().getPixel(0, 0);
            }
        }
        return 0;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstStartShowsTheServersGuideOnWelcome() {
        // With no stored login, InitActivity starts WelcomeActivity.
        Activity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        assertEquals(WelcomeActivity.class.getName(), next(init));
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The banner view's first child is the ViewPager holding the guide pages.
        ViewPager pages = (ViewPager) ((ViewGroup) welcome.findViewById(R.id.banner_view)).getChildAt(0);
        TestSupport.idleUntil(() -> pages.getChildCount() > 0);
        // page by page the server's guide images (the stand-in paints each in a colour of its path),
        // and after the last the first again
        JSONArray guide = data.optJSONArray("guide");
        int first = pages.getCurrentItem();
        // The loop runs from 0 to the guide's length inclusive. The last step wraps to index 0, so
        // the page after the last must show the first image again.
        for (int i = 0; i <= guide.length(); i++) {
            pages.setCurrentItem(first + i, false);
            // & binds before |, so the low 24 bits of the path's hash get an opaque alpha. A hash
            // of 0x12345678 gives 0xFF345678.
            int colour = 0xFF000000 | guide.optString(i % guide.length()).hashCode() & 0xFFFFFF;
            TestSupport.idleUntil(() -> shownColour(pages) == colour);
        }
    }

    @Test
    public void storedLoginGoesFromTheSplashToHome() {
        TestSupport.login("13905000101");
        Activity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), next(init));
        assertTrue(init.isFinishing());
    }

    @Test
    public void skipEndsTheCountdownAtOnce() throws Exception {
        // the app config names a splash image: the next start shows it with the 5 s countdown
        ApiRequests.fetchAppConfig(null);
        File splash = new File(DirectoryUtil.getDirectory(RuntimeEnvironment.getApplication(), "splash",
                Environment.DIRECTORY_PICTURES), "splash.png");
        // The config names a splash image that is downloaded asynchronously, and InitActivity is
        // built only once the file exists.
        TestSupport.idleUntil(splash::isFile);
        Activity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        TextView skip = init.findViewById(R.id.txt_skip);
        TestSupport.idleUntil(() -> skip.isShown());
        assertTrue(skip.getText().toString().endsWith("跳过"));
        skip.performClick();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(init).getNextStartedActivity().getComponent().getClassName());
        for (long end = System.currentTimeMillis() + 5500; System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(init).getNextStartedActivity());
    }

    @Test
    public void theFourTabsShowTheServersData() {
        LoginUserModel user = TestSupport.login("13905000102");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fragment movies = home.getSupportFragmentManager().findFragmentByTag(MovieHomeFragment.class.getName());
        TestSupport.idleUntil(() -> showsOneOf(movies, true, data.optJSONArray("movies"), "name_chs"));

        home.selectTab(R.id.tab_category);
        Fragment category = home.getSupportFragmentManager().findFragmentByTag(CategoryTabFragment.class.getName());
        TestSupport.idleUntil(() -> category.getView().findViewById(R.id.title_container) != null);
        assertEquals(data.optJSONArray("tags").length(),
                ((ViewGroup) category.getView().findViewById(R.id.title_container)).getChildCount());

        home.selectTab(R.id.tab_find);
        Fragment insight = home.getSupportFragmentManager().findFragmentByTag(InsightFragment.class.getName());
        // each prevue shows its movie's summary
        TestSupport.idleUntil(() -> showsOneOf(insight, false, data.optJSONArray("movies"), "summary"));

        home.selectTab(R.id.tab_mine);
        Fragment mine = home.getSupportFragmentManager().findFragmentByTag(UserCenterFragment.class.getName());
        TestSupport.idleUntil(() -> texts(mine.getView(), false, new ArrayList<>()).contains(user.getNick()));
    }

    @Test
    public void aShareInstallWakeupOnARunningHomeOpensItsMovieEvenWhenHandledBefore() {
        TestSupport.login("13905000103");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        String params = "{\"a\":1,\"mid\":\"1001\"}";
        new Preferences().openDefaultPrefs("shareinstall_record").putString("shareinstall_last_succ_record", params);
        // Takes every activity started so far, idling between takes, so nextIntent later sees only
        // what the new intent starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        controller.newIntent(new Intent(home, HomeActivity.class)
                .putExtra(home.getString(R.string.intent_key_type), 27)
                .putExtra(home.getString(R.string.intent_key_data), params));
        Intent detail = nextIntent(home);
        assertEquals(MovieDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra(home.getString(R.string.intent_key_id)));
    }

    @Test
    public void welcomeTryOpensOneKeyLoginAndWithoutSimTheLoginScreen() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.btn_try).performClick();
        String screen = next(welcome);
        int isOld = StandInServer.server.accounts.byUid(DaoManager.getLoginUser().getUid()).isOld;
        assertEquals((isOld == 1 ? HomeActivity.class : UserMovieTypeActivity.class).getName(), screen);

        // With the SIM reported absent, the same button opens LoginActivity instead.
        shadowOf((TelephonyManager) welcome.getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_ABSENT);
        welcome.findViewById(R.id.btn_try).performClick();
        assertEquals(LoginActivity.class.getName(), next(welcome));
    }

    @Test
    public void aServerFailureOpensTheErrorScreen() {
        TestSupport.login("13905000103");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // a watch-history removal whose list the server cannot read fails while it is handled
        RequestModel model = new RequestModel();
        // The list value is JSON that cannot be parsed. The request fails, and the BaseObserver
        // tied to the home screen starts ErrorServerActivity.
        model.put("list", "[{");
        ApiClient.getApi().deleteWatchRecords(model.getPriParams()).compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<StatusModel>(home) {
                });
        Intent error = nextIntent(home);
        assertEquals(ErrorServerActivity.class.getName(), error.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(ErrorServerActivity.class, error).setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.txt_des)).getText().toString().startsWith("服务器异常"));
    }
}
