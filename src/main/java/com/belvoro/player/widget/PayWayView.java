/*
 * A LinearLayout that inflates four payment-channel rows (JD, Alipay, WeChat, Huawei), tracks the
 * chosen row through a SingleSelectGroup, and shows only the rows that two flags allow.
 * setOnlyHuawei and setDaikou set those flags and reset both visibility and selection. submitPay
 * reads the current selection and agentPay to pick one of six request builders. Each builder sends
 * encrypted parameters to an ApiClient endpoint and subscribes an observer, chosen by whether the
 * hosting Context implements LoadingListener. The start methods pass order models, with the stored
 * PayResultCallBack, to the matching pay manager.
 */
package com.belvoro.player.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.JDSignModel;
import com.belvoro.player.model.PreOrderHuaweiModel;
import com.belvoro.player.model.PreOrderModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.pay.HuaweiPayManager;
import com.belvoro.player.pay.JDPayManager;
import com.belvoro.player.pay.PayResultCallBack;
import com.belvoro.player.pay.alipay.AlipayManager;
import com.belvoro.player.pay.weixin.WechatPayManager;
import com.belvoro.player.utils.PayParamUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;

/**
 * Package:        com.belvoro.player.widget
 * ClassName:      com.belvoro.player.widget.PayWayView
 * Description:    支付选择
 */
public class PayWayView extends LinearLayout {
    /**
     * Passed unchanged to every pay manager call in the start methods; it stays null until
     * setPayResultCallBack is called, and null is passed through as is.
     */
    private PayResultCallBack payResultCallBack;
    /**
     * When true, submitPay sends JD and Huawei selections to the signing endpoints (jdSign,
     * preOrderHuaweiSign) instead of the pre-order ones; only setDaikou changes it.
     */
    private boolean         agentPay = false;
    /**
     * Read by setDaikou to decide which rows to show, so setOnlyHuawei must be called before
     * setDaikou for the two flags to combine.
     */
    private boolean         onlyHuawei = false;

    RadioButton             alipayRadio;
    RadioButton             wechatRadio;
    RadioButton             huaweiPayRadio;
    RadioButton             jdPayRadio;
    private RelativeLayout  alipayLayout;
    private RelativeLayout  wechatLayout;
    private RelativeLayout  huaweiPayLayout;
    private RelativeLayout  jdPayLayout;

    /**
     * Package-private, like the radio buttons, so other classes in this package can reach it
     * directly.
     */
    PayWayClickListener     changeListener;
    /**
     * Holds the four row layouts; submitPay compares its selected id with the row ids to pick the
     * channel.
     */
    private SingleSelectGroup<RelativeLayout> layoutGroup;

    /**
     * 支付方式点击监听
     */
    public interface PayWayClickListener {
        void onItemClick(int checkedId,View view);
    }

    public PayWayView(Context context) {
        super(context);
        init(context, null);
    }

    public void setChangeListener(PayWayClickListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Stores the agent flag, then uses both flags to choose the visible rows and the selection.
     * onlyHuawei shows only Huawei whatever isDaikuo is; agent without onlyHuawei shows only JD;
     * neither shows WeChat and Alipay with WeChat selected. Example: with onlyHuawei false,
     * setDaikou(true) leaves the JD row alone and selected, so submitPay goes to
     * requestJdAgentPay. Requires init to have run, because layoutGroup and the layouts are used
     * without null checks.
     */
    public void setDaikou(boolean isDaikuo) {
        this.agentPay = isDaikuo;
        if (isDaikuo && onlyHuawei) {
            layoutGroup.clickById(R.id.relative_huaweipay);
            wechatLayout.setVisibility(GONE);
            alipayLayout.setVisibility(GONE);
            jdPayLayout.setVisibility(GONE);
            huaweiPayLayout.setVisibility(VISIBLE);
        }
        if (!isDaikuo &&  onlyHuawei) {
            layoutGroup.clickById(R.id.relative_huaweipay);
            wechatLayout.setVisibility(GONE);
            alipayLayout.setVisibility(GONE);
            jdPayLayout.setVisibility(GONE);
            huaweiPayLayout.setVisibility(VISIBLE);
        }
        if (isDaikuo && !onlyHuawei) {
            layoutGroup.clickById(R.id.relative_jdpay);
            wechatLayout.setVisibility(GONE);
            alipayLayout.setVisibility(GONE);
            jdPayLayout.setVisibility(VISIBLE);
            huaweiPayLayout.setVisibility(GONE);
        }
        if (!isDaikuo && !onlyHuawei) {
            layoutGroup.clickById(R.id.relative_wechat);
            wechatLayout.setVisibility(VISIBLE);
            alipayLayout.setVisibility(VISIBLE);
            jdPayLayout.setVisibility(GONE);
            huaweiPayLayout.setVisibility(GONE);
        }
    }

    /**
     * Does not read agentPay. Turning the flag off always shows WeChat and Alipay and selects
     * WeChat, even after setDaikou(true) had left only JD visible, while agentPay keeps its value.
     */
    public void setOnlyHuawei(boolean onlyHuawei) {
        this.onlyHuawei = onlyHuawei;
        if (onlyHuawei) {
            layoutGroup.clickById(R.id.relative_huaweipay);
            wechatLayout.setVisibility(GONE);
            alipayLayout.setVisibility(GONE);
            jdPayLayout.setVisibility(GONE);
            huaweiPayLayout.setVisibility(VISIBLE);
        } else {
            layoutGroup.clickById(R.id.relative_wechat);
            wechatLayout.setVisibility(VISIBLE);
            alipayLayout.setVisibility(VISIBLE);
            jdPayLayout.setVisibility(GONE);
            huaweiPayLayout.setVisibility(GONE);
        }
    }

    public void setPayResultCallBack(PayResultCallBack payResultCallBack) {
        this.payResultCallBack = payResultCallBack;
    }

    public PayWayView(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * With a null context nothing is inflated and layoutGroup stays null, so later setters and
     * submitPay would fail. The group is built only after inflateViews has filled the four
     * layouts; WeChat is then clicked as the default and the JD row hidden, while the Huawei row
     * keeps the visibility the layout file gives it.
     */
    private void init(Context context, AttributeSet attrs) {
        if (context == null) return;
        inflateViews(context);
        layoutGroup = new SingleSelectGroup<>();
        layoutGroup.setOnItemSelectListener(new PayWayTabListener(this));
        layoutGroup.setViews(new RelativeLayout[]{jdPayLayout,alipayLayout,wechatLayout,huaweiPayLayout});
        layoutGroup.clickById(R.id.relative_wechat);
        jdPayLayout.setVisibility(GONE);
    }

    public PayWayView(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflates the layout into this view and looks up each row and its radio button by id; these
     * row ids are the ones submitPay and the setters compare against.
     */
    private void inflateViews(Context context) {
        inflate(context, R.layout.view_pay_way, this);
        jdPayLayout     =  findViewById(R.id.relative_jdpay);
        jdPayRadio      =  (RadioButton)findViewById(R.id.rb_jdpay);
        alipayLayout    =  findViewById(R.id.relative_alipay);
        alipayRadio     =  (RadioButton)findViewById(R.id.rb_check_alipay);
        wechatLayout    =  findViewById(R.id.relative_wechat);
        wechatRadio     =  (RadioButton)findViewById(R.id.rb_check_wechat);
        huaweiPayLayout =  findViewById(R.id.relative_huaweipay);
        huaweiPayRadio  =  (RadioButton)findViewById(R.id.rb_huaweipay);
    }

    /**
     * An empty or null rid sends nothing. The selected row picks the channel, and JD and Huawei
     * further split on agentPay; a selection matching no row sends nothing.
     */
    public void submitPay(String rid, boolean hasCoupon, String couponCode) {
        if (TextUtils.isEmpty(rid)) return;
        int checkedId = layoutGroup.getSelectedId();
        if (checkedId == R.id.relative_jdpay) {
            if(agentPay){
                requestJdAgentPay(rid,hasCoupon,couponCode);
            }else {
                requestJdPay(rid, hasCoupon, couponCode);
            }
        } else if (checkedId == R.id.relative_alipay) {
            requestAlipay(rid, hasCoupon, couponCode);
        } else if (checkedId == R.id.relative_wechat) {
            requestWechatPay(rid, hasCoupon, couponCode);
        } else if (checkedId == R.id.relative_huaweipay) {
            if(agentPay){
                requestHuaweiAgentPay(rid, hasCoupon, couponCode);
            }else {
                requestHuaweiPay(rid, hasCoupon, couponCode);
            }
        }
    }

    /**
     * Builds the Alipay pre-order with payFrom 2. use_coupon is written as 0 when hasCoupon is
     * true and 1 otherwise, and cid is added only in the first case; e.g. hasCoupon true with
     * couponCode A1 gives use_coupon 0 and cid A1.
     */
    private void requestAlipay(String rid, boolean hasCoupon, String couponCode) {
        RequestModel model = new RequestModel();
        model.put("type", 2);
        model.put("payFrom", 2);
        model.put("payType", 1);
        model.put("rid", rid);
        model.put("use_coupon", hasCoupon ? 0 : 1);
        if (hasCoupon) {
            model.put("cid", couponCode);
        }
        model.put("market", ViewUtils.getMarket());
        model.encryptParam();
        //发起订单请求
        BaseObserver observer = getContext() instanceof LoadingListener ? new PreOrderUrlCallback(this, (LoadingListener) getContext()) : new PreOrderCallback2(this);
        ApiClient.getService().preOrder(model.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * Same fields as the Alipay request but with payFrom 6, posted to preOrderHuawei; used when
     * the Huawei row is selected and agentPay is false.
     */
    private void requestHuaweiPay(String rid, boolean hasCoupon, String couponCode) {
        RequestModel model = new RequestModel();
        model.put("type", 2);
        //支付来源
        model.put("payFrom", 6);
        model.put("payType", 1);
        model.put("rid", rid);
        model.put("use_coupon", hasCoupon ? 0 : 1);
        if (hasCoupon) {
            model.put("cid", couponCode);
        }
        model.put("market", ViewUtils.getMarket());
        model.encryptParam();
        //发起订单请求
        BaseObserver observer = getContext() instanceof LoadingListener ? new HuaweiPreOrderPayCallback(this, (LoadingListener) getContext()) : new HuaweiPreOrderPayDefaultCallback(this);
        ApiClient.getService().preOrderHuawei(model.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * Sends exactly the same parameters as requestHuaweiPay; only the endpoint
     * (preOrderHuaweiSign) and the callback classes differ.
     */
    private void requestHuaweiAgentPay(String rid, boolean hasCoupon, String couponCode) {
        RequestModel model = new RequestModel();
        model.put("type", 2);
        //支付来源
        model.put("payFrom", 6);
        model.put("payType", 1);
        model.put("rid", rid);
        model.put("use_coupon", hasCoupon ? 0 : 1);
        if (hasCoupon) {
            model.put("cid", couponCode);
        }
        model.put("market", ViewUtils.getMarket());
        model.encryptParam();
        //发起订单请求
        BaseObserver observer = getContext() instanceof LoadingListener ? new HuaweiPreOrderCallback(this, (LoadingListener) getContext()) : new HuaweiPreOrderDefaultCallback(this);
        ApiClient.getService().preOrderHuaweiSign(model.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * Pre-order with payFrom 5 sent to preOrderJd; chosen when the JD row is selected and agentPay
     * is false.
     */
    private void requestJdPay(String rid, boolean hasCoupon, String couponCode) {
        RequestModel model = new RequestModel();
        model.put("type", 2);
        //京东支付来源
        model.put("payFrom", 5);
        model.put("payType", 1);
        model.put("rid", rid);
        model.put("use_coupon", hasCoupon ? 0 : 1);
        if (hasCoupon) {
            model.put("cid", couponCode);
        }
        model.put("market", ViewUtils.getMarket());
        model.encryptParam();
        //发起订单请求
        BaseObserver observer = getContext() instanceof LoadingListener ? new PreOrderCallback(this, (LoadingListener) getContext()) : new PreOrderDefaultCallback(this);
        ApiClient.getService().preOrderJd(model.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * Sends only rid and market to jdSign; the coupon arguments are not put into the request.
     */
    private void requestJdAgentPay(String rid, boolean hasCoupon, String couponCode) {
        RequestModel model = new RequestModel();
        model.put("rid", rid);
        model.put("market", ViewUtils.getMarket());
        model.encryptParam();
        BaseObserver observer = getContext() instanceof LoadingListener ? new JDSignCallback(this, (LoadingListener) getContext()) : new JDSignDefaultCallback(this);
        ApiClient.getService().jdSign(model.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * WeChat uses payFrom 1 on the same preOrder endpoint as Alipay, so the two differ only in
     * that field and in which callback pair receives the response.
     */
    private void requestWechatPay(String rid, boolean hasCoupon, String couponCode) {
        RequestModel model = new RequestModel();
        model.put("type", 2);
        model.put("payFrom", 1);
        model.put("payType", 1);
        model.put("rid", rid);
        model.put("use_coupon", hasCoupon ? 0 : 1);
        if (hasCoupon) {
            model.put("cid", couponCode);
        }
        model.put("market", ViewUtils.getMarket());
        model.encryptParam();
        //发起订单请求
        BaseObserver observer = getContext() instanceof LoadingListener ? new PreOrderAlipayCallback(this, (LoadingListener) getContext()) : new PreOrderAlipayDefaultCallback(this);
        ApiClient.getService().preOrder(model.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    /**
     * Builds a fresh AlipayManager for each order string and starts it at once.
     */
    void startAlipay(String alipayInfo) {
        new AlipayManager(getContext(), alipayInfo, payResultCallBack).pay();
    }

    /**
     * WechatPayManager.init runs with the app id from resources on every payment, before
     * getInstance().pay is used.
     */
    void startWechatPay(PreOrderModel model) {
        //支付前注册微信
        WechatPayManager.init(getContext().getString(R.string.wechat_appId));
        //发起微信支付
        WechatPayManager.getInstance().pay(getContext(), PayParamUtils.toPayParams(model), payResultCallBack);
    }

    /**
     * Needs an Activity host; with any other Context the order is dropped and nothing here calls
     * payResultCallBack.
     */
    void startJdPay(PreOrderModel model) {
        if (getContext() instanceof Activity) {
            JDPayManager.getInstance().payWithOrder((Activity) getContext(), PayParamUtils.toPayParams(model), payResultCallBack);
        }
    }

    /**
     * Passes the JD sign model to JDPayManager.sign, with the same Activity requirement as
     * startJdPay.
     */
    void startJdSignPay(JDSignModel model) {
        if (getContext() instanceof Activity) {
            JDPayManager.getInstance().sign((Activity) getContext(), model, payResultCallBack);
        }
    }

    /**
     * Calls HuaweiPayManager.sign, not pay, and likewise does nothing unless the host is an
     * Activity.
     */
    void startHuaweiPay(PreOrderHuaweiModel model) {
        if (getContext() instanceof Activity) {
            HuaweiPayManager.getInstance().sign((Activity) getContext(), model, payResultCallBack);
        }
    }

    /**
     * Unlike the sign path, this runs with any host: the Context is passed as a LoadingListener
     * when it implements one, and otherwise an explicitly typed null is passed.
     */
    void startHuaweiPayFallback(PreOrderHuaweiModel model) {
        if (getContext() instanceof LoadingListener) {
            HuaweiPayManager.getInstance().pay((LoadingListener) getContext(),model, payResultCallBack);
        }else {
            HuaweiPayManager.getInstance().pay((LoadingListener) null,model, payResultCallBack);
        }
    }
}
