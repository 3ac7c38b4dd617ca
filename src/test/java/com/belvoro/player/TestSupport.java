package com.belvoro.player;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.server.PayNotice;

import org.robolectric.util.ReflectionHelpers;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: idling the main looper while replies come in, and a phone login. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Each test gets the database of its own application, and a first tap is never a double tap. */
    public static void freshDatabase() {
        ReflectionHelpers.setStaticField(DaoManager.class, "instance", null);
        ReflectionHelpers.setStaticField(ViewUtils.class, "lastClickTime", -100000L);
    }

    public interface Condition {
        boolean met();
    }

    public static void idleUntil(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.met()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }

    /** Runs a request as the app does (threads switched, data unwrapped) and returns its data or error. */
    public static <T> TestObserver<T> call(Observable<BaseResponseModel<T>> request) {
        final TestObserver<T> observer = request.compose(RxSchedulers.<T>applySchedulers()).test();
        idleUntil(() -> observer.valueCount() > 0 || observer.errorCount() > 0);
        return observer;
    }

    /** Asks for a phone code and logs in with it, storing the user as the login screen does. */
    public static LoginUserModel login(String phone) {
        RequestModel code = new RequestModel();
        code.put("phone", phone);
        code.put("typeid", 1);
        String authCode = call(ApiClient.getApi().getVerifyCode(code.getPriParams())).values().get(0).getAuthCode();
        RequestModel model = new RequestModel();
        model.putBaseInfo();
        model.put("phone", phone);
        model.put("auth_code", authCode);
        model.put("type", 1);
        LoginUserModel user = call(ApiClient.getService().login(model.getPriParams())).values().get(0);
        DaoManager.getInstance().getDaoSession().getLocalUserModelDao().insertOrReplace(user.genLocalUserModel(null));
        return user;
    }

    /** Logs in, buys a plan and marks it paid, then logs in again, as a member would. */
    public static void member(String phone) {
        member(phone, "1");
    }

    /** The same with the plan rid. */
    public static void member(String phone, String rid) {
        LoginUserModel user = login(phone);
        order(rid);
        if (!PayNotice.markPaid(StandInServer.server, StandInServer.server.lastOrder(user.getUid()))) {
            throw new AssertionError("order not paid");
        }
        login(phone);
    }

    /** Orders the plan with this rid by Alipay for the logged-in user, left unpaid. */
    public static void order(String rid) {
        RequestModel model = new RequestModel();
        model.put("type", 2);
        model.put("payFrom", 2);
        model.put("payType", 1);
        model.put("rid", rid);
        model.put("use_coupon", 1);
        call(ApiClient.getService().preOrder(model.getPriParams()));
    }

    /** A finger's tap on a row of the list, as the list's item touch listeners see it. */
    public static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The same on the row at position, the list laid out first at a phone's size. */
    public static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        tap(list, list.findViewHolderForAdapterPosition(position).itemView);
    }
}
