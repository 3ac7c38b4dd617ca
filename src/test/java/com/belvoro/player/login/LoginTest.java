package com.belvoro.player.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.activity.UserMovieTypeActivity;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
    }

    /** Types the phone, asks for a code (the screen fills it in) and logs in; returns the next screen. */
    static Intent loginOnScreen(Activity login, String phone) {
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        EditText code = login.findViewById(R.id.edit_code);
        login.findViewById(R.id.txt_post_code).performClick();
        TestSupport.idleUntil(() -> code.length() == 6);
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void phoneLoginOpensTagsFirstThenHome() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(UserMovieTypeActivity.class.getName(), className(loginOnScreen(login, "13901101001")));
        assertEquals("13901101001", DaoManager.getLoginUser().getPhone());

        RequestModel tags = new RequestModel();
        tags.put("tags", "1");
        TestSupport.call(ApiClient.getService().saveMovieTypes(tags.getPriParams()));
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), className(loginOnScreen(login, "13901101001")));
        assertEquals(true, login.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText("13901101002");
        ((EditText) login.findViewById(R.id.edit_code)).setText("000000x");
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyPhoneIsRefusedByTheScreen() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txt_post_code).performClick();
        assertEquals(login.getString(R.string.login_input_phone_tip), ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.edit_code)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.login_input_phone_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(DaoManager.getLoginUser());
    }
}
