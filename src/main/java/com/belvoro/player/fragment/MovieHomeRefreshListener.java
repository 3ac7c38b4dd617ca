/*
 * Pull-to-refresh handler. It closes the refresh indicator at once, then asks the fragment to
 * reload its home data.
 */
package com.belvoro.player.fragment;

class MovieHomeRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    final MovieHomeFragment fragment;

    MovieHomeRefreshListener(MovieHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // The indicator is closed before the request starts; MovieHomeApiCallback calls
        // finishRefresh again when the result arrives.
        refreshLayout.finishRefresh();
        fragment.loadHome();
    }
}
