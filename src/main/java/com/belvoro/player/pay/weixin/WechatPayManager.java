/*
 * Starts a WeChat payment from a pre-order JSON string. pay parses the JSON into a PayReq,
 * registers the app id and sends the request to WeChat. Two cases are reported here through the
 * callback: unparseable params and a request that cannot be sent. A request that is sent reports
 * nothing in this class. The static appId from init is only a fallback for a JSON with no appid.
 */
package com.belvoro.player.pay.weixin;

import android.content.Context;
import android.text.TextUtils;

import com.belvoro.player.pay.PayResultCallBack;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付
 */
public class WechatPayManager {

    /**
     * These codes are passed to onPayError so callers can tell bad params apart from a failed
     * launch.
     */
    public static final int ERROR_INVALID_PARAMS = 2;   // 参数错误
    public static final int ERROR_NOT_SENT = 3;         // 未能调起微信

    /**
     * Created lazily on first getInstance, with no locking.
     */
    private static WechatPayManager instance;
    /**
     * Static, so it is shared by every caller. It is set only by init and stays null until init
     * runs.
     */
    private static String appId;

    public static WechatPayManager getInstance() {
        if (instance == null) {
            instance = new WechatPayManager();
        }
        return instance;
    }

    private WechatPayManager() {
    }

    /**
     * 注册微信appId
     */
    public static void init(String wechatAppId) {
        appId = wechatAppId;
    }

    /**
     * params is the pre-order's JSON: appid, partnerid, prepayid, package, noncestr, timestamp, sign.
     */
    public void pay(Context context, String params, PayResultCallBack callback) {
        JSONObject json;
        try {
            // A null params is parsed as empty text, which org.json rejects. Text that is not a
            // JSON object is rejected the same way, so both end with ERROR_INVALID_PARAMS.
            json = new JSONObject(params == null ? "" : params);
        } catch (JSONException e) {
            if (callback != null) {
                callback.onPayError(PayResultCallBack.PayType.WXPay, ERROR_INVALID_PARAMS);
            }
            return;
        }
        PayReq req = new PayReq();
        // A JSON appid wins when it is present. With "appid":"" or no key at all, the value from
        // init is used instead, which is null if init was never called.
        req.appId = TextUtils.isEmpty(json.optString("appid")) ? appId : json.optString("appid");
        // optString returns "" for a missing key, so any field the server leaves out is sent as
        // empty text.
        req.partnerId = json.optString("partnerid");
        req.prepayId = json.optString("prepayid");
        req.packageValue = json.optString("package");
        req.nonceStr = json.optString("noncestr");
        req.timeStamp = json.optString("timestamp");
        req.sign = json.optString("sign");
        // The application context is used so the API object does not hold on to an Activity.
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), req.appId);
        // The app id is registered before sendReq so WeChat accepts the request from this app.
        api.registerApp(req.appId);
        // sendReq is false when WeChat is missing or refuses the request; the payment then ends here.
        if (!api.sendReq(req) && callback != null) {
            callback.onPayError(PayResultCallBack.PayType.WXPay, ERROR_NOT_SENT);
        }
    }
}
