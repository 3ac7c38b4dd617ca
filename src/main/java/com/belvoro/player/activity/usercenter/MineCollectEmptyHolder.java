/*
 * Sets up the favourites empty view and makes it a retry button. A click refreshes with a null
 * RefreshLayout, and bindEmptyView applies the grey tip colour, the collect blank image and a
 * fixed hint text.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.utils.push.SafeClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

class MineCollectEmptyHolder extends SafeClickListener {
    final MineCollectActivity activity;

    MineCollectEmptyHolder(MineCollectActivity mineCollectActivity) {
        this.activity = mineCollectActivity;
    }

    @Override
    public void onSafeClick(View view) {
        this.activity.onRefresh((RefreshLayout) null);
    }

    /**
     * Views are looked up by id on the given view, so it must contain img_empty and txt_empty_tip.
     */
    @Override
    public void bindEmptyView(View view) {
        ImageView imageView = view.findViewById(R.id.img_empty);
        TextView textView = view.findViewById(R.id.txt_empty_tip);
        textView.setTextColor(ContextCompat.getColor(this.activity.activity, R.color.c_808284));
        imageView.setImageResource(R.mipmap.blank_collect);
        textView.setText("暂未添加影片");
    }
}
