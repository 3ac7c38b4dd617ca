package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.b_2;

import com.belvoro.player.R;
import com.belvoro.player.utils.push.SafeClickListener;
import com.scwang.smartrefresh.layout.a.j;

class WatchRecordEmptyHolder extends SafeClickListener {
    final WatchRecordActivity activity;

    WatchRecordEmptyHolder(WatchRecordActivity watchRecordActivity) {
        this.activity = watchRecordActivity;
    }

    @Override // com.belvoro.player.utils.push.SafeClickListener
    public void onRetryClick(View view) {
        // Retry reloads through onRefresh with a null layout, so onRefresh must accept null.
        this.activity.onRefresh((j) null);
    }

    @Override // com.belvoro.player.utils.push.SafeClickListener
    public void onBindEmpty(View view) {
        ImageView imageView = (ImageView) view.findViewById(R.id.img_empty);
        TextView textView = (TextView) view.findViewById(R.id.txt_empty_tip);
        textView.setTextColor(b_2.a(this.activity.activity, R.color.c_808284));
        imageView.setImageResource(R.mipmap.blank_record);
        textView.setText("还没有观看记录哦");
    }
}
