/*
 * Robolectric tests of the rules the user-centre screens keep: how a birthday is shown and stored,
 * the tips forms show when they refuse input, and the level the safety badge on the mine tab shows
 * once a sign-in is bound besides the phone. They reuse the helpers of AccountTest and
 * ProfileTest.
 */
package com.belvoro.player.user;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.StandInServer;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.usercenter.AccountSafeActivity;
import com.belvoro.player.activity.usercenter.AddInviterActivity;
import com.belvoro.player.activity.usercenter.BindEmailActivity;
import com.belvoro.player.activity.usercenter.NickEditActivity;
import com.belvoro.player.fragment.UserCenterFragment;
import com.belvoro.player.utils.push.ActivityStack;
import com.belvoro.server.Accounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import static com.belvoro.player.user.AccountTest.after;
import static com.belvoro.player.user.AccountTest.confirm;
import static com.belvoro.player.user.AccountTest.enterPhoneCode;
import static com.belvoro.player.user.AccountTest.open;
import static com.belvoro.player.user.AccountTest.server;
import static com.belvoro.player.user.AccountTest.tip;
import static com.belvoro.player.user.AccountTest.top;
import static com.belvoro.player.user.ProfileTest.info;
import static com.belvoro.player.user.ProfileTest.pick;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class UserRulesTest {

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
        ActivityStack.getInstance().finishAll();
    }

    @Test
    public void birthdayShowsItsDateAndStaysWhenTheSexChangesLater() {
        String uid = TestSupport.login("13901240001").getUid();
        AccountSafeActivity safe = open(AccountSafeActivity.class, null);
        safe.findViewById(R.id.ll_birth).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 11 is December in DatePicker's zero-based months, so the row shows 1985-12-24.
        date.updateDate(1985, 11, 24);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> "1985-12-24".equals(info(safe, R.id.ll_birth)));
        safe.findViewById(R.id.ll_sex).performClick();
        // Option 0 is saved as sex 1; saving the sex must leave the birthday alone on the server
        // and on the screen.
        pick(0);
        TestSupport.idleUntil(() -> server(uid).sex == 1);
        // The server keeps the date with a midnight time, while the row shows only the date.
        assertEquals("1985-12-24 00:00:00", server(uid).birth);
        assertEquals("1985-12-24", info(safe, R.id.ll_birth));
    }

    @Test
    public void formsShowWhyTheyRefuse() {
        TestSupport.login("13901240002");
        NickEditActivity nick = open(NickEditActivity.class, null);
        ((EditText) top(nick).findViewById(R.id.edit_value)).setText("");
        confirm(top(nick));
        // No wait is needed here: the empty nickname is refused straight away with its tip.
        assertEquals("昵称不能为空", tip(top(nick)));

        AddInviterActivity invite = open(AddInviterActivity.class, null);
        EditText phone = invite.findViewById(R.id.edit_value);
        // The user's own number is refused at once with the phone error tip; an unknown number is
        // refused only after the server answers, so that tip is waited for.
        phone.setText("13901240002");
        confirm(invite.getWindow().getDecorView());
        assertEquals(invite.getString(R.string.login_input_phone_error_tip), tip(invite.getWindow().getDecorView()));
        phone.setText("13901249999");
        confirm(invite.getWindow().getDecorView());
        TestSupport.idleUntil(() -> "邀请人不存在".equals(tip(invite.getWindow().getDecorView())));

        // A wrong email code leaves the account without that email.
        BindEmailActivity bind = open(BindEmailActivity.class, null);
        ((EditText) top(bind).findViewById(R.id.edit_value)).setText("t12rule@mail.example.com");
        confirm(top(bind));
        View code = top(bind);
        enterPhoneCode(code, "13901240002");
        View mail = after(bind, code);
        mail.findViewById(R.id.txt_post_code).performClick();
        TestSupport.idleUntil(() -> bind.getString(R.string.send_email_succ).equals(tip(mail)));
        ((EditText) mail.findViewById(R.id.edit_code)).setText("000000".equals(
                StandInServer.server.accounts.emailCode("t12rule@mail.example.com")) ? "111111" : "000000");
        TestSupport.idleUntil(() -> "验证码错误".equals(tip(mail)));
        assertEquals("", server(com.belvoro.player.daogen.DaoManager.getLoginUser().getUid()).email);
    }

    @Test
    public void safetyBadgeCountsThePhoneAndBoundSignIns() {
        String uid = TestSupport.login("13901240003").getUid();
        Accounts.User account = server(uid);
        // A bound sign-in is added under key 1 directly on the record; logging in again makes the
        // local user see it.
        account.binds.put("1", "wx-t12");
        TestSupport.login("13901240003");
        HomeActivity home = open(HomeActivity.class, null);
        home.selectTab(R.id.tab_mine);
        View mine = home.getSupportFragmentManager().findFragmentByTag(UserCenterFragment.class.getName()).getView();
        TextView badge = mine.findViewById(R.id.txt_account_safe_level);
        // With the phone and one bound sign-in, the badge reaches the expected level text.
        TestSupport.idleUntil(() -> "账号安全度中".equals(badge.getText().toString()));
    }
}
