/*
 * Records a statistics entry with scene_id 27.14 and the current phone text each time the phone
 * field of BindThirdAccountActivity gains focus.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.utils.statistics.StatisticsParams;

class BindThirdAccountPhoneFocusListener implements View.OnFocusChangeListener {
  final BindThirdAccountActivity activity;

  BindThirdAccountPhoneFocusListener(BindThirdAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    if (hasFocus) {
      // An empty field is logged as an empty string, and losing focus records nothing.
      DaoManager.saveJsonRecord(StatisticsParams.buildParams("scene_id","27.14","phone",
              TextUtils.isEmpty(activity.editPhone.getText()) ? "" : activity.editPhone.getText().toString()));
    }
  }
}
