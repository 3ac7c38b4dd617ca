/*
 * Robolectric tests of how DaoManager reads the stored login user. A LocalUserModel row is written
 * from a LoginUserModel, and the tests then check getLoginUser and isLoggedIn, both after the
 * session is rebuilt and after the login flag is cleared. A user stored without a token is
 * expected to count as not logged in.
 */
package com.belvoro.player.daogen;

import com.belvoro.player.model.LoginUserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.belvoro.player.AppTestRunner;
import com.belvoro.player.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class DaoManagerTest {

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
    }

    @Test
    public void storesLoginUserAcrossSessionsAndLogoutClearsIt() {
        LoginUserModel login = new LoginUserModel();
        login.setUid("42");
        login.setToken("t-42");
        LocalUserModelDao dao = DaoManager.getInstance().getDaoSession().getLocalUserModelDao();
        // insertOrReplace overwrites any row with the same key, while the second test uses plain
        // insert.
        dao.insertOrReplace(login.genLocalUserModel(null));

        // Rebuilding the session means the read below goes through a new DaoSession, not the one
        // that did the insert.
        DaoManager.getInstance().refreshDaoSession();
        UserEntity stored = DaoManager.getLoginUser();
        assertEquals("42", stored.getUid());
        assertEquals("t-42", stored.getToken());
        assertTrue(DaoManager.isLoggedIn());

        stored.setLogin(false);
        DaoManager.getInstance().getDaoSession().getUserDao().update(stored);
        // With the login flag cleared and saved, getLoginUser finds no user, so it returns null
        // and isLoggedIn is false.
        DaoManager.getInstance().refreshDaoSession();
        assertNull(DaoManager.getLoginUser());
        assertFalse(DaoManager.isLoggedIn());
    }

    @Test
    public void userWithoutTokenIsNotLoggedIn() {
        LoginUserModel login = new LoginUserModel();
        login.setUid("7");
        // No token is set, so the row has a uid but no token.
        DaoManager.getInstance().getDaoSession().getLocalUserModelDao().insert(login.genLocalUserModel(null));
        assertFalse(DaoManager.isLoggedIn());
    }
}
