/*
 * Robolectric tests that drive the rent-payment screens against StandInServer. They cover how
 * plans and coupons set the price on the pay button, and how a coupon picked on the coupon screen
 * comes back to the pay screen. They also check what an order leaves behind when payment does not
 * go through and when it does, and which orders the record screen lists. Each test starts from
 * freshDatabase and logs in its own phone number, so the orders and memberships on the server
 * differ per test. The open helper is the shared entry point: it waits until the first plan is
 * priced, so later steps can read the button text straight away.
 */
package com.belvoro.player.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.StandInServer;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.usercenter.RentCouponsActivity;
import com.belvoro.player.activity.usercenter.RentPayActivity;
import com.belvoro.player.activity.usercenter.RentRecordActivity;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.server.PayNotice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class RentPayTest {

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
    }

    /** Alipay answering paid (9000), as a payment made would. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * Returns at once without any UI; memo stays empty and result echoes orderInfo, so the app
         * gets back the very order string it handed to the SDK.
         */
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", orderInfo);
            return result;
        }
    }

    /** Logs in and opens the pay screen, waiting until the first plan is priced. */
    static RentPayActivity open(String phone) {
        // Login comes first because the pay screen prices plans with the logged-in user's coupons;
        // the poll ends only once the button text starts with the pay prefix, which appears after
        // the first plan's price is set.
        TestSupport.login(phone);
        RentPayActivity activity = Robolectric.buildActivity(RentPayActivity.class).setup().get();
        TestSupport.idleUntil(() -> activity.findViewById(R.id.btn_pay) != null
                && ((TextView) activity.findViewById(R.id.btn_pay)).getText().toString().startsWith("去支付"));
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(RecyclerView list, int position, int id) {
        // findViewByPosition returns null for rows that are not laid out, so this works only for
        // rows on screen; an off-screen position ends in a NullPointerException.
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    /** A finger tap on a list row, as the list's item touch listeners see it. */
    static void tap(RecyclerView list, int position) {
        // Same precondition as text(list, ...): the row view for that position must already exist.
        TestSupport.tap(list, list.getLayoutManager().findViewByPosition(position));
    }

    static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown or the latest one lacks that view, so callers can
        // test for absence without catching exceptions.
        TextView view = dialog == null ? null : dialog.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Reads the message TextView inside the toast's view; null when no toast has been shown
        // yet.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void plansShowWithTheirPrices() {
        RentPayActivity activity = open("13901400001");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The plain list holds three plans: month at index 0, quarter at 1, year at 2.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("月卡", text(list, 0, R.id.txt_info));
        // 25 is the selling price that the coupon arithmetic below starts from; txt_price_dis
        // shows the higher figure beside it.
        assertEquals("25", text(list, 0, R.id.txt_price));
        assertEquals("30", text(list, 0, R.id.txt_price_dis));
        assertEquals("年卡", text(list, 2, R.id.txt_info));
        // The first plan is priced with the user's best coupon (5 off beats 15% off 25).
        assertEquals("去支付20", text(activity, R.id.btn_pay));
        // For the quarter plan 15% off is the better coupon.
        tap(list, 1);
        // Worked: 57.8 is 68 × 0.85, while 5 off 68 would give 63, so the percentage coupon wins
        // here; the poll is needed because the price is not updated when the tap returns.
        TestSupport.idleUntil(() -> text(activity, R.id.btn_pay).equals("去支付57.8"));
        // Auto-renew lists its own plans, priced without coupons.
        activity.findViewById(R.id.cbox_auto).performClick();
        // The button drops to 19 even though the user holds coupons, because auto-renew plans are
        // priced without them.
        TestSupport.idleUntil(() -> text(activity, R.id.btn_pay).equals("去支付19"));
        assertEquals("连续包月", text(list, 0, R.id.txt_info));
        // Two auto-renew plans replace the three plain ones.
        assertEquals(2, list.getAdapter().getItemCount());
        // Unticked, the plain plans come back.
        activity.findViewById(R.id.cbox_auto).performClick();
        TestSupport.idleUntil(() -> text(activity, R.id.btn_pay).equals("去支付20"));
        // The count back at three shows the plain list itself is restored, not only the price.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void chosenCouponLowersThePrice() {
        // Clicking the coupon row starts the picker; the test builds that activity from the very
        // intent the pay screen started, so its extras arrive as in the app.
        RentPayActivity activity = open("13901400002");
        activity.findViewById(R.id.ll_coupons).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(RentCouponsActivity.class.getName(), pick.getComponent().getClassName());
        RentCouponsActivity coupons = Robolectric.buildActivity(RentCouponsActivity.class, pick).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        // Waits for both adapter items and both child views, since the tap below needs row 1 laid
        // out, not only loaded.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("新人立减券", text(list, 0, R.id.txt_title));
        tap(list, 1);
        // Picking a coupon finishes the picker at once; its result intent is then handed to the
        // pay screen by hand, because the two activities were built separately.
        assertTrue(coupons.isFinishing());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // 15% off 25.
        TestSupport.idleUntil(() -> text(activity, R.id.btn_pay).equals("去支付21.25"));
        // Worked: 25 × 0.15 = 3.75, shown negative with the yuan unit on the coupon row, and 25 −
        // 3.75 = 21.25 on the button.
        assertEquals("-3.75" + activity.getString(R.string.unit_yuan), ((TextView) activity.findViewById(R.id.ll_coupons).findViewById(R.id.txt_info)).getText().toString());
    }

    @Test
    public void orderIsCreatedAndThePayStepEndsUnpaid() {
        // Runs without the PaidPayTask shadow, so the pay step ends with the cancel toast instead
        // of a paid answer.
        RentPayActivity activity = open("13901400003");
        String uid = DaoManager.getLoginUser().getUid();
        activity.findViewById(R.id.relative_alipay).performClick();
        // Alipay is chosen as the pay way before the pay button is pressed.
        activity.findViewById(R.id.btn_pay).performClick();
        TestSupport.idleUntil(() -> "取消支付".equals(lastToast()));
        // The order id comes from the server's store for this user and is then queried through the
        // app's API client; status 0 means it stayed unpaid.
        String order = StandInServer.server.lastOrder(uid);
        assertNotNull(order);
        RequestModel model = new RequestModel();
        model.put("out_trade_no", order);
        assertEquals(0, TestSupport.call(ApiClient.getInstance().queryOrderStatus(model.getPriParams())).values().get(0).getStatus());
        // No success dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || dialog.findViewById(R.id.txt_mouth) == null);
        // Membership is checked on the server's user info: no rent days and isExpire 1 after an
        // unpaid order.
        LoginUserModel info = TestSupport.call(ApiClient.getApi().getUserInfo(new RequestModel().getPriParams())).values().get(0);
        assertEquals(0, info.getRentDays());
        assertEquals(1, info.getIsExpire());
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
    public void paidOrderShowsSuccessAndGivesMembership() {
        RentPayActivity activity = open("13901400004");
        String uid = DaoManager.getLoginUser().getUid();
        activity.findViewById(R.id.relative_alipay).performClick();
        // The pay click goes through the shadowed payV2, so from the app's side the payment
        // succeeded.
        activity.findViewById(R.id.btn_pay).performClick();
        // The order reaches the server before the app hears back; the payment service's notice
        // marks it paid.
        long end = System.currentTimeMillis() + 10000;
        // Waits on the real clock for up to 10,000 ms with Thread.yield instead of idling the
        // looper; if no order shows up by then, the assertion below fails.
        while (StandInServer.server.lastOrder(uid) == null && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        // markPaid must return true; the app's later check can only see the order as paid after
        // this notice.
        assertTrue(PayNotice.markPaid(StandInServer.server, StandInServer.server.lastOrder(uid)));
        // Both conditions are needed: a dialog alone could be an earlier one, and rentDays is
        // boxed and may still be null, hence the null check before comparing to 31.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && DaoManager.getLoginUser().getRentDays() != null && DaoManager.getLoginUser().getRentDays() == 31);
        TextView mouth = ShadowDialog.getLatestDialog().findViewById(R.id.txt_mouth);
        // The first plan is the month plan, so one purchase gives 31 rent days and the one-month
        // line in the dialog; isExpire drops to 0.
        assertEquals("您的会员已续费：1个月", mouth.getText().toString());
        assertEquals(0, DaoManager.getLoginUser().getIsExpire().intValue());
    }

    @Test
    public void recordsListThePaidOrders() {
        // A member and one order are seeded through TestSupport with these values; the list must
        // then show only the paid order.
        TestSupport.member("13901400005", "2");
        TestSupport.order("1");
        RentRecordActivity activity = Robolectric.buildActivity(RentRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestSupport.idleUntil(() -> list.getChildCount() > 0);
        // The unpaid order is not a record.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("季卡", text(list, 0, R.id.txt_title));
        assertEquals("(3个月)", text(list, 0, R.id.txt_record_dur));
        assertEquals("68", text(list, 0, R.id.txt_money));
        assertEquals("支付宝", text(list, 0, R.id.txt_pay_way));
        // Only the label and the leading digits of the date are checked, since the purchase time
        // depends on when the test runs.
        assertTrue(text(list, 0, R.id.txt_record_date).startsWith("购买时间:20"));
    }
}
