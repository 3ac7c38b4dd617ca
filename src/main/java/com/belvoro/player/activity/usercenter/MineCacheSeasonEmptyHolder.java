/*
 * Fills the season cache list's empty state with a blank-record image and a tip telling the user
 * there are no videos here and to check back after caching. A click on that view reloads the
 * season data.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.utils.push.SafeClickListener;

class MineCacheSeasonEmptyHolder extends SafeClickListener {
  final MineCacheSeasonActivity activity;

  MineCacheSeasonEmptyHolder(MineCacheSeasonActivity activity) {
    this.activity = activity;
  }

  @Override
  public void bindEmptyView(View view) {
    ImageView imgEmpty = view.findViewById(R.id.img_empty);
    TextView txtEmpty = view.findViewById(R.id.txt_empty_tip);
    imgEmpty.setImageResource(R.mipmap.blank_record);
    txtEmpty.setText("这里没有视频，缓存后再来查看吧");
  }

  @Override
  public void onSafeClick(View view) {
    activity.reloadData();
  }
}
