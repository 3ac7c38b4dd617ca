/*
 * Robolectric tests that profile edits (nickname, sex, birthday, avatar and postal address) reach
 * the server's account record and show again when the screens are reopened later. find and pick
 * drive picker dialogs by walking the dialog's view tree, and info reads the value text of a
 * LinearItemView row. Opening screens and following their intents reuses the helpers in
 * AccountTest.
 */
package com.belvoro.player.user;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.usercenter.AccountSafeActivity;
import com.belvoro.player.activity.usercenter.BlankAddressActivity;
import com.belvoro.player.activity.usercenter.NickEditActivity;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.utils.push.ActivityStack;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.server.Accounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.belvoro.player.user.AccountTest.confirm;
import static com.belvoro.player.user.AccountTest.next;
import static com.belvoro.player.user.AccountTest.open;
import static com.belvoro.player.user.AccountTest.server;
import static com.belvoro.player.user.AccountTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
        ActivityStack.getInstance().finishAll();
    }

    /**
     * Depth first, with the root tested before its children; the first match in child order is
     * returned, and null if there is none.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Turns the wheel of the picker shown last to the option and confirms it; returns the option's text. */
    static String pick(int index) {
        // Relies on the latest dialog holding a NumberPicker, with the first TextView in its tree
        // sitting in a bar whose second child confirms.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        NumberPicker wheel = find(root, NumberPicker.class);
        wheel.setValue(index);
        ViewGroup bar = (ViewGroup) find(root, TextView.class).getParent();
        bar.getChildAt(1).performClick();
        // The wheel's value is used straight as an index into its displayed values, which holds
        // only while the picker's minimum is zero.
        return wheel.getDisplayedValues()[index];
    }

    static String info(Activity screen, int row) {
        return ((LinearItemView) screen.findViewById(row)).txtInfo.getText().toString();
    }

    @Test
    public void nicknameSexBirthdayAndAvatarShowAgainAfterAReload() throws Exception {
        String uid = TestSupport.login("13901230001").getUid();
        Accounts.User account = server(uid);
        // The controller is kept so the screen can be paused and resumed around delivery of the
        // avatar result.
        ActivityController<AccountSafeActivity> controller = Robolectric.buildActivity(AccountSafeActivity.class).setup();
        AccountSafeActivity safe = controller.get();
        safe.findViewById(R.id.linear_nick).performClick();
        NickEditActivity nick = open(NickEditActivity.class, next(safe));
        ((EditText) top(nick).findViewById(R.id.edit_value)).setText("改过的名字");
        confirm(top(nick));
        // Waiting for the screen to finish as well shows the edit page closed itself after saving.
        TestSupport.idleUntil(() -> "改过的名字".equals(account.nick) && nick.isFinishing());

        safe.findViewById(R.id.ll_sex).performClick();
        // Option 1 of the sex list is shown and saved on the server as 2; option 0 becomes 1, so
        // the stored value is the index plus one.
        assertEquals(safe.getResources().getStringArray(R.array.male)[1], pick(1));
        TestSupport.idleUntil(() -> account.sex == 2);
        safe.findViewById(R.id.ll_birth).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May and the server stores 1990-05-06.
        date.updateDate(1990, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> account.birth.startsWith("1990-05-06"));

        safe.findViewById(R.id.rl_avatar).performClick();
        // The avatar row starts an image picker for a result; a 40 by 40 PNG written to the cache
        // is returned as its chosen file.
        ShadowActivity.IntentForResult boxing = shadowOf(safe).getNextStartedActivityForResult();
        File image = new File(safe.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Pausing before the result arrives and resuming afterwards repeats the order of a real
        // return from another activity.
        controller.pause();
        shadowOf(safe).receiveResult(boxing.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        controller.resume();
        // The uploaded image's path on the server starts with /img/up.
        TestSupport.idleUntil(() -> account.image.startsWith("/img/up"));

        // A new login takes the profile from the server; the screen shows it again.
        TestSupport.login("13901230001");
        // The screen is built only after the new login, so the rows show what the server returned.
        AccountSafeActivity again = open(AccountSafeActivity.class, null);
        assertEquals("改过的名字", info(again, R.id.linear_nick));
        assertEquals(safe.getResources().getStringArray(R.array.male)[1], info(again, R.id.ll_sex));
        assertEquals("1990-05-06", info(again, R.id.ll_birth));
        assertTrue(DaoManager.getLoginUser().getAvatar().endsWith(account.image));
    }

    @Test
    public void addressIsSavedWithAProvinceAndCityFromTheLocalList() {
        String uid = TestSupport.login("13901230002").getUid();
        BlankAddressActivity form = open(BlankAddressActivity.class, null);
        TextView province = form.findViewById(R.id.txt_province);
        TextView city = form.findViewById(R.id.txt_city);
        province.performClick();
        // The chosen province decides which cities the city picker then offers.
        String chosen = pick(2);
        assertEquals(chosen, province.getText().toString());
        city.performClick();
        String town = pick(1);
        ((EditText) form.findViewById(R.id.edit_address)).setText("解放路12号");
        form.findViewById(R.id.btn_commit).performClick();
        TestSupport.idleUntil(() -> "解放路12号".equals(server(uid).address));

        // A reopened form loads the saved address from the server; the province and city texts
        // must match the options picked before.
        BlankAddressActivity again = open(BlankAddressActivity.class, null);
        EditText address = again.findViewById(R.id.edit_address);
        TestSupport.idleUntil(() -> "解放路12号".equals(address.getText().toString()));
        assertEquals(chosen, ((TextView) again.findViewById(R.id.txt_province)).getText().toString());
        assertEquals(town, ((TextView) again.findViewById(R.id.txt_city)).getText().toString());
    }
}
