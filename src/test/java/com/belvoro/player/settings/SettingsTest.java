/*
 * Drives the settings screens under Robolectric and checks each change where other code reads it:
 * player fields, download task models, push state, cache files, the stored login user and the next
 * started activity. Every test starts from TestSupport.freshDatabase. The open helper builds a
 * fully set-up SettingActivity, and tap clicks a view by id and then idles. Building a second
 * activity after a change shows whether the value was stored or only drawn on the first screen.
 */
package com.belvoro.player.settings;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.WelcomeActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.activity.usercenter.SettingActivity;
import com.belvoro.player.activity.usercenter.SettingPlayerActivity;
import com.belvoro.player.activity.usercenter.SettingPlayerListActivity;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.download.VideoDownloadManager;
import com.belvoro.player.utils.push.PushManager;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.media.PlayerWithCastGroup;
import com.kyleduo.switchbutton.SwitchButton;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SettingsTest {

    /**
     * Runs before every test, so each one starts from what TestSupport.freshDatabase sets up and
     * not from the logins or settings an earlier test left.
     */
    @Before
    public void setUp() {
        TestSupport.freshDatabase();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist and can be
     * clicked straight away.
     */
    static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * The click runs synchronously. idleUntil is then given a condition that already holds, so
     * this step waits on nothing beyond what idleUntil does before its first check.
     */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.idleUntil(() -> true);
    }

    @Test
    public void eachSwitchIsSavedAndReadByTheCodeThatUsesIt() {
        TestSupport.login("13901801002");
        SettingActivity activity = open();
        tap(activity, R.id.cbox_player_skip);
        tap(activity, R.id.cbox_player_cont);
        tap(activity, R.id.cbox_wifi_auto_player);
        // The player is built after the taps, so its private flags show what a new player reads
        // from the stored settings. They are read through reflection because they have no getter.
        PlayerWithCastGroup player = new PlayerWithCastGroup(activity);
        assertFalse(ReflectionHelpers.getField(player, "autoSkipIntro"));
        assertFalse(ReflectionHelpers.getField(player, "autoContinue"));

        // Wi-Fi only by default: on mobile data a download is held until the switch is turned off.
        assertTrue(VideoDownloadManager.createTaskModel("1001", "100101", "http://x/a.m3u8").isPausedByMobileNetwork());
        // Turning Wi-Fi-only caching off goes through a confirm dialog. The new task model is only
        // unpaused once txt_confirm is clicked.
        tap(activity, R.id.linear_wifi_cache);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        assertFalse(VideoDownloadManager.createTaskModel("1001", "100101", "http://x/a.m3u8").isPausedByMobileNetwork());

        // A fresh activity reads the switches from storage, which is how the three off states are
        // shown to be kept.
        SettingActivity again = open();
        assertFalse(((SwitchButton) again.findViewById(R.id.cbox_player_skip)).isChecked());
        assertFalse(((SwitchButton) again.findViewById(R.id.cbox_wifi_auto_player)).isChecked());
        assertFalse(((SwitchButton) again.findViewById(R.id.cbox_wifi_cache)).isChecked());
        // Turning caching back on needs no dialog. The tap alone checks the switch, and new task
        // models are held on mobile data again.
        tap(again, R.id.linear_wifi_cache);
        assertTrue(((SwitchButton) again.findViewById(R.id.cbox_wifi_cache)).isChecked());
        assertTrue(VideoDownloadManager.createTaskModel("1001", "100101", "http://x/a.m3u8").isPausedByMobileNetwork());

        // Wi-Fi autoplay off: on Wi-Fi the detail sets its episode up and waits for the play tap;
        // an episode the user taps starts.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI"); // the name a device gives it; the shadow leaves none
        // Makes the connectivity service report Wi-Fi as the active network, so the detail screen
        // takes the Wi-Fi branch of its autoplay check.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        MovieDetailActivity.start(activity, "2001", 1);
        MovieDetailActivity detail = Robolectric.buildActivity(MovieDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The GSY player sits in a private field of the player group view. Its mUrl is set once an
        // episode has been prepared.
        GSYBaseVideoPlayer video = ReflectionHelpers.getField(detail.findViewById(R.id.player_group), "player");
        // The wait ends once a URL is present. A state of CURRENT_STATE_NORMAL at that point means
        // the episode was set up but not started, because autoplay is off.
        TestSupport.idleUntil(() -> ReflectionHelpers.getField(video, "mUrl") != null);
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_NORMAL, video.getCurrentState());
        String first = ReflectionHelpers.getField(video, "mUrl");
        // Taps the episode at adapter position 2. The wait ends when the URL differs from the
        // first one, and a state other than NORMAL shows that a tapped episode starts.
        TestSupport.tap(detail.findViewById(R.id.recycler_view_episode), 2);
        TestSupport.idleUntil(() -> !first.equals(ReflectionHelpers.getField(video, "mUrl")));
        assertTrue(video.getCurrentState() != GSYBaseVideoPlayer.CURRENT_STATE_NORMAL);
    }

    @Test
    public void notificationSwitchTurnsPushOffAndOn() {
        SettingActivity activity = open();
        assertTrue(((SwitchButton) activity.findViewById(R.id.cbox_notification)).isChecked());
        tap(activity, R.id.cbox_notification);
        assertFalse(PushManager.isPushEnabled());
        assertFalse(((SwitchButton) open().findViewById(R.id.cbox_notification)).isChecked());
        tap(activity, R.id.cbox_notification);
        assertTrue(PushManager.isPushEnabled());
    }

    @Test
    public void cleanCacheEmptiesTheCacheFoldersAndShowsTheNewSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Marks external storage as mounted before getExternalCacheDir is asked for the folder the
        // second file goes into.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "junk.bin"))) {
            out.write(new byte[3 * 1024 * 1024]);
        }
        try (FileOutputStream out = new FileOutputStream(new File(app.getExternalCacheDir(), "junk.bin"))) {
            out.write(new byte[1024 * 1024]);
        }
        SettingActivity activity = open();
        TextView size = ((LinearItemView) activity.findViewById(R.id.linear_clean_cache)).txtInfo;
        // The size is worked out after the screen opens, so the test waits for a label ending in M
        // before tapping clean.
        TestSupport.idleUntil(() -> size.getText().toString().endsWith("M"));
        tap(activity, R.id.linear_clean_cache);
        TestSupport.idleUntil(() -> size.getText().toString().equals("0B"));
        assertFalse(new File(app.getCacheDir(), "junk.bin").exists());
        assertFalse(new File(app.getExternalCacheDir(), "junk.bin").exists());
    }

    @Test
    public void logoutClearsTheStoredUserAndReturnsToWelcome() {
        TestSupport.login("13901801001");
        SettingActivity activity = open();
        tap(activity, R.id.btn_login_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        assertNull(DaoManager.getLoginUser());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With no stored user the server is not asked, and the local clearing still ends at welcome.
        SettingActivity again = open();
        tap(again, R.id.btn_login_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playerSettingChosenInItsListShowsOnTheSettingsScreen() {
        SettingPlayerActivity settings = Robolectric.buildActivity(SettingPlayerActivity.class).setup().get();
        tap(settings, R.id.linear_language);
        // The language row starts the list for a result. Its intent is reused to build the list
        // activity and later to deliver the result.
        Intent open = shadowOf(settings).getNextStartedActivityForResult().intent;
        SettingPlayerListActivity list = Robolectric.buildActivity(SettingPlayerListActivity.class, open).setup().get();
        RecyclerView options = list.findViewById(R.id.recycler_view);
        // The RecyclerView has to be measured and laid out before findViewHolderForAdapterPosition
        // can return a holder. measure(0, 0) gives it unspecified size specs.
        options.measure(0, 0);
        options.layout(0, 0, 1080, 1920);
        options.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Clicking an option finishes the list at once with a result intent.
        assertTrue(list.isFinishing());
        // Robolectric does not pass the result between these separately built activities, so it is
        // handed to the settings screen by hand.
        shadowOf(settings).receiveResult(open, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("英语", ((LinearItemView) settings.findViewById(R.id.linear_language)).txtInfo.getText().toString());
        SettingPlayerActivity again = Robolectric.buildActivity(SettingPlayerActivity.class).setup().get();
        assertEquals("英语", ((LinearItemView) again.findViewById(R.id.linear_language)).txtInfo.getText().toString());
    }
}
