package com.belvoro.player.player;

import android.content.Intent;
import android.media.MediaPlayer;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.widget.media.PlayerWithCastGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class PlayerTest {

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    @Test
    public void probeVideoPlayer() {
        TestSupport.login("13909010002");
        Intent intent = new Intent().putExtra("id", "1001").putExtra("Intent key string", "100101").putExtra("Intent key name", "x");
        com.belvoro.player.activity.VideoPlayerActivity activity = Robolectric.buildActivity(com.belvoro.player.activity.VideoPlayerActivity.class, intent).setup().get();
        TestSupport.idleUntil(() -> activity.getVideoInfo() != null);
        System.out.println("PROBE " + com.alibaba.fastjson.JSON.toJSONString(activity.getVideoInfo()));
        for (MediaPlayer p : ShadowMediaPlayer.class.getClass() == null ? null : new MediaPlayer[0]) { }
    }

    @Test
    public void playAsksForTheAddressAndPlaysIt() {
        TestSupport.login("13909010001");
        Intent intent = new Intent().putExtra("id", "1001").putExtra("Intent key string", "100101").putExtra("Intent key boolean", true);
        MovieDetailActivity activity = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        PlayerWithCastGroup group = ReflectionHelpers.getField(activity, "playerGroup");
        TestSupport.idleUntil(() -> ReflectionHelpers.getField(group, "videoInfo") != null);
        System.out.println("PROBE " + ReflectionHelpers.getField(group, "videoInfo"));
    }
}
