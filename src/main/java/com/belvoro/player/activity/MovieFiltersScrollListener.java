package com.belvoro.player.activity;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;

class MovieFiltersScrollListener implements View.OnScrollChangeListener {
  final MovieFiltersActivity activity;

  MovieFiltersScrollListener(MovieFiltersActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollChange(View view, int scrollValue, int scrollY, int beforeScrollValue, int oldScrollY) {
    // Every scroll change goes to LogUtils.d with the same arguments in the same order.
    LogUtils.d(scrollValue, scrollY, beforeScrollValue, oldScrollY);
  }
}
