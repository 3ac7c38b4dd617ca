/*
 * Covers registration and the password screens. These are the older register screen, the newer one
 * that walks through fragment steps (tester choice, apply success, tags), and the edit and find
 * password screens' field checks. phoneAndCode types a phone and lets the screen fill the code.
 * step waits until the fragment in R.id.container is of the wanted class and has its view, so
 * later clicks land on that step. Results are checked against the local user, the accounts held by
 * StandInServer.server, and the next started activity.
 */
package com.belvoro.player.login;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.StandInServer;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.EditPwdActivity;
import com.belvoro.player.activity.FindPwdActivity;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.activity.RegistActivity;
import com.belvoro.player.activity.RegistActivityNew;
import com.belvoro.player.activity.UserMovieTypeActivity;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.fragment.regist.ApplySuccessFragment;
import com.belvoro.player.fragment.regist.ChooseTesterFragment;
import com.belvoro.player.fragment.regist.UserMovieTypeFragment;
import com.belvoro.player.widget.TitleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() {
        // Same reset as the login tests, so each test starts with its own database and no screens
        // or debounce left over.
        LoginTest.cleanStart();
    }

    /** Types the phone and asks for a code, which the screen fills in. */
    static void phoneAndCode(View screen, String phone) {
        ((EditText) screen.findViewById(R.id.edit_phone)).setText(phone);
        EditText code = screen.findViewById(R.id.edit_code);
        screen.findViewById(R.id.txt_post_code).performClick();
        // The screen fills the code itself after the send-code click; six characters means it has
        // arrived.
        TestSupport.idleUntil(() -> code.length() == 6);
    }

    /** The view of the step shown now, once it is the given one. */
    static View step(Activity activity, Class<? extends Fragment> type) {
        // A one-element array carries the found fragment out of the lambda between polls.
        Fragment[] shown = {null};
        TestSupport.idleUntil(() -> {
            shown[0] = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
            // Both checks are needed. The container may still hold the previous step, and a
            // fragment not yet past onCreateView has no view to search.
            return type.isInstance(shown[0]) && shown[0].getView() != null;
        });
        return shown[0].getView();
    }

    @Test
    public void registerScreenRegistersAndOpensTags() {
        Activity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // The decor view covers the whole window, so phoneAndCode finds the fields wherever the
        // layout puts them.
        phoneAndCode(regist.getWindow().getDecorView(), "13901104001");
        regist.findViewById(R.id.btn_next).performClick();
        assertEquals(UserMovieTypeActivity.class.getName(), LoginTest.className(LoginTest.nextScreen(regist)));
        assertEquals("13901104001", DaoManager.getLoginUser().getPhone());
        // After opening the tag screen, the register screen finishes itself.
        assertTrue(regist.isFinishing());
    }

    @Test
    public void newRegisterAppliesAsTesterAndSavesThreeTags() {
        Activity regist = Robolectric.buildActivity(RegistActivityNew.class).setup().get();
        phoneAndCode(regist.getWindow().getDecorView(), "13901104002");
        regist.findViewById(R.id.btn_next).performClick();

        // Ticking the tester option and going next files the application; the success step's next
        // button then moves on to the tags.
        View tester = step(regist, ChooseTesterFragment.class);
        tester.findViewById(R.id.txt_choose_test).performClick();
        tester.findViewById(R.id.btn_next).performClick();
        step(regist, ApplySuccessFragment.class).findViewById(R.id.btn_next).performClick();
        assertTrue(StandInServer.server.accounts.testers.contains("13901104002"));

        View tags = step(regist, UserMovieTypeFragment.class);
        RecyclerView list = tags.findViewById(R.id.recycler_view);
        // Positions 0 to 2 are tapped, so at least four rows are awaited.
        TestSupport.idleUntil(() -> list.getChildCount() > 3);
        InterestTagsTest.tap(list, 0);
        InterestTagsTest.tap(list, 1);
        // Two tags still leave next disabled; after the third, next leads home and three tags are
        // saved.
        assertFalse(tags.findViewById(R.id.btn_next).isEnabled());
        InterestTagsTest.tap(list, 2);
        tags.findViewById(R.id.btn_next).performClick();
        assertEquals(HomeActivity.class.getName(), LoginTest.className(LoginTest.nextScreen(regist)));
        String saved = StandInServer.server.accounts.byUid(DaoManager.getLoginUser().getUid()).tags;
        assertEquals(3, saved.split(",").length);
    }

    @Test
    public void passwordScreensCheckTheirFieldsAndVerifyTheCode() {
        Activity edit = Robolectric.buildActivity(EditPwdActivity.class).setup().get();
        // The confirm action is the title bar's right text view, not a button in the form.
        View confirm = ((TitleView) edit.findViewById(R.id.title_view)).txtRight;
        // With both fields empty the first check fires; then equal old and new passwords trip the
        // check that they must differ.
        confirm.performClick();
        assertEquals("请输入密码", LoginTest.awaitToast());
        ShadowToast.reset();
        ((EditText) edit.findViewById(R.id.edit_pwd_old)).setText("abc123");
        ((EditText) edit.findViewById(R.id.edit_pwd_new)).setText("abc123");
        confirm.performClick();
        assertEquals("新密码不能与旧密码相同", LoginTest.awaitToast());

        // Logging in first makes the number known. The fresh database then leaves no local user,
        // as for someone using find-password while logged out.
        TestSupport.login("13901104003");
        TestSupport.freshDatabase();
        Activity find = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        phoneAndCode(find.getWindow().getDecorView(), "13901104003");
        ((EditText) find.findViewById(R.id.edit_pwd)).setText("new123");
        ((EditText) find.findViewById(R.id.edit_pwd_again)).setText("new124");
        // Mismatched passwords are stopped by the screen before any request.
        find.findViewById(R.id.btn_next).performClick();
        assertEquals("两次输入的密码不一致", LoginTest.awaitToast());
        ShadowToast.reset();
        ((EditText) find.findViewById(R.id.edit_pwd_again)).setText("new123");
        find.findViewById(R.id.btn_next).performClick();
        // With matching passwords and the filled code, the screen opens login and finishes. No
        // toast was shown after the reset that followed the mismatch message.
        assertEquals(LoginActivity.class.getName(), LoginTest.className(LoginTest.nextScreen(find)));
        assertNull(LoginTest.toast());
        assertTrue(find.isFinishing());
    }
}
