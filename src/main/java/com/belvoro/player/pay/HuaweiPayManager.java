/*
 * Runs Huawei one-off payments and withholding-plan sign-ups through one shared instance that
 * keeps the latest callback and request id across the asynchronous steps. pay builds a PayReq and
 * hands it to HMSAgent with a HuaweiPayHandler; unclear results come back to checkPayStatus, which
 * asks the server about the order and reports through HuaweiOrderStatusCallback. sign builds a
 * WithholdRequest, HuaweiSignResultCallback opens the confirmation screen, and the host activity
 * must forward that screen's result to onActivityResult. Each new pay or sign replaces the stored
 * callback and request id, so only the latest flow receives results.
 */
package com.belvoro.player.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.ApiClientMgr;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.entity.pay.WithholdRequest;
import com.huawei.hms.support.api.pay.HuaweiPay;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.PreOrderHuaweiModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;

public class HuaweiPayManager {

    private static HuaweiPayManager instance;
    /**
     * Passed to startResolutionForResult by HuaweiSignResultCallback; onActivityResult matches on
     * it.
     */
    public static final int REQUEST_CODE_SIGN = 1026;

    /**
     * The instance is created on first call and reused afterwards, so callback and requestId are
     * shared by every caller.
     */
    public static HuaweiPayManager getInstance() {
        if (instance == null) {
            instance = new HuaweiPayManager();
        }
        return instance;
    }

    private HuaweiPayManager() {
    }

    // 请求号
    private String requestId;
    /**
     * Package-private so the handler and callback classes can report through it; holds the
     * callback of the most recent pay or sign.
     */
    PayResultCallBack callback;

    // 支付
    public void pay(LoadingListener listener,PreOrderHuaweiModel model, PayResultCallBack callback) {
        // A null model returns silently: no callback is stored or called.
        if (model == null) return;
        PayReq payReq = buildPayReq(model);
        this.callback = callback;
        HMSAgent.Pay.pay(payReq, new HuaweiPayHandler(this, listener));
    }

    private PayReq buildPayReq(PreOrderHuaweiModel model) {
        // Remembered so checkPayStatus can query this order if the SDK result is unclear.
        requestId = model.getRequestId();
        PayReq req = new PayReq();
        req.productName = model.getProductName();
        req.productDesc = model.getProductDesc();
        req.merchantId = model.getMerchantId();
        req.applicationID = model.getApplicationID();
        req.amount = model.getAmount();
        req.requestId = model.getRequestId();
        req.country = model.getCountry();
        req.currency = model.getCurrency();
        req.sdkChannel = model.getSdkChannel();
        req.url = model.getUrl();
        req.urlVer = model.getUrlVer();
        req.merchantName = model.getMerchantName();
        req.serviceCatalog = model.getServiceCatalog();
        req.extReserved = model.getExtReserved();
        req.sign = model.getSign();
        return req;
    }


    void checkPayStatus(@Nullable LoadingListener listener) {
        // Without a request id there is nothing to query, so the outcome is reported as error
        // 30005 straight away.
        if (TextUtils.isEmpty(requestId)) {
            if (callback != null) {
                callback.onPayError(PayResultCallBack.PayType.HUAWEIPAY, 30005);
            }
            return;
        }
        // With no callback nobody would receive the answer, so the query is skipped.
        if (callback == null) return;
        RequestModel request = new RequestModel();
        // The server looks the order up by out_trade_no, which is the Huawei request id.
        request.put("out_trade_no", requestId);
        // The reply is handled by HuaweiOrderStatusCallback, which reports success or error 30005
        // through this manager's callback.
        ApiClient.getService().queryOrderStatus(request.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HuaweiOrderStatusCallback(this, listener));
    }

    // 订购
    public void sign(Activity activity, PreOrderHuaweiModel model, PayResultCallBack callback) {
        if (model == null) return;
        this.callback = callback;
        WithholdRequest request = buildWithholdRequest(model);
        // The result goes to HuaweiSignResultCallback, which opens the sign-up screen under
        // REQUEST_CODE_SIGN.
        HuaweiPay.HuaweiPayApi.addWithholdingPlan(ApiClientMgr.INST.getApiClient(), request)
                .setResultCallback(new HuaweiSignResultCallback(this, activity));
    }


    private WithholdRequest buildWithholdRequest(PreOrderHuaweiModel model) {
        // Sign also overwrites requestId, replacing any id kept from an earlier pay.
        requestId = model.getRequestId();
        WithholdRequest withholdRequest = new WithholdRequest();
        withholdRequest.productName = model.getProductName();
        withholdRequest.productDesc = model.getProductDesc();
        withholdRequest.merchantId = model.getMerchantId();
        withholdRequest.applicationID = model.getApplicationID();
        withholdRequest.amount = model.getAmount();
        withholdRequest.requestId = model.getRequestId();
        withholdRequest.country = model.getCountry();
        withholdRequest.currency = model.getCurrency();
        withholdRequest.sdkChannel = model.getSdkChannel();
        withholdRequest.url = model.getUrl();
        withholdRequest.urlVer = model.getUrlVer();
        withholdRequest.merchantName = model.getMerchantName();
        withholdRequest.serviceCatalog = model.getServiceCatalog();
        withholdRequest.extReserved = model.getExtReserved();
        withholdRequest.sign = model.getSign();
        // tradeType is the only field set here that the pay request does not carry.
        withholdRequest.tradeType = model.getTradeType();
        return withholdRequest;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored, so this can be called from any onActivityResult.
        if (requestCode == REQUEST_CODE_SIGN) {
            // 调用Intent解析方法获取响应
            LogUtils.d(new Object[]{data.getExtras()});
            PayResultInfo payResultInfo = HuaweiPay.HuaweiPayApi.getPayResultInfoFromIntent(data);
            // Return code 0 is success and 30000 is cancel; anything else is an error carrying the
            // return code, or 30099 when no result info could be read from the intent.
            if (payResultInfo != null && payResultInfo.getReturnCode() == 0) {
                if (callback != null) {
                    callback.onPaySuccess(PayResultCallBack.PayType.HUAWEISIGN);
                }
            } else if (payResultInfo != null && payResultInfo.getReturnCode() == 30000) {
                if (callback != null) {
                    callback.onPayCancel(PayResultCallBack.PayType.HUAWEISIGN);
                }
            } else {
                if (callback != null) {
                    callback.onPayError(PayResultCallBack.PayType.HUAWEISIGN, payResultInfo != null ? payResultInfo.getReturnCode() : 30099);
                }
            }
        }
    }
}
