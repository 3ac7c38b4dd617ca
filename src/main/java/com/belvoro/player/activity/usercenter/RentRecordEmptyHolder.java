/*
 * Sets up the rent record list's empty state with a blank-search image and a no-records-yet tip. A
 * click on that view reloads the records.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.utils.push.SafeClickListener;

class RentRecordEmptyHolder extends SafeClickListener {
  final RentRecordActivity activity;

  RentRecordEmptyHolder(RentRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void bindEmptyView(View view) {
    ImageView imgEmpty = view.findViewById(R.id.img_empty);
    TextView txtEmpty = view.findViewById(R.id.txt_empty_tip);
    imgEmpty.setImageResource(R.mipmap.blank_search);
    txtEmpty.setText("暂无记录");
  }

  @Override
  public void onSafeClick(View view) {
    activity.loadRecords();
  }
}
