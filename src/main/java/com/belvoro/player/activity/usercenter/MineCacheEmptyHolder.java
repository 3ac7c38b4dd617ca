/*
 * Empty-state handler for the cache screen: a tap on the empty view's button reloads through
 * refreshData, and bindEmptyView fills in the placeholder image and the tip text.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.utils.push.SafeClickListener;

class MineCacheEmptyHolder extends SafeClickListener {
    final MineCacheActivity activity;

    MineCacheEmptyHolder(MineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        activity.refreshData();
    }

    @Override
    public void bindEmptyView(View emptyView) {
        // The empty layout passed in must contain both img_empty and txt_empty_tip, because both
        // views are looked up by id and then used directly.
        final ImageView imgEmpty = emptyView.findViewById(R.id.img_empty);
        final TextView txtEmpty = emptyView.findViewById(R.id.txt_empty_tip);
        imgEmpty.setImageResource(R.mipmap.blank_record);
        txtEmpty.setText("这里没有视频，缓存后再来查看吧");
    }
}
