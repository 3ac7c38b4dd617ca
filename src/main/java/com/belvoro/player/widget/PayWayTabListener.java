/*
 * Keeps PayWayView's four payment radio buttons in step with the selected tab: the radio whose row
 * id matches is checked and the rest are cleared, so an id matching no row clears all four. The
 * selection then goes on to changeListener when one is set.
 */
package com.belvoro.player.widget;

import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.belvoro.player.R;

class PayWayTabListener implements SingleSelectGroup.OnItemSelectListener<RelativeLayout> {
    final PayWayView payWayView;

    PayWayTabListener(PayWayView view) {
        payWayView = view;
    }

    @Override
    public void onItemSelected(int i, RelativeLayout relativeLayout) {
        payWayView.jdPayRadio.setChecked(i == R.id.relative_jdpay);
        payWayView.alipayRadio.setChecked(i == R.id.relative_alipay);
        payWayView.wechatRadio.setChecked(i == R.id.relative_wechat);
        payWayView.huaweiPayRadio.setChecked(i == R.id.relative_huaweipay);
        if (payWayView.changeListener != null) {
            payWayView.changeListener.onItemClick(i, relativeLayout);
        }
    }

    @Override
    public void onItemDeselected(int i, @Nullable RelativeLayout relativeLayout) {

    }
}
