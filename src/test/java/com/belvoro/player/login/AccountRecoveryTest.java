/*
 * Walks account recovery through its screen. A user binds an email, the local login is wiped, and
 * from the login screen the user proves phone and email, then moves the account to a new phone.
 * step waits for each stage's fragment by its tip text and next taps the title bar's right button,
 * so each stage is awaited before it is filled in. Codes are read from StandInServer, and the run
 * ends by logging in with the new phone and comparing uids.
 */
package com.belvoro.player.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.StandInServer;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.FindAccountActivity;
import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.widget.TitleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AccountRecoveryTest {

    @Before
    public void setUp() {
        LoginTest.cleanStart();
    }

    /** The view of the step the screen shows now, once it is shown. */
    static View step(Activity activity, String tip) {
        // A one-element array lets the polling lambda hand the found view back out.
        View[] shown = {null};
        TestSupport.idleUntil(() -> {
            androidx.fragment.app.Fragment f = ((FragmentActivity) activity).getSupportFragmentManager()
                    .findFragmentById(R.id.container);
            // Between stages the container may be empty or its view not yet created, so both count
            // as not shown.
            shown[0] = f == null ? null : f.getView();
            // Matching the tip text tells one stage from the next, because each stage replaces the
            // last in the same container.
            return shown[0] != null && ((TextView) shown[0].findViewById(R.id.txt_tip)).getText().toString().equals(tip);
        });
        return shown[0];
    }

    /**
     * Taps the right button of the step's own title bar to move on.
     */
    static void next(View step) {
        ((TitleView) step.findViewById(R.id.title_view)).txtRight.performClick();
    }

    @Test
    public void recoveryByEmailAndPhoneCodeMovesTheAccountToTheNewPhone() {
        LoginUserModel user = TestSupport.login("13901103001");
        RequestModel send = new RequestModel();
        send.put("tomail", "t11@example.com");
        // The email is bound through the API first, so the account has one to recover with.
        TestSupport.call(ApiClient.getService().sendEmailCode(send.getPriParams()));
        RequestModel bind = new RequestModel();
        bind.put("email", "t11@example.com");
        bind.put("code", StandInServer.server.emailCode("t11@example.com"));
        TestSupport.call(ApiClient.getService().verifyEmailCode(bind.getPriParams()));
        // Wiping the local database logs out on the device, while the binding stays on the server.
        TestSupport.freshDatabase();

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText("13901103001");
        login.findViewById(R.id.txt_find_account).performClick();
        // LoginTest.nextScreen returns the intent that the find-account tap started.
        Intent intent = LoginTest.nextScreen(login);
        assertEquals(FindAccountActivity.class.getName(), LoginTest.className(intent));
        Activity find = Robolectric.buildActivity(FindAccountActivity.class, intent).setup().get();

        View account = step(find, "请输入账号绑定的手机号和邮箱");
        // The phone typed on the login screen is carried into the first stage.
        assertEquals("13901103001", ((EditText) account.findViewById(R.id.edit_phone)).getText().toString());
        ((EditText) account.findViewById(R.id.edit_email)).setText("other@example.com");
        next(account);
        TextView mismatch = account.findViewById(R.id.txt_error_tip);
        // A mismatched email keeps the first stage up with an error tip, and the right email then
        // moves on.
        TestSupport.idleUntil(() -> mismatch.getText().toString().equals("手机号与邮箱不匹配"));
        ((EditText) account.findViewById(R.id.edit_email)).setText("t11@example.com");
        next(account);

        View emailCode = step(find, "邮箱验证");
        emailCode.findViewById(R.id.txt_post_code).performClick();
        TextView tip = emailCode.findViewById(R.id.txt_error_tip);
        // The code goes in only after the send-success tip has appeared.
        TestSupport.idleUntil(() -> tip.getText().toString().equals(find.getString(R.string.send_email_succ)));
        ((EditText) emailCode.findViewById(R.id.edit_code)).setText(StandInServer.server.emailCode("t11@example.com"));

        // Entering the email code moves on by itself, with no tap on next.
        View newPhone = step(find, find.getString(R.string.input_phone_new));
        ((EditText) newPhone.findViewById(R.id.edit_phone)).setText("13901103002");
        next(newPhone);

        View phoneCode = step(find, "您的新手机号验证");
        phoneCode.findViewById(R.id.txt_post_code).performClick();
        // The SMS code is read once the server holds one for the new phone.
        TestSupport.idleUntil(() -> StandInServer.server.accounts.smsCode("13901103002") != null);
        ((EditText) phoneCode.findViewById(R.id.edit_code)).setText(StandInServer.server.accounts.smsCode("13901103002"));
        // Entering that code binds the new phone and shows a dialog with a tip.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_tip) != null);
        assertEquals("绑定成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_tip)).getText().toString());
        // One more second lets the screen finish after the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(find.isFinishing());

        // Logging in with the new phone gives the uid the old phone had.
        assertEquals(user.getUid(), TestSupport.login("13901103002").getUid());
    }
}
