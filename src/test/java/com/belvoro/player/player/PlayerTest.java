/*
 * Robolectric tests of the movie detail player. They check the episode address it plays, the
 * progress saved on leaving and restored on reopening, and switching episodes with the next button
 * and the episode popup. They also cover the five-minute cut-off for non-members with its rent
 * prompt, and casting to a MockMediaRenderer with play, pause and seek. All tests share the single
 * MediaPlayer held by GSYVideoManager, read by reflection in media(), and playback time moves only
 * when the main looper is idled or advanced. setUp fixes every media length and clears the
 * download folder; tearDown removes registered renderers so a TV from one test is not found by
 * another.
 */
package com.belvoro.player.player;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.link.service.ClingUpnpService;
import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.StandInServer;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.activity.usercenter.RentPayActivity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.videocache.CacheManager;
import com.belvoro.player.widget.media.PlayerWithCastGroup;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.fourthline.cling.mock.MockMediaRenderer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class PlayerTest {

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
        // The host knows each media's length as a device would: two hours, longer than any movie here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(7200000, 0));
        // These movies play online: a download an earlier test of this process left (one process keeps
        // one download folder) would play through the proxy.
        FileUtil.deleteDir(CacheManager.CACHE_PATH);
    }

    @After
    public void tearDown() {
        // Renderers added with MockMediaRenderer.register are removed after every test, whether it
        // passed or failed.
        MockMediaRenderer.unregisterAll();
    }

    /** Opens the detail page as MovieDetailActivity.start does and waits until the video plays. */
    static ActivityController<MovieDetailActivity> open(String mid, String vid, boolean autoPlay) {
        Application app = RuntimeEnvironment.getApplication();
        // start only records the intent on the shadow application; the activity is then built from
        // that intent, so it receives the same extras a real launch would carry.
        MovieDetailActivity.start(app, mid, vid, 1, autoPlay);
        ActivityController<MovieDetailActivity> controller =
                Robolectric.buildActivity(MovieDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // setup() has taken the activity to resumed; waiting for playback makes every test begin
        // from a playing episode.
        waitPlaying(vid);
        return controller;
    }

    static PlayerWithCastGroup group(MovieDetailActivity activity) {
        return activity.findViewById(R.id.player_group);
    }

    static MediaPlayer media() {
        // GSYVideoManager keeps its MediaPlayer in a private field read here by reflection;
        // callers check for null because it may not exist yet.
        return ReflectionHelpers.getField(GSYVideoManager.instance(), "mediaPlayer");
    }

    /** Waits until the shared media player plays a source of this video. */
    static void waitPlaying(String vid) {
        // Matching "/" + vid ties the check to this episode, so after a switch the previous
        // episode's source does not satisfy it.
        TestSupport.idleUntil(() -> media() != null && media().isPlaying()
                && shadowOf(media()).getSourceUri().toString().contains("/" + vid));
    }

    static void play(Duration time) {
        // The shadow player's position follows the main looper's clock, so advancing it by a
        // duration advances playback by the same amount.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** The item view at position, after laying the list out. */
    static View item(RecyclerView list, int position) {
        // Width is fixed at 1080 and height capped at 1920, so the list sizes to its rows up to
        // one screen; without this layout pass findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the item at position of a list, as a finger would. */
    static void tap(RecyclerView list, int position) {
        // Passes the laid-out item view to TestSupport.tap, so the list's touch listeners receive
        // the tap.
        TestSupport.tap(list, item(list, position));
    }

    @Test
    public void playAsksForTheEpisodesAddressAndPlaysIt() {
        TestSupport.login("13909010001");
        PlayerWithCastGroup group = group(open("1001", "100101", true).get());
        String url = shadowOf(media()).getSourceUri().toString();
        // The source must start with the server's media path for this episode; startsWith allows
        // anything after it, such as a query.
        assertTrue(url, url.startsWith(StandInServer.server.url() + "media/100101/100101.m3u8"));
        // The title is read through the group's private player and its getTitleTextView method,
        // both reached by reflection.
        assertEquals("远山的回声", ReflectionHelpers.<TextView>callInstanceMethod(
                ReflectionHelpers.getField(group, "player"), "getTitleTextView").getText().toString());
    }

    @Test
    public void progressIsReportedAndTheReopenedMovieResumesThere() {
        TestSupport.login("13909010002");
        ActivityController<MovieDetailActivity> first = open("1002", "100201", false);
        // 95 s of play stays well inside the 7,200,000 ms length set in setUp, so the position is
        // never capped.
        play(Duration.ofSeconds(95));
        // Whole seconds as a string: 95,400 ms becomes "95", the form compared with the server's
        // duration field below.
        String at = String.valueOf(media().getCurrentPosition() / 1000);
        // Leaving through pause, stop and destroy comes before the poll, which waits until the
        // server holds that same second.
        first.pause().stop().destroy();
        RequestModel model = new RequestModel();
        model.put("mid", "1002");
        model.put("vid", "100201");
        TestSupport.idleUntil(() -> at.equals(TestSupport.call(ApiClient.getInstance().getVideoPlayInfo(model.getPriParams())).values().get(0).getDuration()));

        open("1002", "100201", false);
        // The reopened player must resume at the saved second or up to two seconds later, allowing
        // for the time the second open spends before it sees playback.
        int resumed = media().getCurrentPosition() / 1000;
        assertTrue(resumed + " after " + at, resumed >= Integer.parseInt(at) && resumed <= Integer.parseInt(at) + 2);
    }

    @Test
    public void nextEpisodeAndTheEpisodeListPlayTheChosenOne() {
        TestSupport.login("13909010003");
        PlayerWithCastGroup group = group(open("2001", "200101", true).get());
        // next moves from 200101 to 200102; both the playing source and the group's videoId are
        // checked.
        group.findViewById(R.id.next).performClick();
        waitPlaying("200102");
        assertEquals("200102", ReflectionHelpers.getField(group, "videoId"));

        group.findViewById(R.id.txt_choose_season).performClick();
        PopupWindow popup = ReflectionHelpers.getField(group, "seasonPopup");
        RecyclerView episodes = popup.getContentView().findViewById(R.id.recycler_season);
        // The series has eight episodes; adapter position 6 is the seventh, 200107.
        assertEquals(8, episodes.getAdapter().getItemCount());
        tap(episodes, 6);
        waitPlaying("200107");
        assertEquals("200107", ReflectionHelpers.getField(group, "videoId"));
    }

    @Test
    public void withoutMembershipTheFilmStopsAtFiveMinutesWithTheRentPrompt() {
        TestSupport.login("13909010004");
        MovieDetailActivity activity = open("1003", "100301", false).get();
        PlayerWithCastGroup group = group(activity);
        // 301 s runs one second past the five-minute trial of 300,000 ms; the player must stop at
        // or before that mark and show the tip.
        play(Duration.ofSeconds(301));
        assertEquals(View.VISIBLE, group.findViewById(R.id.ll_error_tips).getVisibility());
        assertEquals("试用已结束，观看完整视频需开通VIP会员", ((TextView) group.findViewById(R.id.txt_error_tip)).getText().toString());
        assertTrue(media().getCurrentPosition() <= 300000 && !media().isPlaying());
        group.findViewById(R.id.btn_error_confirm).performClick();
        // The tip's confirm button leads to the rent screen.
        assertEquals(RentPayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A member logs in with another number, and the same film then plays past 301 s with the
        // tip hidden.
        TestSupport.member("13909010005");
        group = group(open("1003", "100301", false).get());
        play(Duration.ofSeconds(301));
        assertEquals(View.GONE, group.findViewById(R.id.ll_error_tips).getVisibility());
        assertTrue(media().isPlaying());
    }

    @Test
    public void castingListsTheTvAndPlayPauseAndSeekReachIt() {
        MockMediaRenderer tv = MockMediaRenderer.register("Living room TV", 5820000);
        // Binding starts the UPnP service, as the system would.
        Application app = RuntimeEnvironment.getApplication();
        ClingUpnpService upnp = Robolectric.buildService(ClingUpnpService.class).create().get();
        // From here on, bindService for ClingUpnpService returns the binder of this service, which
        // was created by hand before the activity opens.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ClingUpnpService.class), upnp.onBind(null));
        TestSupport.member("13909010007");
        MovieDetailActivity activity = open("1002", "100201", false).get();
        PlayerWithCastGroup group = group(activity);
        group.findViewById(R.id.cast).performClick();
        // Idling lets the cast dialog fragment be added before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CastDeviceListDialog");
        RecyclerView devices = dialog.getDialog().getWindow().getDecorView().findViewById(R.id.recycler_view);
        // The device list fills in later; exactly one entry, the registered TV, is expected.
        TestSupport.idleUntil(() -> devices.getAdapter().getItemCount() == 1);
        assertEquals("Living room TV", ((TextView) item(devices, 0).findViewById(R.id.txt_name)).getText().toString());
        tap(devices, 0);
        TestSupport.idleUntil(() -> "PLAYING".equals(tv.getTransportState()));
        // Tapping the device sets the TV's URI and starts play; the URI carries this episode's
        // media path.
        assertTrue(tv.getUri().contains("/media/100201/"));

        View castView = ReflectionHelpers.getField(group, "castControl");
        // On a playing TV the start button pauses it.
        castView.findViewById(R.id.cast_img_start).performClick();
        TestSupport.idleUntil(() -> "PAUSED_PLAYBACK".equals(tv.getTransportState()));
        SeekBar progress = castView.findViewById(R.id.cast_progress);
        progress.setProgress(50);
        // setProgress from code does not call the stop-tracking callback, so it is invoked by
        // reflection to send the seek for position 50.
        ReflectionHelpers.callInstanceMethod(castView, "onStopTrackingTouch", ReflectionHelpers.ClassParameter.from(SeekBar.class, progress));
        TestSupport.idleUntil(() -> tv.getActions().contains("Seek"));
        List<String> controls = new ArrayList<>(tv.getActions());
        // Status polls such as GetPositionInfo and GetVolume repeat during casting, so they are
        // removed before the order of the control actions is checked.
        controls.removeAll(Arrays.asList("GetPositionInfo", "GetVolume"));
        assertEquals(Arrays.asList("SetAVTransportURI", "Play", "Pause", "Seek"), controls);
    }
}
