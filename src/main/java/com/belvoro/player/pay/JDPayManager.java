/*
 * Starts JD payments from a server-supplied order JSON and JD sign-and-pay flows through an in-app
 * web page, reporting through one stored callback on a shared instance. payWithOrder checks the
 * order and calls the JD SDK; sign either reports success at once or opens WebViewActivity. Both
 * outcomes come back through onActivityResult, which the host activity must forward: SDK pay
 * results are recognised by result code 1024, and sign results by REQUEST_CODE_SIGN.
 */
package com.belvoro.player.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.jdpaysdk.author.JDPayAuthor;
import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.model.JDSignModel;

import org.json.JSONException;
import org.json.JSONObject;

public class JDPayManager {

    private static JDPayManager instance;
    public static final String SIGN_SUCCESS_URL = "http://player.example/jdsignsuc.html";// 内部签约成功h5页面

    /**
     * Request code that onActivityResult uses to pick out the sign-and-pay web page result.
     */
    public static final int REQUEST_CODE_SIGN = 1025;

    public static JDPayManager getInstance() {
        if (instance == null) {
            instance = new JDPayManager();
        }
        return instance;
    }

    private JDPayManager() {
    }

    /**
     * Error codes passed to onPayError for JD flows.
     */
    public static final int ERROR_INVALID_PARAMS = 2;   // 参数错误
    public static final int ERROR_PAY_FAILED = 3;       // 支付失败

    private PayResultCallBack callback;

    public void payWithOrder(Activity activity, String order,PayResultCallBack callback) {
        // A null activity or empty order returns without storing or calling the callback.
        if (activity == null || TextUtils.isEmpty(order)) return;
        this.callback = callback;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(order);
        } catch (JSONException e) {
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.onPayError(PayResultCallBack.PayType.JDPay, ERROR_INVALID_PARAMS);
            }
            return;
        }
        // optString returns an empty string for a missing key, so an order lacking orderid or sign
        // ends as ERROR_INVALID_PARAMS.
        if (TextUtils.isEmpty(jsonObject.optString("orderid")) || TextUtils.isEmpty(jsonObject.optString("sign"))) {
            if (this.callback != null) {
                this.callback.onPayError(PayResultCallBack.PayType.JDPay, ERROR_INVALID_PARAMS);
            }
            return;
        }
        // 实际支付
        new JDPayAuthor().author(activity, jsonObject.optString("orderid"),
                "YOUR_JD_MERCHANT_NO", "YOUR_JD_APP_ID",
                jsonObject.optString("sign"), null);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SDK pay result is matched by result code 1024, not by request code, and its JSON by
        // substring; a non-empty string containing none of the three markers reports nothing.
        if (null != data && 1024 == resultCode) {
            String jdPayJson = data.getStringExtra("jdpay_Result");
            LogUtils.d(new Object[]{jdPayJson});
            if (callback != null) {
                if (TextUtils.isEmpty(jdPayJson)) {
                    //内部错误
                    callback.onPayError(PayResultCallBack.PayType.JDPay, ERROR_PAY_FAILED);
                } else if (jdPayJson.contains("JDP_PAY_FAIL")) {
                    //支付失败
                    callback.onPayError(PayResultCallBack.PayType.JDPay, ERROR_PAY_FAILED);
                } else if (jdPayJson.contains("JDP_PAY_CANCEL")) {
                    //支付取消
                    callback.onPayCancel(PayResultCallBack.PayType.JDPay);
                } else if (jdPayJson.contains("JDP_PAY_SUCCESS")) {
                    //支付成功
                    callback.onPaySuccess(PayResultCallBack.PayType.JDPay);
                }
            }
        }

        // Checked independently of the 1024 branch above, so both branches can run for one intent.
        if (requestCode == REQUEST_CODE_SIGN) {
            // Without a callback the sign result is dropped; RESULT_OK is success only when the
            // extra "result" equals "succ", and result codes other than OK and CANCELED report
            // nothing.
            if (callback != null)
                if (Activity.RESULT_OK == resultCode) {
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        if ("succ".equals(result)) {
                            //支付签约成功
                            callback.onPaySuccess(PayResultCallBack.PayType.JDSignPay);
                        } else {
                            //支付签约失败
                            callback.onPayError(PayResultCallBack.PayType.JDSignPay, ERROR_PAY_FAILED);
                        }
                    } else {
                        //支付签约失败
                        callback.onPayError(PayResultCallBack.PayType.JDSignPay, ERROR_PAY_FAILED);
                    }
                } else if (Activity.RESULT_CANCELED == resultCode) {
                    //支付签约取消
                    callback.onPayCancel(PayResultCallBack.PayType.JDSignPay);
                }
        }
    }

    /**
     * 签约并支付
     */
    public void sign(Activity activity, JDSignModel model,PayResultCallBack callback) {
        // The callback is stored before validation, so invalid arguments are still reported, under
        // JDPay with ERROR_INVALID_PARAMS.
        this.callback = callback;
        if (activity == null || model == null) {
            if (this.callback != null) {
                this.callback.onPayError(PayResultCallBack.PayType.JDPay, ERROR_INVALID_PARAMS);
            }
        } else {
            // An empty request url with isChangePrice 1 leaves no page to show and is reported at
            // once as JDSignChangePrice success; any other case opens WebViewActivity with the
            // request url.
            if (TextUtils.isEmpty(model.getRequestUrl()) && model.getIsChangePrice() == 1) {
                if (this.callback != null) {
                    this.callback.onPaySuccess(PayResultCallBack.PayType.JDSignChangePrice);
                }
            } else {
                WebViewActivity.startWithResult(activity, model.getRequestUrl());
            }
        }

    }
}
