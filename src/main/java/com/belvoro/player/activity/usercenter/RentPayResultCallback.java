/*
 * Maps payment results for RentPayActivity to messages and state updates. Sign-up and price-change
 * results for the JD signing flows only update the cached rent list's renewal fields and show a
 * message. Any other successful payment refreshes user info, posts the event EventFactory builds
 * from code 4, and shows the success dialog.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.pay.PayResultCallBack;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.config.EventFactory;

import org.greenrobot.eventbus.EventBus;

class RentPayResultCallback implements PayResultCallBack {
    final RentPayActivity activity;

    RentPayResultCallback(RentPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaySuccess(PayType payType) {
        // A successful sign-up marks the rent list as renewing at the selected plan's price.
        // Without a loaded rent list, only the message is shown.
        if (payType == PayType.JDSignPay) {
            activity.showErrorMessage("签约成功，请在收到扣款短信后重新打开该APP");
            if (activity.rentList != null) {
                activity.rentList.setIsContinue(1);
                activity.rentList.setContinuePrice(TimeUtils.parsePrice(activity.selectedRent.getPrice()));
            }
        } else if (payType == PayType.JDSignChangePrice) {
            activity.showErrorMessage("更改续费套餐价格成功");
            if (activity.rentList != null) {
                activity.rentList.setContinuePrice(TimeUtils.parsePrice(activity.selectedRent.getPrice()));
            }
        } else {
            ApiRequests.fetchUserInfo(null);
            EventBus.getDefault().post(EventFactory.create(4));
            activity.showPaySuccessDialog();
        }
    }

    @Override
    public void onPayError(PayType payType, int code) {
        // Only the sign-up flow gets its own failure text; every other type, including price
        // change, reports a payment failure.
        if (payType == PayType.JDSignPay) {
            activity.showErrorMessage("签约失败");
        } else {
            activity.showErrorMessage("支付失败");
        }
    }

    /**
     * Pending results get no reaction, so the screen stays as it was.
     */
    @Override
    public void onPayPending() {

    }

    @Override
    public void onPayCancel(PayType payType) {
        if (payType == PayType.JDSignPay) {
            activity.showErrorMessage("取消签约");
        } else {
            activity.showErrorMessage("取消支付");
        }
    }
}
