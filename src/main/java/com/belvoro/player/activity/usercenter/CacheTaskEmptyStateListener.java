/*
 * Fills the cache task screen's empty view and reloads the list on retry.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.utils.push.SafeClickListener;

class CacheTaskEmptyStateListener extends SafeClickListener {

    private final CacheTaskActivity activity;

    CacheTaskEmptyStateListener(CacheTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmptyView(View view) {
        ImageView imageView = view.findViewById(R.id.img_empty);
        TextView textView = view.findViewById(R.id.txt_empty_tip);
        imageView.setImageResource(R.mipmap.blank_record);
        // The empty view shows a fixed image and a fixed tip text.
        textView.setText("视频已全部缓存");
    }

    @Override
    public void onRetryClick(View view) {
        // Retry calls CacheTaskActivity.loadData again to refetch the task list.
        activity.loadData();
    }
}
