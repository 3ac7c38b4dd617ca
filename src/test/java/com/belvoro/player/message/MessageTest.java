/*
 * Tests the message centre and push-click routing. It checks the system tab's list and time
 * format, and the recommend tab's paging and tap targets. A push handler loaded by class name
 * opens a movie, movie set or home screen. The unread badge on the home screen's mine tab drops
 * after the centre is opened. Page lists are found by index in MessageCenterActivity's fragment
 * manager: 0 is the recommend page and 1 the system page. Taps need bound view holders, so lists
 * are measured and laid out first.
 */
package com.belvoro.player.message;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.StandInServer;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.MovieSetActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.activity.usercenter.MessageCenterActivity;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.fragment.UserCenterFragment;
import com.belvoro.player.fragment.message.RecommendMsgFragment;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MessageTest {

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
        // Sets up OkDownload's content provider under the app's authority before any screen is
        // built, as the running app would at start-up.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.belvoro.player.com.liulishuo.okdownload");
    }

    @Test
    public void systemTabListsTheUsersSystemMessages() {
        TestSupport.login("13901701001");
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        TestSupport.idleUntil(() -> {
            // The wait ends once the system list's adapter holds the three messages a new account
            // has.
            RecyclerView list = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_view);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 3;
        });
        RecyclerView list = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_view);
        // Without a measure and layout pass no view holders exist, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_content);
        assertEquals("欢迎加入！完善资料可领取会员时长。去抽奖>", first.getText().toString());
        String time = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_time)).getText().toString();
        // The time must look like yyyy-MM-dd HH:mm; the text itself is the failure message, so a
        // mismatch shows the actual value.
        assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    @Test
    public void pushClickWithMovieOpensItsDetail() throws Exception {
        TestSupport.login("13901701002");
        Application app = RuntimeEnvironment.getApplication();
        // The handler class is looked up by name and built through ReflectionHelpers, which also
        // reaches a non-public constructor.
        UmengNotificationClickHandler handler = ReflectionHelpers.callConstructor(
                Class.forName("com.belvoro.player.utils.push.PushClickHandler").asSubclass(UmengNotificationClickHandler.class));
        handler.dealWithCustomAction(app, new UMessage(new JSONObject("{\"extra\":{\"jump_type\":\"1\",\"content_id\":\"1002\"}}")));
        // The handler starts activities from the application context, so the started intent is
        // read from the application's shadow.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), intent.getComponent().getClassName());
        MovieDetailActivity detail = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        // Waits until the detail screen has loaded its movie, then checks it is the content_id
        // sent in the push.
        TestSupport.idleUntil(() -> detail.getMovie() != null);
        assertEquals("1002", detail.getMovie().getMid());
    }

    @Test
    public void pushClickRoutesMovieSetHomeAndIgnoresBadPayload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UmengNotificationClickHandler handler = ReflectionHelpers.callConstructor(
                Class.forName("com.belvoro.player.utils.push.PushClickHandler").asSubclass(UmengNotificationClickHandler.class));
        handler.dealWithCustomAction(app, new UMessage(new JSONObject("{\"extra\":{\"jump_type\":\"5\",\"ntid\":\"2\"}}")));
        Intent set = shadowOf(app).getNextStartedActivity();
        assertEquals(MovieSetActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("2", set.getStringExtra(app.getString(R.string.intent_key_id)));
        handler.dealWithCustomAction(app, new UMessage(new JSONObject("{\"extra\":{\"jump_type\":\"2\"}}")));
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A payload with no jump_type starts nothing; a throw here would fail the test.
        handler.dealWithCustomAction(app, new UMessage(new JSONObject("{\"extra\":{\"extra\":\"not json\"}}")));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void recommendTabTapOpensMovieSetOrMovie() {
        String uid = TestSupport.login("13901701003").getUid();
        // Eight recommends are added to the four a new account has, giving 12. The first page
        // shows 10, and one load-more brings the other 2.
        for (int i = 0; i < 8; i++) {
            StandInServer.server.pushRecommend(uid, "1003", "推荐" + i);
        }
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        TestSupport.idleUntil(() -> list(activity, 0).getAdapter() != null && list(activity, 0).getAdapter().getItemCount() == 10);
        ((RecommendMsgFragment) activity.getSupportFragmentManager().getFragments().get(0)).onLoadMore(null);
        TestSupport.idleUntil(() -> list(activity, 0).getAdapter().getItemCount() == 12);
        RecyclerView list = list(activity, 0);
        // Exact width and up to 20000 pixels of height let all 12 rows lay out, so positions 9 and
        // 10 have view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        Application app = RuntimeEnvironment.getApplication();
        // Position 9, the last row of the first page, opens a movie set; position 10, from the
        // second page, opens movie detail with id 2002.
        tap(list, 9);
        assertEquals(MovieSetActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        tap(list, 10);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2002", detail.getStringExtra(app.getString(R.string.intent_key_id)));
    }

    @Test
    public void openingTheCentreMarksReadAndTheHomeBadgeDrops() {
        TestSupport.login("13901701004");
        // counts of a new process
        AppConfig.getInstance().unreadMessageCount = 0;
        AppConfig.getInstance().unreadNoticeCount = 0;
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Showing the mine tab brings up UserCenterFragment; the badge is expected to read 7, the
        // 3 system plus 4 recommend messages.
        home.get().selectTab(R.id.tab_mine);
        TextView badge = home.get().findViewById(R.id.txt_unread_num);
        // 3 system and 4 recommend messages, all unread
        TestSupport.idleUntil(() -> badge.getVisibility() == View.VISIBLE && "7".equals(badge.getText().toString()));
        Fragment mine = home.get().getSupportFragmentManager().findFragmentByTag(UserCenterFragment.class.getName());
        mine.getView().findViewById(R.id.ll_message).performClick();
        // The messages row on the mine tab starts the centre; its intent is used to build the
        // centre below.
        Intent centre = shadowOf(home.get()).getNextStartedActivity();
        // Pausing and stopping home matches another screen covering it; the restart and resume
        // later must bring the badge down.
        home.pause().stop();
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class, centre).setup().get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Both lists are loaded, so both tabs have fetched their messages before the centre is
        // closed.
        TestSupport.idleUntil(() -> list(activity, 0).getAdapter() != null && list(activity, 0).getAdapter().getItemCount() == 4
                && list(activity, 1).getAdapter() != null && list(activity, 1).getAdapter().getItemCount() == 3);
        activity.finish();
        home.restart().resume();
        // The badge is hidden with INVISIBLE, not GONE, so that is the state awaited.
        TestSupport.idleUntil(() -> badge.getVisibility() == View.INVISIBLE);
    }

    /**
     * The fragment index equals the page index; the fragment's view must already exist, or this
     * throws.
     */
    static RecyclerView list(MessageCenterActivity activity, int page) {
        return activity.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.recycler_view);
    }

    static void tap(RecyclerView list, int position) {
        // Needs the list measured and laid out, or there is no view holder at the position.
        TestSupport.tap(list, list.findViewHolderForAdapterPosition(position).itemView);
    }
}
