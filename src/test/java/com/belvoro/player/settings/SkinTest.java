/*
 * Covers the skin list, the skin detail and applying a skin. open builds SkinsListActivity and
 * waits until its private adapter holds data, and names reads the skin names from that adapter in
 * list order. Level changes made with StandInServer.server.setLevel are followed by a fresh login
 * before the list is reopened. An applied skin is checked through its SkinsSaveModelDao record and
 * archive file, and through the status bar colour of a SettingActivity built after the
 * application's initSkin is called by reflection.
 */
package com.belvoro.player.settings;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;


import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.StandInServer;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.usercenter.RentPayActivity;
import com.belvoro.player.activity.usercenter.SettingActivity;
import com.belvoro.player.activity.usercenter.SkinInfoActivity;
import com.belvoro.player.activity.usercenter.SkinsListActivity;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.SkinsSaveModelDao;
import com.belvoro.player.daogen.TextRecordModel;
import com.belvoro.player.model.SkinConfigModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SkinTest {

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
    }

    /**
     * The list loads its skins asynchronously, so callers get it only once the adapter has at
     * least one item to read or tap.
     */
    static SkinsListActivity open() {
        SkinsListActivity activity = Robolectric.buildActivity(SkinsListActivity.class).setup().get();
        TestSupport.idleUntil(() -> adapter(activity).getItemCount() > 0);
        return activity;
    }

    /**
     * Reads the private adapter field, because the activity exposes no getter for it.
     */
    static BaseRecyclerAdapter<SkinConfigModel> adapter(SkinsListActivity activity) {
        return ReflectionHelpers.getField(activity, "adapter");
    }

    static List<String> names(SkinsListActivity activity) {
        List<String> names = new ArrayList<>();
        for (SkinConfigModel skin : adapter(activity).getData()) {
            names.add(skin.getName());
        }
        return names;
    }


    @Test
    public void listShowsTheSkinsAllowedForTheUsersLevel() {
        String uid = TestSupport.login("13901802001").getUid();
        assertEquals(Arrays.asList("官方默认", "深夜蓝"), names(open()));
        // The login is repeated after each setLevel so the app holds the user's new level before
        // the list is opened again.
        StandInServer.server.setLevel(uid, 3);
        TestSupport.login("13901802001");
        assertEquals(Arrays.asList("官方默认", "深夜蓝", "森林绿"), names(open()));
        StandInServer.server.setLevel(uid, 4);
        TestSupport.login("13901802001");
        assertEquals(Arrays.asList("官方默认", "深夜蓝", "樱花粉"), names(open()));
    }

    @Test
    public void appliedSkinIsStoredAndColoursTheAppAfterARestart() {
        TestSupport.login("13901802002");
        Application app = RuntimeEnvironment.getApplication();
        int blue = Color.parseColor("#2F6BFF");
        SkinsListActivity list = open();
        // Position 1 is the second skin in the list. Tapping it starts SkinInfoActivity, which is
        // built from that intent.
        TestSupport.tap(list.findViewById(R.id.recycler_view), 1);
        SkinInfoActivity info = Robolectric.buildActivity(SkinInfoActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Button change = info.findViewById(R.id.btn_change);
        change.performClick();
        // Applying the skin downloads and stores it. The wait ends when the button shows its
        // in-use label.
        TestSupport.idleUntil(() -> "使用中".equals(change.getText().toString()));
        // The record whose title is "1" holds, in its url, the file path of the downloaded
        // archive, and the file must exist.
        TextRecordModel stored = DaoManager.getInstance().getDaoSession().getSkinsSaveModelDao().queryBuilder()
                .where(SkinsSaveModelDao.Properties.Title.eq("1")).unique();
        assertTrue(new File(stored.getUrl()).isFile());

        // A restart sets skins up again from what was kept; new screens take the skin's colour.
        ReflectionHelpers.callInstanceMethod(app, "initSkin");
        assertEquals(blue, Robolectric.buildActivity(SettingActivity.class).setup().get().getWindow().getStatusBarColor());

        // Choosing the default skin in the list brings the app's own colour back.
        TestSupport.tap(open().findViewById(R.id.recycler_view), 0);
        ReflectionHelpers.callInstanceMethod(app, "initSkin");
        // After choosing position 0 and running initSkin again, new screens no longer get the
        // skin's colour.
        assertNotEquals(blue, Robolectric.buildActivity(SettingActivity.class).setup().get().getWindow().getStatusBarColor());
    }

    @Test
    public void skinWhoseArchiveIsGoneIsDownloadedAgainAndColoursTheApp() {
        TestSupport.login("13901802004");
        SkinsListActivity list = open();
        TestSupport.tap(list.findViewById(R.id.recycler_view), 1);
        Button change = Robolectric.buildActivity(SkinInfoActivity.class, shadowOf(list).getNextStartedActivity()).setup().get().findViewById(R.id.btn_change);
        change.performClick();
        TestSupport.idleUntil(() -> "使用中".equals(change.getText().toString()));

        // Back to the default skin, and the downloaded archive is gone; the skin is chosen again.
        TestSupport.tap(open().findViewById(R.id.recycler_view), 0);
        TextRecordModel stored = DaoManager.getInstance().getDaoSession().getSkinsSaveModelDao().queryBuilder()
                .where(SkinsSaveModelDao.Properties.Title.eq("1")).unique();
        // delete returning true shows the archive existed at the stored path before this step
        // removed it.
        assertTrue(new File(stored.getUrl()).delete());
        list = open();
        TestSupport.tap(list.findViewById(R.id.recycler_view), 1);
        Button again = Robolectric.buildActivity(SkinInfoActivity.class, shadowOf(list).getNextStartedActivity()).setup().get().findViewById(R.id.btn_change);
        again.performClick();
        TestSupport.idleUntil(() -> "使用中".equals(again.getText().toString()));
        assertTrue(new File(stored.getUrl()).isFile());
        ReflectionHelpers.callInstanceMethod(RuntimeEnvironment.getApplication(), "initSkin");
        assertEquals(Color.parseColor("#2F6BFF"), Robolectric.buildActivity(SettingActivity.class).setup().get().getWindow().getStatusBarColor());
    }

    @Test
    public void skinTheLevelNoLongerAllowsIsRefusedWithTheVipOffer() {
        String uid = TestSupport.login("13901802003").getUid();
        StandInServer.server.setLevel(uid, 4);
        TestSupport.login("13901802003");
        SkinsListActivity list = open();
        TestSupport.tap(list.findViewById(R.id.recycler_view), 2);
        SkinInfoActivity info = Robolectric.buildActivity(SkinInfoActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("樱花粉", ((TextView) info.findViewById(R.id.txt_name)).getText().toString());
        // Lowering the level and logging in again after the detail screen is built means the check
        // is made on the change click, not when the list is loaded.
        StandInServer.server.setLevel(uid, 0);
        TestSupport.login("13901802003");
        info.findViewById(R.id.btn_change).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("开通会员后可使用", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        dialog.findViewById(R.id.txt_confirm).performClick();
        assertEquals(RentPayActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // Nothing was saved for the refused skin, and confirming the dialog starts RentPayActivity
        // instead.
        assertEquals(0, DaoManager.getInstance().getDaoSession().getSkinsSaveModelDao().count());
    }
}
