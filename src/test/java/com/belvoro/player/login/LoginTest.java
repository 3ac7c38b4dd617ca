/*
 * Exercises the app's login paths under Robolectric: phone and code, a wrong code and its
 * per-number lockout, an empty phone, one-key login from the welcome screen, and a QQ account that
 * must bind a phone first. The static helpers are shared with the register and tag tests.
 * cleanStart resets state before each test, and loginOnScreen and nextScreen drive a screen and
 * wait for the activity it starts. toast and awaitToast read the latest toast's text. Every wait
 * passes a condition to TestSupport.idleUntil.
 */
package com.belvoro.player.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.StandInServer;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.BindThirdAccountActivity;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.activity.UserMovieTypeActivity;
import com.belvoro.player.activity.WelcomeActivity;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.push.ActivityStack;
import com.belvoro.server.Accounts;
import com.umeng.socialize.PlatformConfig;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        // Shared with the other login-package tests, which call it from their own setUp.
        cleanStart();
    }

    /** Each test starts with its own database, no screen of an earlier test open and clicks let through. */
    static void cleanStart() {
        // A fresh database comes first, so no logged-in user from an earlier test is left when
        // screens are finished or built.
        TestSupport.freshDatabase();
        ActivityStack.getInstance().finishAll();
        // A click just before an earlier test ended leaves ButterKnife's debounce shut.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Types the phone, asks for a code (the screen fills it in) and logs in; returns the next screen. */
    static Intent loginOnScreen(Activity login, String phone) {
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        EditText code = login.findViewById(R.id.edit_code);
        login.findViewById(R.id.txt_post_code).performClick();
        // The send-code click makes the screen fill the code field; waiting for six characters
        // ensures the login click below sends a full code.
        TestSupport.idleUntil(() -> code.length() == 6);
        login.findViewById(R.id.btn_login).performClick();
        return nextScreen(login);
    }

    /** The next activity of the app the screen starts (system requests such as permissions are passed over). */
    static Intent nextScreen(Activity activity) {
        // A one-element array lets the lambda keep the chosen intent across polls, since a
        // captured local must be effectively final.
        Intent[] next = {null};
        TestSupport.idleUntil(() -> {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // Each poll reads one started intent. A null one, or one naming a component, replaces
            // the kept value. One without a component, such as a system permission request, is
            // skipped and the kept value stays. The wait thus ends on the first intent that names
            // an app activity.
            next[0] = intent == null || intent.getComponent() != null ? intent : next[0];
            return next[0] != null;
        });
        return next[0];
    }

    static String className(Intent intent) {
        // Throws NullPointerException for an intent without a component; nextScreen only returns
        // intents that have one.
        return intent.getComponent().getClassName();
    }

    /** The text of the last toast shown (the app's toasts carry their own text view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown since the last ShadowToast.reset, which is what the
        // awaiting loop below polls for.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Waits for the next toast; one shown while another is up comes a moment later. */
    static String awaitToast() {
        TestSupport.idleUntil(() -> {
            // Moving the main looper's clock 100 ms per poll lets a toast queued behind a showing
            // one appear. Callers reset ShadowToast before awaiting, so an older toast can't end
            // the wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return toast() != null;
        });
        return toast();
    }

    @Test
    public void phoneLoginOpensTagsFirstThenHome() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A number logging in for the first time has no tags yet, so it is sent to the tag screen
        // and stored as the local user.
        assertEquals(UserMovieTypeActivity.class.getName(), className(loginOnScreen(login, "13901101001")));
        assertEquals("13901101001", DaoManager.getLoginUser().getPhone());

        // Saving one tag for the now logged-in user changes the outcome: the second login of the
        // same number goes to home instead.
        RequestModel tags = new RequestModel();
        tags.put("tags", "1");
        TestSupport.call(ApiClient.getService().saveMovieTypes(tags.getPriParams()));
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), className(loginOnScreen(login, "13901101001")));
        // On the path to home, the login screen also finishes itself.
        assertEquals(true, login.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText("13901101002");
        ((EditText) login.findViewById(R.id.edit_code)).setText("000000x");
        login.findViewById(R.id.btn_login).performClick();
        // The expected text is the server's reply, not one of the screen's string resources.
        assertEquals("验证码错误", awaitToast());

        // The number that failed is locked out for ten minutes; another number may still try.
        ShadowToast.reset();
        // The same number is refused a second time with the lockout message, formatted with the
        // value 10.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.login_input_error_much_tip, 10), awaitToast());
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.edit_phone)).setText("13901101003");
        // A different number still reaches the server and gets the wrong-code reply, showing the
        // lockout is per number.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("验证码错误", awaitToast());
    }

    @Test
    public void emptyPhoneIsRefusedByTheScreen() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no phone typed, both the send-code link and the login button stop at the screen's
        // phone prompt.
        login.findViewById(R.id.txt_post_code).performClick();
        assertEquals(login.getString(R.string.login_input_phone_tip), awaitToast());
        ShadowToast.reset();
        ((TextView) login.findViewById(R.id.edit_code)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.login_input_phone_tip), awaitToast());
        // No request got through, so no local user was stored.
        assertNull(DaoManager.getLoginUser());
    }

    @Test
    public void oneKeyLoginLogsIn() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.btn_login).performClick();
        Intent next = nextScreen(welcome);
        Accounts.User user = StandInServer.server.accounts.byUid(DaoManager.getLoginUser().getUid());
        assertEquals(DaoManager.getLoginUser().getToken().isEmpty(), false);
        // The expected screen follows the server account's isOld flag: 1 leads to home, any other
        // value to the tag screen, so the test holds whichever the server assigns.
        assertEquals((user.isOld == 1 ? HomeActivity.class : UserMovieTypeActivity.class).getName(), className(next));
    }

    @Test
    public void thirdPartyAccountWithoutPhoneBindsOneThenLogsIn() {
        // Sets a QQ platform configuration before the login screen is built, so the QQ button
        // below has one to use.
        PlatformConfig.setQQZone("t11", "");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txt_qq).performClick();
        Intent bind = nextScreen(login);
        assertEquals(BindThirdAccountActivity.class.getName(), className(bind));
        // Before a phone is bound, nothing is stored as the local user.
        assertNull(DaoManager.getLoginUser());

        // The bind screen is built from the intent the login screen started, so it gets whatever
        // extras the login screen put there.
        Activity binder = Robolectric.buildActivity(BindThirdAccountActivity.class, bind).setup().get();
        ((EditText) binder.findViewById(R.id.edit_phone)).setText("13901101005");
        EditText code = binder.findViewById(R.id.edit_code);
        binder.findViewById(R.id.txt_post_code).performClick();
        TestSupport.idleUntil(() -> code.length() == 6);
        binder.findViewById(R.id.btn_next).performClick();
        assertEquals(UserMovieTypeActivity.class.getName(), className(nextScreen(binder)));
        assertEquals("13901101005", DaoManager.getLoginUser().getPhone());

        // Wiping only the local database logs out on the device, while the server keeps the bound
        // account. The next QQ login then goes straight to home with the same phone.
        TestSupport.freshDatabase();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txt_qq).performClick();
        assertEquals(HomeActivity.class.getName(), className(nextScreen(login)));
        assertEquals("13901101005", DaoManager.getLoginUser().getPhone());
    }
}
