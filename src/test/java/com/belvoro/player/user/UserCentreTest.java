/*
 * Robolectric tests of the mine tab and the screens it links to: the profile header, the about
 * page, confirming a scanned login code, and claiming a member-task reward. Some tests change the
 * server's account record directly and then log in again, so the local user takes up the change
 * before the screen is built.
 */
package com.belvoro.player.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.StandInServer;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.activity.usercenter.AboutUsActivity;
import com.belvoro.player.activity.usercenter.BlankAddressActivity;
import com.belvoro.player.activity.usercenter.MemberTaskActivity;
import com.belvoro.player.activity.usercenter.ScanAuthActivity;
import com.belvoro.player.fragment.UserCenterFragment;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.push.ActivityStack;
import com.belvoro.server.Accounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static com.belvoro.player.user.AccountTest.next;
import static com.belvoro.player.user.AccountTest.open;
import static com.belvoro.player.user.AccountTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class UserCentreTest {

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
        ActivityStack.getInstance().finishAll();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsNicknameMembershipAndUnreadCount() {
        String uid = TestSupport.login("13901220001").getUid();
        Accounts.User account = server(uid);
        account.nick = "十二号";
        // Thirty days in milliseconds: 30 * 24 * 3600 is 2,592,000, and the long 1000L makes the
        // product 2,592,000,000, which would overflow an int.
        account.vipUntil = System.currentTimeMillis() + 30 * 24 * 3600 * 1000L;
        account.isPay = 1;
        // A second login is needed so the local user carries the nickname and membership just set
        // on the server.
        LoginUserModel user = TestSupport.login("13901220001");
        HomeActivity home = open(HomeActivity.class, null);
        home.selectTab(R.id.tab_mine);
        // The tab's fragment is looked up by its class name used as its tag.
        Fragment mine = home.getSupportFragmentManager().findFragmentByTag(UserCenterFragment.class.getName());
        View view = mine.getView();
        TestSupport.idleUntil(() -> "十二号".equals(text(view, R.id.txt_name)));
        // The membership line is the expiry text followed by two string resources.
        assertEquals(user.getRentExp() + home.getString(R.string.str_member)
                + home.getString(R.string.expire), text(view, R.id.txt_monthly_rent));
        // The unread badge shows the sum of the two counters on the login user.
        TestSupport.idleUntil(() -> String.valueOf(user.getUnread() + user.getUnreadNotice())
                .equals(text(view, R.id.txt_unread_message)));

        view.findViewById(R.id.ll_about).performClick();
        assertEquals(AboutUsActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void aboutUsShowsItsPage() throws Exception {
        Activity about = open(AboutUsActivity.class, null);
        View intro = about.findViewById(R.id.ll_about_intro);
        // The intro row only becomes visible once the page has loaded.
        TestSupport.idleUntil(() -> intro.getVisibility() == View.VISIBLE);
        intro.performClick();
        Intent web = next(about);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The page address travels as an intent extra; it is fetched to check that the page
        // carries the expected heading.
        try (InputStream in = new URL(web.getStringExtra(about.getString(R.string.intent_key_url))).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("关于我们"));
        }
    }

    @Test
    public void scannedTicketIsConfirmedForTheUser() {
        String uid = TestSupport.login("13901220002").getUid();
        // The scanned text arrives as an intent extra; the part after the scheme is the ticket key
        // that the server maps to the confirming uid.
        Intent scan = new Intent().putExtra(RuntimeEnvironment.getApplication().getString(R.string.intent_key_string), "mvm_scan://t12web");
        Activity auth = open(ScanAuthActivity.class, scan);
        assertEquals(View.VISIBLE, auth.findViewById(R.id.rl_content).getVisibility());
        auth.findViewById(R.id.btn_confirm).performClick();
        TestSupport.idleUntil(() -> uid.equals(StandInServer.server.accounts.scanLogins.get("t12web")));

        // A code of another kind is not offered for confirmation.
        Activity other = open(ScanAuthActivity.class, new Intent().putExtra(
                RuntimeEnvironment.getApplication().getString(R.string.intent_key_string), "https://t12web"));
        // A code with another scheme shows the unsupported layout, and confirming it records
        // nothing on the server.
        assertEquals(View.VISIBLE, other.findViewById(R.id.ll_unsupport).getVisibility());
        other.findViewById(R.id.btn_confirm).performClick();
        assertNull(StandInServer.server.accounts.scanLogins.get("https://t12web"));
    }

    @Test
    public void doneTaskRewardIsClaimedOnce() {
        String uid = TestSupport.login("13901220003").getUid();
        MemberTaskActivity tasks = open(MemberTaskActivity.class, null);
        TextView address = tasks.findViewById(R.id.txt_set_address);
        // Before an address is saved, the task row shows its first label and leads to the address
        // form.
        TestSupport.idleUntil(() -> "去完成".equals(address.getText().toString()));
        address.performClick();
        assertEquals(BlankAddressActivity.class.getName(), next(tasks).getComponent().getClassName());

        RequestModel model = new RequestModel();
        model.put("pid", 1);
        model.put("cid", 1);
        model.put("detail", "幸福路1号");
        // The address is saved through the API directly rather than through the form.
        TestSupport.call(ApiClient.getInstance().saveAddress(model.getPriParams()));
        MemberTaskActivity again = open(MemberTaskActivity.class, null);
        TextView claim = again.findViewById(R.id.txt_set_address);
        TestSupport.idleUntil(() -> "领取时长".equals(claim.getText().toString()));
        // The reward is shown by vipUntil growing past the value read before the claim.
        long before = server(uid).vipUntil;
        claim.performClick();
        TestSupport.idleUntil(() -> "已领取".equals(claim.getText().toString()));
        assertTrue(server(uid).vipUntil > before);
        // The claim records task 4 on the server and leaves the row no longer clickable.
        assertTrue(server(uid).claimed.contains(4));
        assertEquals(false, claim.isClickable());
    }
}
