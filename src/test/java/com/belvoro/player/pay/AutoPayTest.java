/*
 * Checks the auto-renew screen for a member on a monthly plan. The screen shows the plan's name,
 * price and a date from the server. Cancelling opens a web questionnaire for a result and then a
 * confirm dialog. Afterwards the screen finishes with RESULT_OK, and the server's user info
 * reports continuePay as 0.
 */
package com.belvoro.player.pay;

import android.app.Activity;
import android.content.Intent;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.AutoPayInfoActivity;
import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AutoPayTest {

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
    }

    @Test
    public void autoRenewShowsAndIsCancelled() {
        // A paid monthly auto-renew plan.
        TestSupport.member("13901400201", "11");

        ActivityController<AutoPayInfoActivity> controller = Robolectric.buildActivity(AutoPayInfoActivity.class).setup();
        AutoPayInfoActivity activity = controller.get();
        // Waits for the plan name; the price and date come from the same reply, so they are read
        // right after.
        TestSupport.idleUntil(() -> RentPayTest.text(activity, R.id.txt_goods_type).equals("连续包月"));
        assertEquals("19/30", RentPayTest.text(activity, R.id.txt_goods_price));
        // Only the leading "20" of the date is checked, leaving the exact day to the server.
        assertTrue(RentPayTest.text(activity, R.id.txt_date).startsWith("20"));

        // Cancelling first asks the questionnaire page, then confirms.
        activity.findViewById(R.id.btn_cancel_pay).performClick();
        // The questionnaire is opened for a result, with request code 30.
        ShadowActivity.IntentForResult web = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WebViewActivity.class.getName(), web.intent.getComponent().getClassName());
        assertEquals(30, web.requestCode);
        // Pausing before delivering the result and resuming after matches returning from the web
        // screen. The confirm dialog is read only after the resume.
        controller.pause();
        shadowOf(activity).receiveResult(web.intent, Activity.RESULT_OK, new Intent());
        controller.resume();
        // The latest dialog is the confirm dialog shown once the questionnaire result came back.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        TestSupport.idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The server's user info, read through the API after the cancel, now reports the
        // auto-renew flag as 0.
        assertEquals(0, TestSupport.call(ApiClient.getApi().getUserInfo(new RequestModel().getPriParams())).values().get(0).getContinuePay());
    }
}
