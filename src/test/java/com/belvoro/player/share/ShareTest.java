/*
 * Covers sharing from the movie detail, the trailer list, the award page and the calendar card.
 * Each test runs with Robolectric's native graphics so the cards are actually drawn. setUp
 * registers an activity that accepts ACTION_SEND for images, so share intents have a target.
 * prepare does what the app's start does for sharing, loading the app config and syncing the
 * template images. sent passes over intents that are not sends to reach the share itself, and
 * shares reads the user's latest share count from the server.
 */
package com.belvoro.player.share;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.StandInServer;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.CalendarShareActvity;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.ShareCustomModelActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.fragment.InsightFragment;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.http.MovieApi;
import com.belvoro.player.model.DayRecomModel;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.UserShareDataModel;
import com.belvoro.player.utils.DirectoryUtil;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.utils.push.ShareTemplateManager;
import com.belvoro.player.widget.sharecustom.ShareCustomLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshDatabase();
        // FileProvider keeps the roots of the first test's folders; each test has its own.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // The activity must be added to the package manager first, and the image send filter is
        // then attached to it. That makes the component a match for ACTION_SEND with an image
        // type.
        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.ShareImgUI");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(wechat);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(wechat, filter);
    }

    /** What the app's start does for sharing: the settings (the link's base) and the templates HomeActivity syncs. */
    static void prepare(MovieDetailActivity activity) {
        // The config is fetched asynchronously. The wait ends when share_base_wap_url_save, the
        // link base, is stored in the appConfigStore preferences.
        ApiRequests.fetchAppConfig(null);
        TestSupport.idleUntil(() -> !new Preferences().openDefaultPrefs("appConfigStore").getString("share_base_wap_url_save").isEmpty());
        // Syncing writes the template images into the pictures template folder. Both activity.png
        // and movie_custom.png must be files before a share screen can use them.
        new ShareTemplateManager().syncTemplates(activity);
        File dir = new File(DirectoryUtil.getDirectory(activity, "template", Environment.DIRECTORY_PICTURES));
        TestSupport.idleUntil(() -> new File(dir, "activity.png").isFile() && new File(dir, "movie_custom.png").isFile());
    }

    /**
     * Starts the detail from the application context, builds the activity from the captured intent
     * and waits until the movie has loaded.
     */
    static MovieDetailActivity openDetail(String mid) {
        Application app = RuntimeEnvironment.getApplication();
        MovieDetailActivity.start(app, mid, 1);
        Intent intent = shadowOf(app).getNextStartedActivity();
        MovieDetailActivity activity = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        TestSupport.idleUntil(() -> activity.getMovie() != null);
        return activity;
    }


    /** The intent handed to another app, past the permission requests the screen made. */
    static Intent sent(Activity activity) {
        // Looks at the head of the started-activity queue without taking it. Any intent that is
        // not ACTION_SEND is removed so the next check sees what follows, and the wait ends when a
        // send reaches the head.
        TestSupport.idleUntil(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null && !Intent.ACTION_SEND.equals(next.getAction())) {
                shadowOf(activity).getNextStartedActivity();
            }
            return next != null && Intent.ACTION_SEND.equals(next.getAction());
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Asks the server for share data of type 1 and returns the num of the last row of the first
     * value that TestSupport.call returns.
     */
    static String shares() {
        RequestModel model = new RequestModel();
        model.put("type", 1);
        List<UserShareDataModel> rows = TestSupport.call(ApiClient.getInstance().getUserShareData(model.getPriParams())).values().get(0);
        return rows.get(rows.size() - 1).getNum();
    }

    @Test
    public void movieShareOpensSheetAndSendsTheCardToTheChosenAppOnly() {
        TestSupport.login("13901500001");
        MovieDetailActivity detail = openDetail("1003");
        prepare(detail);
        detail.findViewById(R.id.ll_share).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        ShareCustomModelActivity share = Robolectric.buildActivity(ShareCustomModelActivity.class, next).setup().get();
        ViewPager pager = share.findViewById(R.id.view_pager);
        // The pager fills its pages after layout, so the first page must exist and have a width
        // before its poster is read.
        TestSupport.idleUntil(() -> pager.getChildCount() > 0 && pager.getChildAt(0).getWidth() > 0);
        assertEquals(2, pager.getAdapter().getCount());
        View poster = ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        assertEquals("星辰大海，一起出发", ((TextView) poster.findViewById(R.id.txt_text)).getText().toString());

        share.findViewById(R.id.btn_confirm).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView platforms = sheet.getContentView().findViewById(R.id.recycler_view);
        assertEquals(5, platforms.getAdapter().getItemCount());
        TestSupport.tap(platforms, 2);
        assertEquals("0", shares());
        share.findViewById(R.id.btn_confirm).performClick();
        TestSupport.tap(platforms, 1);
        Intent sent = sent(share);
        assertEquals("com.tencent.mm", sent.getPackage());
        assertNotNull(sent.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
        // The count is updated asynchronously after the send, so the test waits for it rather than
        // checking once.
        TestSupport.idleUntil(() -> "1".equals(shares()));
    }

    @Test
    public void trailerShareLinkNamesTheUserByIdNotByLoginToken() {
        LoginUserModel user = TestSupport.login("13901500009");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.selectTab(R.id.tab_find);
        Fragment insight = home.getSupportFragmentManager().findFragmentByTag(InsightFragment.class.getName());
        RecyclerView list = insight.getView().findViewById(R.id.recycler_view);
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_share).performClick();
        TestSupport.idleUntil(() -> insight.getChildFragmentManager().findFragmentByTag("ShareItemDialog") != null);
        String link = insight.getChildFragmentManager().findFragmentByTag("ShareItemDialog").getArguments().getString("clickUrl");
        assertTrue(link, link.contains("&uid=" + user.getUid() + "&"));
        assertFalse(link, link.contains(user.getToken()));
    }

    @Test
    public void customTemplateDrawsTheMoviesDataAndTheUsersText() {
        TestSupport.login("13901500002");
        MovieDetailActivity detail = openDetail("1003");
        prepare(detail);
        detail.findViewById(R.id.ll_share).performClick();
        ShareCustomModelActivity share = Robolectric.buildActivity(ShareCustomModelActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ViewPager pager = share.findViewById(R.id.view_pager);
        TestSupport.idleUntil(() -> pager.getChildCount() > 0 && pager.getChildAt(0).getWidth() > 0);
        pager.setCurrentItem(1);
        assertEquals("我要制作", ((TextView) share.findViewById(R.id.btn_confirm)).getText().toString());
        share.findViewById(R.id.btn_confirm).performClick();
        TestSupport.idleUntil(() -> share.findViewById(R.id.btn_choose) != null && share.findViewById(R.id.custom_layout).getWidth() > 0);

        ShareCustomLayout card = share.findViewById(R.id.custom_layout);
        // The card's confirm button is found within the card's parent, separate from the share
        // screen's btn_confirm clicked above.
        View confirm = ((View) card.getParent()).findViewById(R.id.btn_confirm);
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        ((EditText) card.findViewById(R.id.edit_text)).setText("太空站的镜头绝了");
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals("太空站的镜头绝了", ((TextView) card.findViewById(R.id.txt_text)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.txt_text).getVisibility());
        assertEquals("《星环计划》", ((TextView) card.findViewById(R.id.txt_name)).getText().toString());
        // Once confirmed, the card shows the entered text, the movie name in title marks and three
        // achievement rows.
        assertEquals(3, ((ViewGroup) card.findViewById(R.id.ll_achieve)).getChildCount());
    }

    @Test
    public void awardPageShowsTheUsersShareData() {
        TestSupport.login("13901500003");
        RequestModel record = new RequestModel();
        record.put("mid", "1001");
        record.put("vid", "100101");
        TestSupport.call(ApiClient.getInstance().postShareRecord(record.getPriParams()));
        Application app = RuntimeEnvironment.getApplication();
        ShareCustomModelActivity.startShareImage(app, StandInServer.server.url() + "img/award.png", "a1");
        ShareCustomModelActivity share = Robolectric.buildActivity(ShareCustomModelActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup rows = share.findViewById(R.id.ll_achieve);
        TestSupport.idleUntil(() -> rows.getChildCount() > 0);
        assertEquals(3, rows.getChildCount());
        View shares = rows.getChildAt(2);
        assertEquals("分享次数", ((TextView) shares.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("1", ((TextView) shares.findViewById(R.id.txt_num)).getText().toString());
        assertEquals("次", ((TextView) shares.findViewById(R.id.txt_unit)).getText().toString());
    }

    @Test
    public void calendarCardShowsTheDaysMovieAndSharesItsImage() {
        MovieApi api = ReflectionHelpers.getField(ApiClient.getInstance(), "movieApi");
        DayRecomModel day = TestSupport.call(api.getDayRecommend(new RequestModel().getPriParams())).values().get(0);
        Application app = RuntimeEnvironment.getApplication();
        CalendarShareActvity.start(app, new DayRecomModel());
        assertTrue(Robolectric.buildActivity(CalendarShareActvity.class, shadowOf(app).getNextStartedActivity()).setup().get().isFinishing());
        CalendarShareActvity.start(app, day);
        CalendarShareActvity card = Robolectric.buildActivity(CalendarShareActvity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(day.getSummary(), ((TextView) card.findViewById(R.id.txt_slogn)).getText().toString());
        // The sign line is the movie's Chinese name inside title marks, after a dash.
        assertEquals("—— 《" + day.getNameChs() + "》", ((TextView) card.findViewById(R.id.txt_sign)).getText().toString());

        // Position 1 of the card's share list sends its image to the registered package, in the
        // same way as the movie share.
        TestSupport.tap(card.findViewById(R.id.share_recycle), 1);
        Intent sent = sent(card);
        assertEquals("com.tencent.mm", sent.getPackage());
        assertNotNull(sent.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
