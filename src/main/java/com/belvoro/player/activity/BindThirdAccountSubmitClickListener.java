/*
 * Submit handler for binding. When BindThirdAccountActivity.validateInput passes, it logs scene_id
 * 27.12 with the entered phone and code, then calls submitBind; if validation fails, it does
 * neither.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.utils.statistics.StatisticsParams;

class BindThirdAccountSubmitClickListener implements View.OnClickListener {
  final BindThirdAccountActivity activity;

  BindThirdAccountSubmitClickListener(BindThirdAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (activity.validateInput()) {
      DaoManager.saveJsonRecord(StatisticsParams.buildParams("scene_id","27.12","phone",activity.editPhone.getText().toString(),
              "code",activity.editCode.getText().toString()));
      activity.submitBind();
    }
  }
}
