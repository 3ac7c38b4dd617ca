/*
 * Tests two widgets in a bare Activity, without app layouts. SendValidateButton is clicked once,
 * counted down by the test, and clicked again midway; over 61 simulated seconds, onSend and
 * onCountdownFinish each fire exactly once, and the button comes back enabled with its first text.
 * SearchHistoryAdapter's click listener must receive positions that match getData() after an item
 * is removed.
 */
package com.belvoro.player.widget;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.adapter.SearchHistoryAdapter;
import com.belvoro.player.daogen.LocalSearchRecordModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class WidgetTest {

    @Test
    public void sendButtonCountsDownAndBecomesClickableAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SendValidateButton button = new SendValidateButton(activity);
        // calls[0] counts onSend and calls[1] counts onCountdownFinish.
        final int[] calls = new int[2];
        button.setmListener(new SendValidateButton.SendCodeCallback() {
            @Override
            public void onSend() {
                calls[0]++;
            }

            @Override
            public void onCountdownFinish() {
                calls[1]++;
            }
        });
        CharSequence normal = button.getText();
        button.performClick();
        button.startCountdown();
        assertFalse(button.isEnabled());
        // idleFor advances the main looper's clock and runs the callbacks due in that time; after
        // 30 s the text must still contain a 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(button.getText().toString().contains("3"));
        // A click during the countdown; calls[0] staying at 1 shows that it does not reach onSend.
        button.performClick();
        // 30 + 31 = 61 s in total, enough for the countdown to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(button.isEnabled());
        assertEquals(normal, button.getText());
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
    }

    @Test
    public void itemClickGivesPositionOfTheItemAfterTheListChanges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SearchHistoryAdapter adapter = new SearchHistoryAdapter(activity);
        List<LocalSearchRecordModel> words = new ArrayList<>();
        for (String w : new String[]{"a", "b", "c"}) {
            LocalSearchRecordModel record = new LocalSearchRecordModel();
            record.setKeyword(w);
            words.add(record);
        }
        adapter.setData(words);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(400, 800));
        shadowOf(Looper.getMainLooper()).idle();
        final String[] clicked = new String[1];
        adapter.setItemClickListener((holder, position) -> clicked[0] = adapter.getData().get(position).getKeyword());
        // a, b, c becomes b, c; after idling, the row at position 1 shows c, so a listener given
        // position 1 reads "c" from getData().
        adapter.removeItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("c", clicked[0]);
    }
}
