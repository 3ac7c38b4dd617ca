/*
 * Opens the deposit detail screen with a fresh database and follows its apply button to the refund
 * screen. Committing the empty form must show the toast asking for complete refund information.
 */
package com.belvoro.player.pay;

import android.content.Intent;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.usercenter.DepositDetailActivity;
import com.belvoro.player.activity.usercenter.RefundDepositActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class DepositTest {

    @Test
    public void depositOpensTheRefundFormWhichAsksForEveryField() {
        // This class has no setUp, so the database is reset here.
        TestSupport.freshDatabase();
        DepositDetailActivity deposit = Robolectric.buildActivity(DepositDetailActivity.class).setup().get();
        deposit.findViewById(R.id.btn_apply).performClick();
        Intent next = shadowOf(deposit).getNextStartedActivity();
        assertEquals(RefundDepositActivity.class.getName(), next.getComponent().getClassName());

        // The refund screen is built from the intent the deposit screen started, so it gets that
        // screen's extras.
        RefundDepositActivity refund = Robolectric.buildActivity(RefundDepositActivity.class, next).setup().get();
        refund.findViewById(R.id.btn_commit).performClick();
        // Polls because the toast may arrive after the click returns; lastToast is RentPayTest's
        // helper for the latest toast's text.
        TestSupport.idleUntil(() -> "请填写完整的退款信息".equals(RentPayTest.lastToast()));
    }
}
