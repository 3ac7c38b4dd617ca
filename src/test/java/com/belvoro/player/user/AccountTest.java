/*
 * Robolectric tests of the account-security flows: binding an email, changing the phone number,
 * removing another logged-in device and setting an inviter. Each flow is checked on the screens
 * and in the server's account record, which is read directly. The static helpers drive multi-page
 * screens. top finds the current titled fragment page, after waits for it to change, confirm taps
 * the title's right-hand action, and enterPhoneCode requests a code and types the one the server
 * recorded for that number. The other tests in this package import these helpers statically, and
 * every wait goes through TestSupport.idleUntil instead of asserting straight after a click.
 */
package com.belvoro.player.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.StandInServer;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.usercenter.AccountSafeActivity;
import com.belvoro.player.activity.usercenter.AddInviterActivity;
import com.belvoro.player.activity.usercenter.BindEmailActivity;
import com.belvoro.player.activity.usercenter.DevicesManagerActivity;
import com.belvoro.player.activity.usercenter.PhoneVerifyActivity;
import com.belvoro.player.activity.usercenter.UnBindPhoneActivity;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.push.ActivityStack;
import com.belvoro.player.widget.TitleView;
import com.belvoro.server.Accounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AccountTest {

    /**
     * Each test logs in afresh, so the local database is reset and every activity still held in
     * the app's stack from an earlier test is finished first.
     */
    @Before
    public void setUp() {
        TestSupport.freshDatabase();
        ActivityStack.getInstance().finishAll();
    }

    /**
     * Returns the server's live record for the uid, so tests can compare its fields with what the
     * screens saved, and can also change them.
     */
    static Accounts.User server(String uid) {
        return StandInServer.server.accounts.byUid(uid);
    }

    /** The next activity of the app the screen starts (system requests are passed over). */
    static Intent next(Activity activity) {
        // A one-element array lets the lambda keep the found intent between polls, since a lambda
        // cannot assign a local variable.
        Intent[] next = {null};
        TestSupport.idleUntil(() -> {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // Intents with no component, such as system requests, are passed over and do not clear
            // an intent already found, so polling stops at the first app screen started.
            next[0] = intent == null || intent.getComponent() == null ? next[0] : intent;
            return next[0] != null;
        });
        return next[0];
    }

    /**
     * setup() takes the activity through create, start and resume; the intent may be null for
     * screens that are opened directly.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The view of the page (a fragment with a title) shown last in the screen's container. */
    static View top(FragmentActivity activity) {
        // The main looper is drained first so pending fragment transactions are committed before
        // the fragments are listed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View top = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            View view = fragment.getView();
            // Later fragments overwrite earlier ones, so the last fragment in manager order whose
            // view holds a title_view wins; fragments with no view or no title are skipped, and
            // null comes back if none qualifies.
            top = view != null && view.findViewById(R.id.title_view) != null ? view : top;
        }
        return top;
    }

    /** Waits for the page that follows the given one. */
    static View after(FragmentActivity activity, View page) {
        // The check is by identity, so it ends as soon as top returns any other view than the
        // given page.
        TestSupport.idleUntil(() -> top(activity) != page);
        return top(activity);
    }

    /**
     * Callers whose title bar sits in the activity layout rather than in a fragment pass the
     * window's decor view instead of a page.
     */
    static void confirm(View screen) {
        ((TitleView) screen.findViewById(R.id.title_view)).txtRight.performClick();
    }

    /** Asks for the code on the code page and types the one the server sent to the phone. */
    static void enterPhoneCode(View page, String phone) {
        // Waiting for the server to record a code guarantees there is a code to type. Nothing is
        // confirmed afterwards: the tests rely on the page acting on the typed code by itself.
        page.findViewById(R.id.txt_post_code).performClick();
        TestSupport.idleUntil(() -> StandInServer.server.accounts.smsCode(phone) != null);
        ((EditText) page.findViewById(R.id.edit_code)).setText(StandInServer.server.accounts.smsCode(phone));
    }

    static String tip(View page) {
        return ((TextView) page.findViewById(R.id.txt_error_tip)).getText().toString();
    }

    /** The row of the list at the position, as its adapter binds it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        // A fresh holder is created and bound rather than taken from the laid-out list, so this
        // works before layout. The returned view is not attached to the list, but its click
        // listeners are the ones the adapter set. The raw adapter cast is why the unchecked
        // warning is suppressed.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The texts the view shows, one a line. */
    static String texts(View view) {
        // Depth first: a TextView's own text comes before its children's, and the ViewGroup test
        // in the loop condition makes plain views add nothing more. For example, a layout holding
        // TextViews showing A and B gives "A\nB\n".
        StringBuilder into = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            into.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return into.toString();
    }

    @Test
    public void emailIsBoundWithThePhoneCodeThenItsOwnCode() {
        LoginUserModel user = TestSupport.login("13901210001");
        Activity safe = open(AccountSafeActivity.class, null);
        safe.findViewById(R.id.ll_email).performClick();
        // The click only records an intent, so the target screen is built from it by hand.
        BindEmailActivity bind = open(BindEmailActivity.class, next(safe));
        ((EditText) top(bind).findViewById(R.id.edit_value)).setText("t12@mail.example.com");
        // The first page takes the address; confirming it moves on to the phone-code page.
        confirm(top(bind));
        View code = top(bind);
        enterPhoneCode(code, "13901210001");
        // After the phone code is accepted, the email-code page follows.
        View mail = after(bind, code);
        mail.findViewById(R.id.txt_post_code).performClick();
        // The success tip shows the email code was sent, so the server holds it before it is read.
        TestSupport.idleUntil(() -> bind.getString(R.string.send_email_succ).equals(tip(mail)));
        ((EditText) mail.findViewById(R.id.edit_code)).setText(StandInServer.server.accounts.emailCode("t12@mail.example.com"));
        // The server is checked first, then the locally stored login user.
        TestSupport.idleUntil(() -> "t12@mail.example.com".equals(server(user.getUid()).email));
        TestSupport.idleUntil(() -> "t12@mail.example.com".equals(DaoManager.getLoginUser().getEmail()));
    }

    @Test
    public void phoneIsChangedWithCodesToTheOldAndTheNewNumber() {
        LoginUserModel user = TestSupport.login("13901210002");
        Activity safe = open(AccountSafeActivity.class, null);
        safe.findViewById(R.id.linear_phone).performClick();
        UnBindPhoneActivity change = open(UnBindPhoneActivity.class, next(safe));
        View old = top(change);
        enterPhoneCode(old, "13901210002");
        // The old number's code leads to the page for the new number, whose code is entered next.
        View number = after(change, old);
        ((EditText) number.findViewById(R.id.edit_value)).setText("13901210003");
        confirm(number);
        enterPhoneCode(after(change, number), "13901210003");
        TestSupport.idleUntil(() -> "13901210003".equals(DaoManager.getLoginUser().getPhone()));
        assertEquals("13901210003", server(user.getUid()).phone);
    }

    @Test
    public void removingAnotherDeviceNeedsThePhoneCode() {
        LoginUserModel other = TestSupport.login("13901210004");
        // A second login with the same number adds a second device; the first login's user stands
        // for the other device.
        TestSupport.login("13901210004");
        DevicesManagerActivity devices = open(DevicesManagerActivity.class, null);
        RecyclerView list = devices.findViewById(R.id.recycler_view);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Intents started while the screen was loading are cleared, so the following checks see
        // only what the taps start.
        shadowOf(devices).clearNextStartedActivities();
        // This device is marked; tapping the other one asks for the owner's code.
        int mine = texts(row(list, 0)).contains("本机") ? 0 : 1;
        View self = row(list, mine);
        View another = row(list, 1 - mine);
        assertFalse(texts(another).contains("本机"));
        self.performClick();
        TestSupport.idleUntil(() -> true);
        // Tapping this device's own row starts nothing for a result.
        assertEquals(null, shadowOf(devices).getNextStartedActivityForResult());
        another.performClick();
        ShadowActivity.IntentForResult[] asked = {null};
        TestSupport.idleUntil(() -> (asked[0] = shadowOf(devices).getNextStartedActivityForResult()) != null);
        ShadowActivity.IntentForResult verify = asked[0];
        assertEquals(PhoneVerifyActivity.class.getName(), verify.intent.getComponent().getClassName());
        // The other device is still listed until the phone code is confirmed.
        assertEquals(2, list.getAdapter().getItemCount());

        PhoneVerifyActivity phone = open(PhoneVerifyActivity.class, verify.intent);
        enterPhoneCode(top(phone), "13901210004");
        TestSupport.idleUntil(phone::isFinishing);
        // The verify screen's result code is handed back to the device list as if it had returned;
        // the list then drops the other device.
        shadowOf(devices).receiveResult(verify.intent, shadowOf(phone).getResultCode(), null);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        RequestModel model = new RequestModel();
        model.put("uid", other.getUid());
        model.put("token", other.getToken());
        // The removed device's token is refused by the server with the -1004 error code.
        assertEquals(-1004, ((com.belvoro.player.http.ApiException) TestSupport.call(ApiClient.getService()
                .getUserInfo(model.getPriParams())).errors().get(0)).getCode());
    }

    @Test
    public void inviterIsSavedOnce() {
        // The first login only creates the account whose number is then given as inviter.
        TestSupport.login("13901210005");
        LoginUserModel user = TestSupport.login("13901210006");
        Activity invite = open(AddInviterActivity.class, null);
        ((EditText) invite.findViewById(R.id.edit_value)).setText("13901210005");
        // The title bar is in this activity's own layout, so the decor view is passed to confirm.
        confirm(invite.getWindow().getDecorView());
        TestSupport.idleUntil(() -> "13901210005".equals(server(user.getUid()).inviter));

        // Once given, the screen shows it and takes no other; the server refuses a second one too.
        TestSupport.login("13901210006");
        Activity again = open(AddInviterActivity.class, null);
        EditText value = again.findViewById(R.id.edit_value);
        // Only the last four digits of the inviter's number are checked in the hint.
        assertTrue(value.getHint().toString().endsWith("0005"));
        assertFalse(value.isEnabled());
        assertEquals(View.INVISIBLE, ((TitleView) again.findViewById(R.id.title_view)).txtRight.getVisibility());
        RequestModel model = new RequestModel();
        model.put("phone", "13901210004");
        // A direct second request returns exactly one error, and the first inviter stays on the
        // server.
        assertEquals(1, TestSupport.call(ApiClient.getInstance().submitInviter(model.getPriParams())).errorCount());
        assertEquals("13901210005", server(user.getUid()).inviter);
    }
}
