package com.belvoro.player.fragment;

/**
 * Pull-to-refresh handler for the movie home list.
 */
class MovieHomeRefreshListener implements com.scwang.smartrefresh.layout.b.d_2 {
    final MovieHomeFragment fragment;

    MovieHomeRefreshListener(MovieHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@androidx.annotation.G com.scwang.smartrefresh.layout.a.j refreshLayout) {
        refreshLayout.b();
        // Each pull reloads the whole home page.
        fragment.loadHome();
    }
}
