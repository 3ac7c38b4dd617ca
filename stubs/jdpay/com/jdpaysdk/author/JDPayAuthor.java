// Stand-in for the JD Pay SDK's JDPayAuthor (vendor jar, not served). The real author() opens JD's
// pay screen, which hands its answer back to the calling activity's onActivityResult with result
// code 1024 and a "jdpay_Result" JSON extra. Billing can't happen here: the answer is always
// JDP_PAY_CANCEL, delivered on the main thread.
package com.jdpaysdk.author;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class JDPayAuthor {
    /** The result code JD's pay screen answers with. */
    public static final int JDPAY_RESULT_CODE = 1024;

    public void author(final Activity activity, String orderId, String merchant, String appId,
                       String sign, String extraInfo) {
        final Intent data = new Intent();
        data.putExtra("jdpay_Result", "{\"payStatus\":\"JDP_PAY_CANCEL\",\"orderId\":\"" + orderId + "\"}");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliverResult(activity, data);
            }
        });
    }

    /**
     * onActivityResult is protected, so it is reached the way the system reaches it: from outside
     * the activity's package.
     */
    private static void deliverResult(Activity activity, Intent data) {
        if (activity.isFinishing()) {
            return;
        }
        try {
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, JDPAY_RESULT_CODE, JDPAY_RESULT_CODE, data);
        } catch (Exception e) {
            throw new IllegalStateException("JD pay result not delivered", e);
        }
    }
}
