/*
 * Handles the empty state of the filtered movie list. A click reloads the list through onRefresh.
 * bindEmptyView restyles the empty view with the blank-search image, a grey tip color and a hint
 * to use fewer filters.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.utils.push.SafeClickListener;

//筛选列表为空的处理
class FilterEmptyHandler extends SafeClickListener {

    final MovieFiltersActivity activity;

    FilterEmptyHandler(MovieFiltersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        activity.onRefresh(activity.refreshLayout);
    }

    @Override
    public void bindEmptyView(View tipsView) {
        ImageView imageView = tipsView.findViewById(R.id.img_empty);
        TextView txtTips = tipsView.findViewById(R.id.txt_empty_tip);
        txtTips.setTextColor(ContextCompat.getColor(activity.activity,R.color.c_808284));
        imageView.setImageResource(R.mipmap.blank_search);
        txtTips.setText("很抱歉，未能找到相关内容\n减少筛选条件试试");

    }
}
