package com.belvoro.player.pay;

import android.os.Looper;
import android.widget.EditText;


import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.StandInServer;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.usercenter.GiftCardExchangeUserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class GiftCardTest {

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
    }

    /** Opens the screen, waits for its captcha and enters the card with the captcha's code. */
    static GiftCardExchangeUserActivity redeem(String uid, String cardno) {
        // The screen opens, and its coupon reply comes, later than a double tap would.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        GiftCardExchangeUserActivity activity = Robolectric.buildActivity(GiftCardExchangeUserActivity.class).setup().get();
        TestSupport.idleUntil(() -> StandInServer.server.captchaCode(uid) != null);
        ((EditText) activity.findViewById(R.id.card_num_input)).setText(cardno);
        ((EditText) activity.findViewById(R.id.edit_code)).setText(StandInServer.server.captchaCode(uid));
        activity.findViewById(R.id.btn_next).performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        return activity;
    }

    @Test
    public void cardIsRedeemedOnce() {
        String uid = TestSupport.login("13901400101").getUid();
        GiftCardExchangeUserActivity first = redeem(uid, "BV20 2400 0001");
        TestSupport.idleUntil(() -> "兑换成功".equals(RentPayTest.dialogText(R.id.txt_tip)));
        // The tip closes itself and the screen with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(first.isFinishing());

        GiftCardExchangeUserActivity second = redeem(uid, "BV2024000001");
        TestSupport.idleUntil(() -> "该卡已被兑换".equals(RentPayTest.lastToast()));
    }
}
