package com.belvoro.player.pay;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.StandInServer;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.usercenter.GiftCardExchangeUserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class GiftCardTest {

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
    }

    /**
     * Opens the screen, waits for its captcha and its coupon list, and enters the card with the
     * captcha's code. The list hides on a reply within 500 ms of the last (ViewUtils.isFastClick,
     * on the wall clock, which Robolectric's clock doesn't move): a person opens the screen later.
     */
    static GiftCardExchangeUserActivity redeem(String uid, String cardno, int coupons) throws InterruptedException {
        Thread.sleep(600);
        GiftCardExchangeUserActivity activity = Robolectric.buildActivity(GiftCardExchangeUserActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestSupport.idleUntil(() -> StandInServer.server.captchaCode(uid) != null && list.getAdapter().getItemCount() == coupons);
        ((EditText) activity.findViewById(R.id.card_num_input)).setText(cardno);
        ((EditText) activity.findViewById(R.id.edit_code)).setText(StandInServer.server.captchaCode(uid));
        activity.findViewById(R.id.btn_next).performClick();
        return activity;
    }

    @Test
    public void cardIsRedeemedOnceAndItsCouponListed() throws InterruptedException {
        String uid = TestSupport.login("13901400101").getUid();
        GiftCardExchangeUserActivity first = redeem(uid, "BV20 2400 0001", 2);
        TestSupport.idleUntil(() -> "兑换成功".equals(RentPayTest.dialogText(R.id.txt_tip)));
        // The tip closes itself and the screen with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(first.isFinishing());

        RecyclerView coupons = redeem(uid, "BV2024000001", 3).findViewById(R.id.recycler_view);
        TestSupport.idleUntil(() -> "该卡已被兑换".equals(RentPayTest.lastToast()));
        coupons.scrollToPosition(2);
        TestSupport.idleUntil(() -> coupons.getLayoutManager().findViewByPosition(2) != null);
        assertEquals("礼品卡立减券", RentPayTest.text(coupons, 2, R.id.txt_title));
        assertEquals("10", RentPayTest.text(coupons, 2, R.id.txt_value));
    }
}
