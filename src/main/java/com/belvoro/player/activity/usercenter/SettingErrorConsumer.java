/*
 * Gives an RxJava subscription on the settings screen its own error handler, so a failure ends
 * here instead of going unhandled.
 */
package com.belvoro.player.activity.usercenter;

import io.reactivex.functions.Consumer;

class SettingErrorConsumer implements Consumer<Throwable> {
  final SettingActivity activity;

  SettingErrorConsumer(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    // 忽略异常
  }
}
