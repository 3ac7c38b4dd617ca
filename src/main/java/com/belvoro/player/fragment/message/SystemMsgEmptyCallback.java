/*
 * Empty-state handler for the system-message list: it fills the empty view with a message
 * placeholder image and a fixed tip text, and a click on that view retries loading the messages
 * through the fragment.
 */
package com.belvoro.player.fragment.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.utils.push.SafeClickListener;

class SystemMsgEmptyCallback extends SafeClickListener {
    final SystemMsgFragment fragment;
    SystemMsgEmptyCallback(SystemMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindEmptyView(View rootView) {
        ImageView imgImg = rootView.findViewById(R.id.img_empty);
        TextView txtTip = rootView.findViewById(R.id.txt_empty_tip);
        imgImg.setImageResource(R.mipmap.blank_message);
        txtTip.setText("暂无消息");
    }

    @Override
    public void onSafeClick(View rootView) {
        fragment.loadSystemMessages();
    }
}
