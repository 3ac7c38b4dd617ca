/*
 * Empty-state callback for the recommend list's LoadManager: it sets the blank-message image and
 * an empty-list text on the empty view, and a safe click resets paging and reloads through
 * onRefresh.
 */
package com.belvoro.player.fragment.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.utils.push.SafeClickListener;

class RecommendEmptyViewCallback extends SafeClickListener {
    final RecommendMsgFragment fragment;

    RecommendEmptyViewCallback(RecommendMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindEmptyView(View view) {
        ImageView imgEmpty = view.findViewById(R.id.img_empty);
        TextView txtEmptyTip = view.findViewById(R.id.txt_empty_tip);
        imgEmpty.setImageResource(R.mipmap.blank_message);
        txtEmptyTip.setText("暂无消息");
    }

    @Override
    public void onSafeClick(View view) {
        fragment.onRefresh(null);
    }
}
