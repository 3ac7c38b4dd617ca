/*
 * Checks the HTTP client against the server. Login yields a token that each new RequestModel
 * carries, and a wrong code comes back as an ApiException with the server's code and message. An
 * expired token sends the user to login instead of reaching the observer's error handler. Each
 * test starts from an emptied local database.
 */
package com.belvoro.player.http;

import android.app.Activity;
import android.content.Intent;

import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.usercenter.AboutUsActivity;
import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.belvoro.player.AppTestRunner;

import io.reactivex.observers.TestObserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ApiClientTest {

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
    }

    @Test
    public void loginWithIssuedCodeGivesTokenThatNextRequestCarries() {
        LoginUserModel user = TestSupport.login("13800000001");
        assertFalse(user.getToken().isEmpty());
        RequestModel model = new RequestModel();
        // A RequestModel built after login adds the stored token to its private params without
        // being told to.
        assertEquals(user.getToken(), model.getPriParams().get("token"));
        // getUserInfo with only that token returns the same uid and the phone used to log in.
        LoginUserModel info = TestSupport.call(ApiClient.getApi().getUserInfo(model.getPriParams())).values().get(0);
        assertEquals(user.getUid(), info.getUid());
        assertEquals("13800000001", info.getPhone());
    }

    @Test
    public void wrongCodeGivesTheServersError() {
        RequestModel code = new RequestModel();
        code.put("phone", "13800000002");
        // A code is requested first, so the login below fails on the code itself.
        TestSupport.call(ApiClient.getApi().getVerifyCode(code.getPriParams()));
        RequestModel model = new RequestModel();
        model.put("phone", "13800000002");
        // The code sent differs from the one issued.
        model.put("auth_code", "000000x");
        model.put("type", 1);
        TestObserver<LoginUserModel> result = TestSupport.call(ApiClient.getService().login(model.getPriParams()));
        // The error arrives on the observer rather than being thrown, and its first entry is cast
        // to ApiException.
        ApiException error = (ApiException) result.errors().get(0);
        assertEquals(-1011, error.getCode());
        assertFalse(error.getMsg().isEmpty());
    }

    @Test
    public void expiredTokenOpensLogin() {
        TestSupport.login("13800000003");
        UserEntity user = DaoManager.getLoginUser();
        // Only the local copy of the token changes, so the next request carries one the server
        // rejects.
        user.setToken("expired");
        DaoManager.getInstance().getDaoSession().getLocalUserModelDao().update(user);
        // BaseObserver needs a host activity; whatever AboutUsActivity started on opening is
        // drained so that only the redirect remains in the queue.
        Activity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        shadowOf(activity).getNextStartedActivity();
        // A one-element array lets the anonymous observer set a flag the test can read.
        final boolean[] handled = {false};
        ApiClient.getApi().getUserInfo(new RequestModel().getPriParams()).compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<LoginUserModel>((AboutUsActivity) activity) {
                    @Override
                    protected void onApiError(ApiException e) {
                        handled[0] = true;
                    }
                });
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The redirect takes the place of onApiError, and the local user record stays logged in.
        assertFalse(handled[0]);
        assertTrue(DaoManager.isLoggedIn());
    }
}
