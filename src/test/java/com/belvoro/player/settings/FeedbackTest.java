/*
 * Robolectric tests of user feedback. A form with text and a photo picked through a GET_CONTENT
 * intent is sent, finishes itself and hands its result back to the record screen, which then lists
 * the new entries. A blank form is refused with a toast and nothing reaches the server. Results
 * between the two activities are passed by hand with receiveResult, since each activity is built
 * separately.
 */
package com.belvoro.player.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.usercenter.FeedbackActivity;
import com.belvoro.player.activity.usercenter.FeedbackRecordActivity;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.FeedBackRecordModel;
import com.belvoro.player.model.RequestModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class FeedbackTest {

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
    }

    static List<FeedBackRecordModel> records(FeedbackRecordActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Null until the record screen has set its adapter, which the first poll waits for; after
        // that it returns the adapter's data list.
        return list.getAdapter() == null ? null : ((BaseRecyclerAdapter<FeedBackRecordModel>) list.getAdapter()).getData();
    }

    @Test
    public void feedbackWithTextAndPhotoIsSentUploadedAndShownInTheRecords() throws Exception {
        TestSupport.login("13901803001");
        ActivityController<FeedbackRecordActivity> controller = Robolectric.buildActivity(FeedbackRecordActivity.class).setup();
        FeedbackRecordActivity records = controller.get();
        TestSupport.idleUntil(() -> records(records) != null);
        // A fresh user starts with no records.
        assertEquals(0, records(records).size());
        records.findViewById(R.id.ll_bottom).performClick();
        // The bottom bar opens the form for a result; the form is built from that request's
        // intent, so the result can later be matched to it.
        ShadowActivity.IntentForResult open = shadowOf(records).getNextStartedActivityForResult();
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class, open.intent).setup().get();
        ((EditText) form.findViewById(R.id.edit_input)).setText("播放时偶尔卡顿");

        File photo = new File(form.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A small 40 × 30 PNG in the cache folder serves as the picked image; the file is
            // written before the picker answers with its URI.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GridView photos = form.findViewById(R.id.add_photo);
        // The last grid cell is the one that starts the picker, so clicking position count − 1
        // yields a GET_CONTENT intent.
        photos.performItemClick(null, photos.getAdapter().getCount() - 1, 0);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picker's answer carries the file URI, as a gallery app would return it.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        form.findViewById(R.id.btn_commit).performClick();
        TestSupport.idleUntil(() -> {
            // Each poll advances the clock by 100 ms so sending and uploading can progress; the
            // form finishing marks the end of the send.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return form.isFinishing();
        });
        // The form's result code and intent are delivered to the record screen against the
        // original request intent.
        shadowOf(records).receiveResult(open.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // The record screen goes through pause and resume before it is polled for its new rows.
        controller.pause().resume();
        // One feedback with text and one photo gives three rows; row 0 holds the text and row 1
        // the image address.
        TestSupport.idleUntil(() -> records(records).size() == 3);
        assertEquals("播放时偶尔卡顿", records(records).get(0).getText());
        // The address must point at the server's img path with an up-number PNG name, not at the
        // local file.
        assertTrue(records(records).get(1).getImage(), records(records).get(1).getImage().matches("http://.*/img/up\\d+\\.png"));
    }

    @Test
    public void emptyFeedbackIsRefusedByTheForm() {
        TestSupport.login("13901803002");
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.edit_input)).setText("   ");
        // Text made only of spaces counts as empty.
        form.findViewById(R.id.btn_commit).performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        // The refusal shows the form's tip string as a toast, and the form stays open.
        assertEquals(form.getString(R.string.str_feedback_tip_), toast.getText().toString());
        assertFalse(form.isFinishing());
        // The server holds no feedback record for this user afterwards.
        assertTrue(TestSupport.call(ApiClient.getApi().getFeedbackRecords(new RequestModel().getPriParams())).values().get(0).isEmpty());
    }
}
