/*
 * Reacts to payment outcomes for the rent pay activity. Errors and cancels show a signing message
 * for the two sign types and a payment message for all others. On success, the sign types mark the
 * cached rent list as continuing at the selected package's price. A price change only updates that
 * price. Any other payment refreshes user info, posts event type 4 and shows the success dialog.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.pay.PayResultCallBack;
import com.belvoro.player.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;

class RentPayResultCallback2 implements PayResultCallBack {
    final RentPayHuaweiActivity activity;

    RentPayResultCallback2(RentPayHuaweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayPending() {
    }

    @Override
    public void onPayError(PayType type, int errorCode) {
        if (type == PayType.JDSignPay)
            activity.showErrorMessage("签约失败");
        else if (type == PayType.HUAWEISIGN)
            activity.showErrorMessage("签约失败");
        else
            activity.showErrorMessage("支付失败");
    }

    @Override
    public void onPaySuccess(PayType type) {
        if (type == PayType.JDSignPay) {
            activity.showErrorMessage("签约成功，请在收到扣款短信后重新打开该APP");
            // The cached rentList is updated only when it has already loaded. selectedRent must
            // already be set when a signing result arrives, because its price is read here.
            if (activity.rentList != null) {
                activity.rentList.setIsContinue(1);
                activity.rentList.setContinuePrice(TimeUtils.parsePrice(activity.selectedRent.getPrice()));
            }
        } else if (type == PayType.JDSignChangePrice) {
            activity.showErrorMessage("更改续费套餐价格成功");
            if (activity.rentList != null) {
                activity.rentList.setContinuePrice(TimeUtils.parsePrice(activity.selectedRent.getPrice()));
            }
        } else if (type == PayType.HUAWEISIGN) {
            activity.showErrorMessage("签约成功，请在收到扣款通知后重新打开该APP");
            // Unlike the other sign type, this branch also records the selected package's rid as
            // the continuing one.
            if (activity.rentList != null) {
                activity.rentList.setIsContinue(1);
                activity.rentList.setContinuePrice(TimeUtils.parsePrice(activity.selectedRent.getPrice()));
                activity.rentList.setContinueRid(activity.selectedRent.getRid());
            }
        } else {
            // fetchUserInfo is called with null, and then event type 4 is posted on the default
            // EventBus before the dialog is shown.
            ApiRequests.fetchUserInfo(null);
            EventBus.getDefault().post(EventFactory.createEvent(4));
            activity.showPaySuccessDialog();
        }
    }

    @Override
    public void onPayCancel(PayType type) {
        if (type == PayType.JDSignPay)
            activity.showErrorMessage("取消签约");
        else if (type == PayType.HUAWEISIGN)
            activity.showErrorMessage("取消签约");
        else
            activity.showErrorMessage("取消支付");
    }
}
